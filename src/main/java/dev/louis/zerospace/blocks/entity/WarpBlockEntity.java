/*
 * Stores a warp destination for one block, keeps it in NBT and, on each server tick, moves
 * entities standing in the block's space to that destination. Loading sets only
 * destinationWorldKey and destinationPos. method_31662 later turns the key into destinationWorld
 * through the world's server, and serverTick does nothing until destinationWorld is non-null.
 * Saving reads destinationWorld and destinationPos back into the same four keys that loading and
 * destinationFromNbt expect.
 */
package dev.louis.zerospace.blocks.entity;

import dev.louis.zerospace.Zerospace;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class WarpBlockEntity extends class_2586 {

    /**
     * The type is registered under Zerospace.MOD_ID and "warp_block", bound to
     * Zerospace.WARP_BLOCK, with the constructor reference as its factory.
     */
    public static final class_2591<WarpBlockEntity> WARP_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655(Zerospace.MOD_ID, "warp_block"), class_2591.class_2592.method_20528(WarpBlockEntity::new, Zerospace.WARP_BLOCK).method_11034(null));

    /**
     * Holds the key parsed in method_11014 until method_31662 can resolve it into a world object.
     */
    private class_5321<class_1937> destinationWorldKey;
    /**
     * Saving dereferences destinationPos whenever this is non-null, so code that sets these public
     * fields must set both.
     */
    public class_1937 destinationWorld;
    public class_2338 destinationPos;

    public WarpBlockEntity(class_2338 pos, class_2680 state) {
        super(WARP_BLOCK_ENTITY, pos, state);
    }

    @Override
    public void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Writes the destination as a world id string plus three ints; read-side parsing expects
        // exactly these keys. An unlinked warp saves no destination.
        if (destinationWorld != null) {
            nbt.method_10582("destinationWorld", destinationWorld.method_27983().method_29177().toString());
            nbt.method_10569("destinationX", destinationPos.method_10263());
            nbt.method_10569("destinationY", destinationPos.method_10264());
            nbt.method_10569("destinationZ", destinationPos.method_10260());
        }
        super.method_11007(nbt, registryLookup);
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Parses the id string written at save time; the next line builds a world registry key
        // from it.
        class_2960 worldId = class_2960.method_60654(nbt.method_10558("destinationWorld"));
        destinationWorldKey = class_5321.method_29179(class_7924.field_41223, worldId);
        destinationPos = destinationFromNbt(nbt);
    }

    @Override
    public void method_31662(class_1937 world) {
        super.method_31662(world);
        // A key with no matching world leaves destinationWorld null, so serverTick returns early
        // until it is set another way.
        destinationWorld = world.method_8503().method_3847(destinationWorldKey);
        if (destinationWorld == null) Zerospace.LOGGER.info("Destination World is null!");
    }

    /**
     * Reads the three coordinate keys that method_11007 writes, without needing an instance.
     */
    public static class_2338 destinationFromNbt(class_2487 nbt) {
        return new class_2338(nbt.method_10550("destinationX"), nbt.method_10550("destinationY"), nbt.method_10550("destinationZ"));
    }

    public void serverTick(class_1937 world, class_2338 pos, class_2680 state) {
        // An unlinked warp, or one that points at itself, does nothing
        if (this.destinationWorld == null || this.destinationWorld == world && pos.equals(this.destinationPos)) return;
        // The box is built from the warp's own block position, and canTeleport filters the
        // entities inside it.
        List<class_1297> list = world.method_8390(
                class_1297.class,
                new class_238(pos),
                this::canTeleport
        );
        // The cast assumes destinationWorld is a server world. Each entity keeps its velocity and
        // both rotation angles and lands at method_46558() of destinationPos.
        list.forEach(entity -> entity.method_5731(new class_5454((class_3218) destinationWorld, this.destinationPos.method_46558(), entity.method_18798(), entity.method_36454(), entity.method_36455(), class_5454.field_52245)));
    }

    public boolean canTeleport(class_1297 entity) {
        return class_1301.field_6155.test(entity) && !entity.method_5668().method_30230();
    }

    /**
     * Calling this empty method loads the class, which runs the static WARP_BLOCK_ENTITY
     * registration.
     */
    public static void init() {}

}
