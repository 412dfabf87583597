/*
 * Adds a mutable zerospace tick count to every class_1282 through the ZerospaceDamageSource
 * interface.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.damage.ZerospaceDamageSource;

import net.minecraft.class_1282;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1282.class)
public class DamageSourceMixin implements ZerospaceDamageSource {
	/**
	 * Each instance starts at 2400 ticks (40*60) and keeps its own value once setZerospaceTicks
	 * changes it.
	 */
	private int zerospaceTicks = 40*60;

	@Override
	public int getZerospaceTicks() {
		return this.zerospaceTicks;
	}

	@Override
	public void setZerospaceTicks(int zerospaceTicks) {
		this.zerospaceTicks = zerospaceTicks;
	}
}
