// Stand-in for Minecraft's ExplosionBehavior (class_5362): decides what an explosion damages.
package net.minecraft;

public class class_5362 {
	public boolean method_29554(class_1927 explosion, class_1297 entity) {
		return true;
	}
}
