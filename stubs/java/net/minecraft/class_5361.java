// Stand-in for Minecraft's EntityExplosionBehavior (class_5361).
package net.minecraft;

public class class_5361 extends class_5362 {
	private final class_1297 entity;

	public class_5361(class_1297 entity) {
		this.entity = entity;
	}

	@Override
	public boolean method_29554(class_1927 explosion, class_1297 target) {
		return target != entity;
	}
}
