/*
 * Describes goggles as two sibling parts under the root, a frame named bone and a band named
 * leatherBand, and draws both. getTexturedModelData builds the tree, and the constructor looks
 * both parts up by those same names. method_2828 draws them with the caller's light, overlay and
 * color, unlike the crown, which replaces the light.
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
 * Model for the goggles.
 */
@Environment(EnvType.CLIENT)
public class GogglesModel extends class_3879 {
    /**
     * Private and final, both set once in the constructor; their lookup names must match the ones
     * registered in getTexturedModelData.
     */
    private final class_630 bone;
    private final class_630 leatherBand;

    public GogglesModel(class_630 root) {
        super(class_1921::method_42600);
        this.bone = root.method_32086("bone");
        this.leatherBand = root.method_32086("leatherBand");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // bone gets eleven boxes, all passing class_5605(0.0F). Only the (15, 10) box uses
        // fractional values, -4.75 and 0.25 in position and 1.5 and 0.5 in size; the rest use
        // whole numbers.
        modelPartData.method_32117("bone", class_5606.method_32108().method_32101(15, 7).method_32098(-14.0F, -2.0F, 0.0F, 4.0F, 1.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(0, 11).method_32098(-14.0F, -7.0F, 0.0F, 4.0F, 1.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(15, 18).method_32098(-15.0F, -6.0F, 0.0F, 1.0F, 4.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(10, 16).method_32098(-10.0F, -6.0F, 0.0F, 1.0F, 4.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(15, 10).method_32098(-10.0F, -4.75F, 0.25F, 4.0F, 1.5F, 0.5F,
                        new class_5605(0.0F)).method_32101(0, 0).method_32098(-6.0F, -2.0F, 0.0F, 4.0F, 1.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(0, 16).method_32098(-7.0F, -6.0F, 0.0F, 1.0F, 4.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(0, 3).method_32098(-6.0F, -7.0F, 0.0F, 4.0F, 1.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(5, 16).method_32098(-2.0F, -6.0F, 0.0F, 1.0F, 4.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(14, 1).method_32098(-6.0F, -6.0F, 0.0F, 4.0F, 4.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(0, 5).method_32098(-14.0F, -6.0F, 0.0F, 4.0F, 4.0F, 1.0F,
                        new class_5605(0.0F)),
                class_5603.method_32090(8.0F, 24.0F, -8.0F));

        // leatherBand passes the same method_32090 values as bone, (8, 24, -8). Its five boxes
        // reuse the method_32101 pairs (24, 0) and (14, 1) twice each.
        modelPartData.method_32117("leatherBand", class_5606.method_32108().method_32101(24, 0).method_32098(-15.0F, -4.5F, 15.0F, 14.0F, 1.0F, 0.5F,
                        new class_5605(0.0F)).method_32101(14, 1).method_32098(-1.0F, -4.5F, 0.0F, 0.5F, 1.0F, 15.0F,
                        new class_5605(0.0F)).method_32101(14, 1).method_32098(-16.0F, -4.5F, 0.0F, 1.0F, 1.0F, 15.0F,
                        new class_5605(0.0F)).method_32101(24, 0).method_32098(-15.0F, -4.5F, 15.0F, 14.0F, 1.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(17, 18).method_32098(-1.0F, -4.5F, 0.0F, 1.0F, 1.0F, 15.0F,
                        new class_5605(0.0F)),
                class_5603.method_32090(8.0F, 24.0F, -8.0F));
        // All method_32101 pairs in both parts are below 64, the two values passed to
        // method_32110.
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        // The band is drawn before bone, and both receive the identical argument list, including
        // the light that the crown ignores.
        leatherBand.method_22699(matrices, vertexConsumer, light, overlay, color);
        bone.method_22699(matrices, vertexConsumer, light, overlay, color);
    }
}
