// Stand-in for Minecraft's ItemEntity (class_1542).
package net.minecraft;

import dev.louis.zerospace.duck.ItemEntityDuck;

public class class_1542 extends class_1297 implements ItemEntityDuck {
	private static final class_2940<class_1799> field_8766 = class_2945.method_12791(class_1542.class, class_2943.field_13322);
	private int itemAge;
	private int pickupDelay;
	private int health = 5;

	public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
		super(type, world);
	}

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		this(world, x, y, z, stack, world.field_9229.method_43058() * 0.2 - 0.1, 0.2, world.field_9229.method_43058() * 0.2 - 0.1);
	}

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double velocityX, double velocityY, double velocityZ) {
		this(class_1299.field_6052, world);
		this.method_5814(x, y, z);
		this.method_18799(new class_243(velocityX, velocityY, velocityZ));
		this.method_6979(stack);
	}

	private class_1542(class_1542 entity) {
		super(entity.method_5864(), entity.method_37908());
		this.method_6979(entity.method_6983().method_7972());
		this.method_5641(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
		this.itemAge = entity.itemAge;
	}

	public class_1542 method_29271() {
		return new class_1542(this);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		builder.method_56912(field_8766, class_1799.field_8037);
	}

	@Override
	public void method_5773() {
		if (this.method_6983().method_7960()) {
			this.method_31472();
			return;
		}
		// No merging with nearby item stacks, unlike Minecraft's item entity.
		super.method_5773();
		if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
		if (this.method_37908().field_9236) return;
		this.method_18799(this.method_18798().method_1031(0, -0.04, 0));
		this.moveBy(this.method_18798());
		this.method_18799(this.method_18798().method_1021(0.98));
		if (itemAge != -32768) itemAge++;
		if (itemAge >= 6000) this.method_31472();
	}

	@Override
	public void method_5694(class_1657 player) {
		if (this.method_37908().field_9236) return;
		class_1799 stack = this.method_6983();
		int count = stack.method_7947();
		// Lacks Minecraft's owner check, so any player can take the item, and sends no pickup
		// animation or stat.
		if (pickupDelay == 0 && player.method_31548().method_7394(stack)) {
			if (stack.method_7960()) {
				this.method_31472();
				stack.method_7939(count);
			}
		}
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (this.method_5679(source) || this.method_37908().field_9236) return false;
		// Skips Minecraft's check that the item can take this damage, so fire-resistant items are
		// destroyed here too.
		health = (int) (health - amount);
		if (health <= 0) this.method_31472();
		return true;
	}

	public class_1799 method_6983() {
		return this.field_6011.method_12789(field_8766);
	}

	public void method_6979(class_1799 stack) {
		this.field_6011.method_12778(field_8766, stack);
	}

	public void method_35190() {
		this.itemAge = -32768;
	}

	public void method_6975() {
		this.pickupDelay = 10;
	}

	public void method_6982(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		nbt.method_10569("Age", itemAge);
		nbt.method_10569("PickupDelay", pickupDelay);
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		itemAge = nbt.method_10550("Age");
		pickupDelay = nbt.method_10550("PickupDelay");
	}
}
