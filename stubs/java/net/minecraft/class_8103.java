// Stand-in for Minecraft's DamageTypeTags (class_8103).
package net.minecraft;

public interface class_8103 {
	class_6862<class_8110> field_42242 = class_6862.method_40092(class_7924.field_42534, class_2960.method_60654("bypasses_invulnerability"));
}
