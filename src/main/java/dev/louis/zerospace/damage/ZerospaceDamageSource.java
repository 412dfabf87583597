/*
 * Adds a zerospace tick count to damage sources; both defaults throw, so only overriding
 * implementations work.
 */
package dev.louis.zerospace.damage;

public interface ZerospaceDamageSource {

    default int getZerospaceTicks() {
        throw new UnsupportedOperationException("BEEP BOOP MIXIN METHOD!");
    }

    default void setZerospaceTicks(int zerospaceTicks) {
        throw new UnsupportedOperationException("BEEP BOOP MIXIN METHOD!");
    }
}
