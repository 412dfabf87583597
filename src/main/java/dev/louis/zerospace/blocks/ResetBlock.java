/*
 * Calls Zerospace.reset for a server player touching it whose
 * field_13974.method_14257().method_8388() check holds; other entities are ignored.
 */
package dev.louis.zerospace.blocks;

import dev.louis.zerospace.Zerospace;

import eu.pb4.polymer.core.api.block.PolymerBlock;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

public class ResetBlock extends class_2248 implements PolymerBlock {

    public ResetBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (entity instanceof class_3222 player && player.field_13974.method_14257().method_8388()) {
            Zerospace.reset(entity);
        }
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state, class_3222 player) {
        // Players passing method_7337 are shown field_10058 and everyone else field_10124, so what
        // is seen depends on who looks; without a player, field_10369 is used.
        return (player.method_7337() ? class_2246.field_10058 : class_2246.field_10124).method_9564();
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        return class_2246.field_10369.method_9564();
    }
}
