// Stand-in for Minecraft's ProjectileEntity (class_1676).
package net.minecraft;

public abstract class class_1676 extends class_1297 {
	private class_1297 owner;

	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
		super(type, world);
	}

	public void method_7432(class_1297 owner) {
		this.owner = owner;
	}

	public class_1297 method_24921() {
		return owner;
	}

	// Moves along the velocity and hands the first entity or non-air block in the way to onCollision.
	@Override
	public void method_5773() {
		super.method_5773();
		if (this.method_37908().field_9236 || this.method_31481()) return;
		class_243 from = this.method_19538();
		class_243 to = from.method_1019(this.method_18798());
		// Unlike Minecraft's raycast, each living entity in the swept box grown by one counts as
		// hit.
		for (class_1309 entity : this.method_37908().method_8390(class_1309.class, this.method_5829().method_1009(this.method_18798().field_1352, this.method_18798().field_1351, this.method_18798().field_1350).method_1014(1.0), e -> e != owner && e.method_5805() && !e.method_7325())) {
			this.method_7488(new class_3966(entity, entity.method_19538()));
			if (this.method_31481()) return;
		}
		class_2338 blockPos = class_2338.method_49638(to);
		// Only the end block is tested, and the face is always up.
		if (this.method_37908().method_8320(blockPos).method_26204() != class_2246.field_10124) {
			this.method_7488(new class_3965(to, class_2350.field_11036, blockPos, false));
			if (this.method_31481()) return;
		}
		this.method_33574(to);
	}

	protected void method_7488(class_239 hitResult) {
		if (hitResult instanceof class_3966 entityHit) this.method_7454(entityHit);
		else if (hitResult instanceof class_3965 blockHit) this.method_24920(blockHit);
	}

	protected void method_7454(class_3966 entityHitResult) {
	}

	protected void method_24920(class_3965 blockHitResult) {
	}
}
