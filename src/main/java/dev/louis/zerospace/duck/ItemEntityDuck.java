/*
 * Declares a wormhole render flag whose default throws MixinError unless overridden.
 */
package dev.louis.zerospace.duck;

import org.spongepowered.asm.mixin.throwables.MixinError;

public interface ItemEntityDuck {

    default boolean chainstory$shouldRenderWormHole() {
        throw new MixinError("Mixin did not override method! BEEEP BOOOP");
    }
}
