// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

// The vanilla ids of these sounds are not known here, so each is registered under its field name.
public class class_3417 {
	public static final class_3414 field_14727 = register("field_14727").comp_349();
	public static final class_3414 field_14731 = register("field_14731").comp_349();
	public static final class_6880.class_6883<class_3414> field_14793 = register("field_14793");
	public static final class_3414 field_14879 = register("field_14879").comp_349();
	public static final class_3414 field_14981 = register("field_14981").comp_349();
	public static final class_3414 field_15016 = register("field_15016").comp_349();
	public static final class_3414 field_15150 = register("field_15150").comp_349();
	public static final class_3414 field_15197 = register("field_15197").comp_349();
	public static final class_3414 field_15224 = register("field_15224").comp_349();
	public static final class_3414 field_17605 = register("field_17605").comp_349();
	public static final class_3414 field_20610 = register("field_20610").comp_349();
	public static final class_3414 field_20614 = register("field_20614").comp_349();
	public static final class_3414 field_24065 = register("field_24065").comp_349();
	public static final class_3414 field_40073 = register("field_40073").comp_349();

	private static class_6880.class_6883<class_3414> register(String id) {
		class_2960 identifier = class_2960.method_60654(id);
		return class_2378.method_47985(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
	}
}
