/*
 * Defines a block backed by a WarpBlockEntity that is ticked only on the server, plus an operator
 * command that links one warp block to a target position. init registers the block entity through
 * WarpBlockEntity.init, and Command.init hooks LinkWarpBlockTo into command registration. The
 * command writes destinationWorld and destinationPos into the entity found at from, and the
 * entity's serverTick is the only ticker this block hands out.
 */
package dev.louis.zerospace.blocks;

import com.mojang.serialization.MapCodec;

import dev.louis.zerospace.blocks.entity.WarpBlockEntity;

import eu.pb4.polymer.core.api.block.PolymerBlock;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2181;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3611;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class WarpBlock extends class_2237 implements PolymerBlock {

    public static final MapCodec<WarpBlock> CODEC = method_54094(WarpBlock::new);

    public WarpBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public static void init() {
        WarpBlockEntity.init();
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        return class_2246.field_10613.method_9564();
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WarpBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 yields a ticker only when type matches WARP_BLOCK_ENTITY; on the client
        // side (field_9236 true), null is passed, so no ticker runs.
        return method_31618(type, WarpBlockEntity.WARP_BLOCK_ENTITY, world.field_9236 ? null : (tickWorld, tickPos, tickState, tickEntity) -> tickEntity.serverTick(tickWorld, tickPos, tickState));
    }

    @Override
    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return false;
    }

    public static class Command {
        public static void init() {
            // Only sources passing method_9259(4) may run it; the arguments are from, worldTo and
            // to in that order, e.g. from 0 64 0 and to 100 70 100.
            CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("LinkWarpBlockTo").requires(source -> source.method_9259(4))
                    .then(class_2170.method_9244("from", class_2262.method_9698())
                            .then(class_2170.method_9244("worldTo", class_2181.method_9288())
                                .then(class_2170.method_9244("to", class_2262.method_9698())
                                    .executes(c -> {
                                        // The source block is always looked up in the world the
                                        // command runs in; only the destination may lie in another
                                        // world.
                                        var worldFrom = c.getSource().method_9225();
                                        var from = class_2262.method_48299(c, "from");
                                        var worldTo = class_2181.method_9289(c, "worldTo");
                                        var to = class_2262.method_48299(c, "to");
                                        // from must hold a WarpBlockEntity, because get() is
                                        // called on the lookup result without a check.
                                        var blockEntity = worldFrom.method_35230(from, WarpBlockEntity.WARP_BLOCK_ENTITY);
                                        blockEntity.get().destinationWorld = worldTo;
                                        blockEntity.get().destinationPos = to;
                                        blockEntity.get().method_5431();
                                        System.out.println("hehe: " + blockEntity.get().destinationPos);
                                        return 1;
                                    })
                                )))
            ));
        }
    }
}
