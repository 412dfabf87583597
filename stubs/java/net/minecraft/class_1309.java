// Stand-in for Minecraft's LivingEntity (class_1309).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;

public abstract class class_1309 extends class_1297 {
	private final class_1799[] handItems = {class_1799.field_8037, class_1799.field_8037};
	private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new HashMap<>();
	private float health = 20.0F;
	private boolean dead;
	private boolean fallFlying;
	private class_1799 activeItemStack = class_1799.field_8037;
	private int fallFlyingTicks;
	public long field_6226;
	public float field_6250;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
	}

	public static class_5132.class_5133 method_26827() {
		return class_5132.method_26861().method_26868(class_5134.field_23716, 20.0);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		this.method_6007();
		if (fallFlying) {
			fallFlyingTicks++;
			// Only Fabric's custom elytra event keeps flight going here; Minecraft also keeps it
			// for a worn elytra and stops it on the ground.
			if (!EntityElytraEvents.CUSTOM.invoker().useCustomElytra(this, true)) fallFlying = false;
		} else {
			fallFlyingTicks = 0;
		}
	}

	public void method_6007() {
		if (this.method_37908().field_9236) return;
		this.method_18799(this.method_18798().method_1031(0, -0.08, 0).method_18805(0.91, 0.98, 0.91));
		this.moveBy(this.method_18798());
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	public boolean method_29504() {
		return health <= 0;
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = Math.max(0, Math.min(health, this.method_6063()));
	}

	public float method_6063() {
		// Fixed at 20 here; Minecraft reads the max-health attribute.
		return 20.0F;
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// No armor, shield, effect or hurt-cooldown reductions apply here, unlike Minecraft, so
		// the full amount comes off health.
		if (this.method_5679(source) || this.method_37908().field_9236 || this.method_29504()) return false;
		this.field_6226 = this.method_37908().method_8510();
		this.method_6033(health - amount);
		if (this.method_29504() && !this.method_6095(source)) this.method_6078(source);
		return true;
	}

	/**
	 * Minecraft also clears effects here and grants regeneration, absorption and fire resistance,
	 * and some damage types bypass the totem there.
	 */
	private boolean method_6095(class_1282 source) {
		for (class_1268 hand : class_1268.values()) {
			class_1799 stack = this.method_5998(hand);
			if (stack.method_31574(class_1802.field_8288)) {
				stack.method_7934(1);
				this.method_6033(1.0F);
				this.method_37908().method_8421(this, (byte) 35);
				return true;
			}
		}
		return false;
	}

	public void method_6078(class_1282 source) {
		if (this.method_31481() || dead) return;
		dead = true;
		if (!this.method_37908().field_9236) this.method_16080(source);
		this.method_37908().method_8421(this, (byte) 3);
	}

	protected void method_16080(class_1282 source) {
		this.method_16078();
	}

	protected void method_16078() {
	}

	@Override
	protected void method_5825() {
		this.method_5643(this.method_37908().method_48963().method_48829(), 4.0F);
	}

	public class_1799 method_5998(class_1268 hand) {
		return handItems[hand.ordinal()];
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		handItems[hand.ordinal()] = stack;
	}

	public class_1799 method_6047() {
		return this.method_5998(class_1268.field_5808);
	}

	public void method_6019(class_1268 hand) {
		activeItemStack = this.method_5998(hand);
	}

	public class_1799 method_6030() {
		return activeItemStack;
	}

	public boolean method_6039() {
		return activeItemStack.method_7909() instanceof class_1819;
	}

	public void method_6056(float amount) {
	}

	public boolean method_6109() {
		return false;
	}

	public boolean method_6128() {
		return fallFlying;
	}

	public void method_23669() {
		this.fallFlying = true;
	}

	public int method_6003() {
		return fallFlyingTicks;
	}

	// Lands on the first block below the target that blocks movement; with none down to the bottom, stays and answers false.
	public boolean method_6082(double x, double y, double z, boolean particleEffects) {
		class_1937 world = this.method_37908();
		for (class_2338 pos = class_2338.method_49637(x, y, z).method_10069(0, -1, 0); pos.method_10264() >= world.method_31607(); pos = pos.method_10069(0, -1, 0), y--) {
			class_2680 below = world.method_8320(pos);
			if (!below.method_26204().method_9549(below, world, pos, null).method_1110()) {
				this.method_5859(x, y, z);
				return true;
			}
		}
		return false;
	}

	public boolean method_6092(class_1293 effect) {
		// Replaces any earlier instance; Minecraft merges with it and may refuse the effect.
		activeStatusEffects.put(effect.method_5579(), effect);
		return true;
	}

	public boolean method_6059(class_6880<class_1291> effect) {
		return activeStatusEffects.containsKey(effect);
	}
}
