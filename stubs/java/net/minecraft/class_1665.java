// Stand-in for Minecraft's PersistentProjectileEntity (class_1665).
package net.minecraft;

public abstract class class_1665 extends class_1676 {
	public boolean field_7588;

	protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
		super(type, world);
	}

	@Override
	protected void method_24920(class_3965 blockHitResult) {
		this.field_7588 = true;
		this.method_18799(class_243.field_1353);
	}

	@Override
	public void method_5773() {
		// Unlike Minecraft, stuck projectiles stop ticking entirely.
		if (!field_7588) super.method_5773();
	}
}
