// Stand-in for Minecraft's ExplosiveProjectileEntity (class_1668).
package net.minecraft;

public abstract class class_1668 extends class_1676 {
	protected class_1668(class_1299<? extends class_1668> type, class_1937 world) {
		super(type, world);
	}

	protected class_1668(class_1299<? extends class_1668> type, class_1309 owner, class_243 velocity, class_1937 world) {
		this(type, world);
		this.method_7432(owner);
		this.method_5641(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
		this.method_18799(velocity);
	}

	public boolean method_7468() {
		return true;
	}
}
