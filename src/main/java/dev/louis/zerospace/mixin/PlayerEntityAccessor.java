/*
 * Exposes the static PLAYER_MODEL_PARTS key of class_1657 through a Mixin accessor. The method
 * body only throws because Mixin supplies the real implementation.
 */
package dev.louis.zerospace.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_2940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1657.class)
public interface PlayerEntityAccessor {
	@Accessor
	static class_2940<Byte> getPLAYER_MODEL_PARTS() {
		throw new UnsupportedOperationException();
	}
}
