/*
 * Tracks one player's wings as two flags. hasWings is saved to NBT and is synced whenever setWings
 * runs. isActive is never saved; serverTick recomputes it and syncs only when it changes. The sync
 * packet carries both flags in a fixed order.
 */
package dev.louis.zerospace.cca.component;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.cca.ZerospaceComponents;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.class_9129;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

public class WingState implements ServerTickingComponent, AutoSyncedComponent {

    private final class_1657 player;
    private boolean hasWings = false;
    /**
     * Derived state only: it is recomputed from hasWings and world time on the next server tick.
     */
    private boolean isActive = false;

    public WingState(class_1657 player) {
        this.player = player;
    }


    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        // Only hasWings is persisted; isActive starts false after loading until the next tick sets
        // it.
        this.hasWings = tag.method_10577("hasWings");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10556("hasWings", this.hasWings);
    }

    @Override
    public void applySyncPacket(class_9129 buf) {
        // Fields must be read in the same order writeSyncPacket writes them: hasWings first, then
        // isActive.
        this.hasWings = buf.readBoolean();
        this.isActive = buf.readBoolean();
    }

    @Override
    public void writeSyncPacket(class_9129 buf, class_3222 recipient) {
        buf.method_52964(this.hasWings);
        buf.method_52964(this.isActive);
    }


    public boolean hasWings() {
        return this.hasWings;
    }

    public boolean hasActiveWings() {
        return this.isActive;
    }

    public void setWings(boolean hasWings) {
        this.hasWings = hasWings;
        // Syncing right away sends the new value to clients without waiting for the tick loop.
        ZerospaceComponents.WING_STATE_KEY.sync(this.player);
    }

    @Override
    public void serverTick() {
        // Active needs wings, a world time past field_6226 plus 100, and the player outside
        // Zerospace. With field_6226 = 1000, wings turn active at world time 1101 at the earliest.
        boolean isActive = this.hasWings
                && this.player.field_6226 + 100L < this.player.method_37908().method_8510()
                && !Zerospace.inZerospace(this.player);
        // Syncing only when the value changes avoids sending a packet every tick.
        if (this.isActive != isActive) {
            this.isActive = isActive;
            ZerospaceComponents.WING_STATE_KEY.sync(this.player);
        }
    }

    @Override
    public boolean isRequiredOnClient() {
        return false;
    }

}
