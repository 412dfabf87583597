/*
 * One boolean query; its argument chooses whether reading clears the stored flag.
 */
package dev.louis.zerospace.accessor;

public interface LivingEntityAccessor {
    public boolean zerospace$usedTotem(boolean eraseAfterRead);
}
