// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 implements dev.louis.nebula.api.player.SpellCaster {
	protected static final class_2940<Byte> field_7518 = class_2945.method_12791(class_1657.class, class_2943.field_13319);
	private final class_1661 field_7514 = new class_1661(this);
	public final class_1723 field_7498;
	public class_1703 field_7512;
	private final GameProfile gameProfile;

	public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
		super(class_1299.field_6097, world);
		this.method_5826(gameProfile.getId());
		this.gameProfile = gameProfile;
		this.field_7498 = new class_1723(this.field_7514, !world.field_9236, this);
		this.field_7512 = this.field_7498;
		this.method_5641(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_7518, (byte) 0);
	}

	@Override
	public void method_6007() {
		if (this.method_37908().field_9236 || this.method_29504() || this.method_7325()) return;
		for (class_1297 entity : this.method_37908().method_8390(class_1297.class, this.method_5829().method_1009(1.0, 0.5, 1.0), e -> e != this))
			entity.method_5694(this);
	}

	@Override
	public void method_6056(float amount) {
		class_1799 shield = this.method_6030();
		// The shield only gains damage and never breaks, unlike Minecraft.
		if (shield.method_31574(class_1802.field_8255) && amount >= 3) shield.method_57379(class_9334.field_49629, shield.method_7919() + 1 + (int) amount);
	}

	// A player's own client plays its sounds, so the world sends them to the others only.
	@Override
	public void method_5783(class_3414 sound, float volume, float pitch) {
		this.method_37908().method_43128(this, this.method_23317(), this.method_23318(), this.method_23321(), sound, class_3419.field_15248, volume, pitch);
	}

	public void method_7324(class_1297 target) {
		// A flat 1 damage; Minecraft's attack also weighs attack strength, criticals, knockback
		// and enchantments.
		target.method_5643(this.method_37908().method_48963().method_48802(this), 1.0F);
	}

	public GameProfile method_7334() {
		return gameProfile;
	}

	public class_1661 method_31548() {
		return field_7514;
	}

	public abstract boolean method_7337();

	public boolean method_21701(class_1937 world, class_2338 pos, class_1934 gameMode) {
		// Adventure-mode players are always restricted here; Minecraft also lets a held item that
		// may break the block pass.
		return gameMode.method_8387();
	}

	public void method_7259(class_3445<?> stat) {
		this.method_7342(stat, 1);
	}

	public void method_7342(class_3445<?> stat, int amount) {
	}

	@Override
	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? field_7514.method_7391() : field_7514.field_7544.get(0);
	}

	@Override
	public void method_6122(class_1268 hand, class_1799 stack) {
		if (hand == class_1268.field_5808) field_7514.field_7547.set(field_7514.field_7545, stack);
		else field_7514.field_7544.set(0, stack);
	}

	@Override
	protected void method_16078() {
		if (!this.method_37908().method_8450().method_8355(class_1928.field_19389)) field_7514.method_7388();
	}

	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		return this.method_7329(stack, false, retainOwnership);
	}

	/**
	 * retainOwnership is ignored; Minecraft marks the player as thrower when it is true.
	 */
	public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
		if (stack.method_7960()) return null;
		class_1542 item = new class_1542(this.method_37908(), this.method_23317(), this.method_33571().field_1351 - 0.3, this.method_23321(), stack);
		item.method_6982(40);
		if (throwRandomly) {
			float f = field_5974.method_43057() * 0.5F;
			float g = field_5974.method_43057() * (float) (Math.PI * 2);
			item.method_18799(new class_243(-Math.sin(g) * f, 0.2, Math.cos(g) * f));
		} else {
			item.method_18799(this.method_5720().method_1021(0.3).method_1031(0, 0.1, 0));
		}
		if (!this.method_37908().field_9236) this.method_37908().method_8649(item);
		return item;
	}
}
