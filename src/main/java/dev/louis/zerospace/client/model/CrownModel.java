/*
 * Describes the crown's geometry as a tree of named parts and draws it. getTexturedModelData
 * builds that tree from scratch: bb_main sits under the root, and cube_r1 to cube_r5 sit under
 * bb_main. The constructor receives a built root and keeps only bb_main, which it finds by the
 * same name. method_2828 draws through bb_main alone.
 */
package dev.louis.zerospace.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

/**
 * Model for the crown.
 */
@Environment(EnvType.CLIENT)
public class CrownModel extends class_3879 {
    /**
     * Public and final, set once in the constructor; it is the only part this model keeps a
     * reference to.
     */
    public final class_630 bb_main;

    public CrownModel(class_630 root) {
        // The function reference handed to the parent constructor is class_1921::method_42600, the
        // same one the goggles model passes.
        super(class_1921::method_42600);
        // The string must match the name registered in getTexturedModelData; renaming either side
        // alone makes this lookup ask for a part that was never added.
        this.bb_main = root.method_32086("bb_main");
    }

    /**
     * Static, so it shares nothing with instances: each call builds a new class_5609, fills it and
     * wraps it.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // bb_main gets seven boxes, each preceded by a method_32101 pair and each passing
        // class_5605(0.0F). It is placed with method_32090(0, 24, 0), and the variable keeps the
        // returned class_5610 so the later parts can be nested under it.
        class_5610 bb_main = modelPartData.method_32117("bb_main", class_5606.method_32108().method_32101(21, 34).method_32098(7.0F, -7.0F, -7.0F, 1.0F, 5.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(32, 19).method_32098(7.0F, -5.0F, 4.0F, 1.0F, 3.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(11, 3).method_32098(7.0F, -4.0F, -4.0F, 1.0F, 2.0F, 8.0F,
                        new class_5605(0.0F)).method_32101(27, 27).method_32098(7.0F, -6.0F, 6.0F, 1.0F, 4.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(26, 34).method_32098(6.0F, -6.0F, 7.0F, 1.0F, 4.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(22, 0).method_32098(7.0F, -5.0F, -2.0F, 1.0F, 1.0F, 4.0F,
                        new class_5605(0.0F)).method_32101(8, 40).method_32098(-3.0F, -2.0F, -8.0F, 6.0F, 1.0F, 1.0F,
                        new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 24.0F, 0.0F));

        // cube_r1 to cube_r5 are added to bb_main, not to modelPartData, and use method_32091 with
        // six values instead of method_32090 with three. Here the fifth value is -3.1416, close to
        // -π; the other children use ±1.5708, close to π/2.
        bb_main.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 28).method_32098(2.5F, -2.25F, 3.25F, 1.0F, 3.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(29, 12).method_32098(17.5F, -2.25F, -6.75F, 1.0F, 3.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(34, 25).method_32098(17.5F, -3.25F, -7.75F, 1.0F, 4.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(0, 34).method_32098(17.5F, -4.25F, 5.25F, 1.0F, 5.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(30, 6).method_32098(17.5F, -2.25F, 3.25F, 1.0F, 3.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(0, 0).method_32098(17.5F, -1.25F, -4.75F, 1.0F, 2.0F, 8.0F,
                        new class_5605(0.0F)).method_32101(15, 18).method_32098(17.5F, -2.25F, -2.75F, 1.0F, 1.0F, 4.0F,
                        new class_5605(0.0F)),
                class_5603.method_32091(10.5F, -2.75F, -0.75F, 0.0F, -3.1416F, 0.0F));

        // cube_r2 holds five boxes at offset (7.75, -2.75, 0.5), with -1.5708 as its fifth value,
        // the same as cube_r3 and cube_r5.
        bb_main.method_32117("cube_r2", class_5606.method_32108().method_32101(20, 27).method_32098(6.5F, -3.25F, 13.75F, 1.0F, 4.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(7, 30).method_32098(6.5F, -2.25F, 1.75F, 1.0F, 3.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(14, 32).method_32098(6.5F, -2.25F, 11.75F, 1.0F, 3.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(0, 22).method_32098(6.5F, -2.25F, 5.75F, 1.0F, 1.0F, 4.0F,
                        new class_5605(0.0F)).method_32101(0, 11).method_32098(6.5F, -1.25F, 3.75F, 1.0F, 2.0F, 8.0F,
                        new class_5605(0.0F)),
                class_5603.method_32091(7.75F, -2.75F, 0.5F, 0.0F, -1.5708F, 0.0F));

        // This single box has 0.5 as its first size value, half the 1.0 that most crown boxes use.
        bb_main.method_32117("cube_r3", class_5606.method_32108().method_32101(22, 14).method_32098(-9.0F, -4.0F, -2.0F, 0.5F, 2.0F, 4.0F,
                        new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 0.0F, 0.5F, 0.0F, -1.5708F, 0.0F));

        // cube_r4 is the only child given +1.5708 as its fifth value; like cube_r5, its first
        // three values are all zero.
        bb_main.method_32117("cube_r4", class_5606.method_32108().method_32101(11, 14).method_32098(7.0F, -5.0F, -2.0F, 1.0F, 2.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(16, 14).method_32098(7.0F, -5.0F, 1.0F, 1.0F, 2.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(0, 0).method_32098(7.0F, -7.0F, -1.0F, 1.0F, 5.0F, 2.0F,
                        new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

        // All six of cube_r5's boxes start at -8.0 in their first coordinate, while most of
        // bb_main's own boxes start at 7.0.
        bb_main.method_32117("cube_r5", class_5606.method_32108().method_32101(32, 32).method_32098(-8.0F, -5.0F, 4.0F, 1.0F, 3.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(0, 11).method_32098(-8.0F, -7.0F, 6.0F, 1.0F, 5.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(33, 0).method_32098(-8.0F, -5.0F, -6.0F, 1.0F, 3.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(11, 0).method_32098(-8.0F, -7.0F, -8.0F, 1.0F, 5.0F, 2.0F,
                        new class_5605(0.0F)).method_32101(23, 21).method_32098(-8.0F, -4.0F, 1.0F, 1.0F, 2.0F, 3.0F,
                        new class_5605(0.0F)).method_32101(11, 24).method_32098(-8.0F, -4.0F, -4.0F, 1.0F, 2.0F, 3.0F,
                        new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));
        // Every method_32101 pair above is below 64, the two values passed here; keep new pairs
        // under these values unless these are raised too.
        return class_5607.method_32110(modelData, 64, 64);
    }

    /**
     * The light argument is never read; overlay and color are passed through unchanged.
     */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        // Always rendered at full brightness, ignoring the given light.
        bb_main.method_22699(matrices, vertexConsumer, 0xF000FF, overlay, color);
    }
}
