// Stand-in for Minecraft's MobEntity (class_1308).
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	private boolean persistent;
	private boolean canPickUpLoot;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
	}

	public static class_5132.class_5133 method_26828() {
		return class_1309.method_26827().method_26868(class_5134.field_23719, 16.0);
	}

	@Override
	public void method_6007() {
		super.method_6007();
		if (this.method_37908().field_9236 || !canPickUpLoot) return;
		// Unlike Minecraft, ignores the mobGriefing rule and the item's pickup delay, and only
		// fills an empty main hand.
		for (class_1542 item : this.method_37908().method_8390(class_1542.class, this.method_5829().method_1009(1.0, 0.0, 1.0), e -> true)) {
			if (this.method_5939(item.method_6983()) && this.method_6047().method_7960()) {
				this.method_6122(class_1268.field_5808, item.method_6983());
				item.method_31472();
			}
		}
	}

	public boolean method_5939(class_1799 stack) {
		return true;
	}

	public void method_5952(boolean canPickUpLoot) {
		this.canPickUpLoot = canPickUpLoot;
	}

	public boolean method_5947() {
		return persistent;
	}

	public void method_5971() {
		this.persistent = true;
	}

	@Override
	public final class_1269 method_5688(class_1657 player, class_1268 hand) {
		return this.method_5992(player, hand);
	}

	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}
}
