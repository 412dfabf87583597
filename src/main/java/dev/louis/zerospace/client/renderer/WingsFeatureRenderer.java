/*
 * Draws two textured wing layers behind players for whom Zerospace.hasWings returns true. The
 * constructor bakes a FeatheredWingsModel from the DARK_WINGS layer. Each method_4199 call shifts
 * the stack 0.125 along z and copies the parent model's state into the wing model with
 * method_17081. It then poses the wing model with method_2819 and draws layer2 and then layer1
 * through renderWings, each with its own dye colour. The push and pop around these steps keep the
 * shift local to the wings.
 */
package dev.louis.zerospace.client.renderer;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.client.ZerospaceClient;
import dev.louis.zerospace.client.model.FeatheredWingsModel;
import dev.louis.zerospace.client.model.WingEntityModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5599;
import net.minecraft.class_583;
import net.minecraft.class_918;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class WingsFeatureRenderer<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {

    private final WingEntityModel<T> wingModel;
    private final class_2960 layer1 = class_2960.method_60655("zerospace", "textures/entity/dark_wings.png");
    private final class_2960 layer2 = class_2960.method_60655("zerospace", "textures/entity/dark_wings_2.png");


    public WingsFeatureRenderer(class_3883<T, M> context, class_5599 loader) {
        super(context);
        this.wingModel = new FeatheredWingsModel<>(loader.method_32072(ZerospaceClient.DARK_WINGS));
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        // Entities that are not players never get wings, even if this renderer is attached to
        // their model.
        if (entity instanceof class_1657 player && Zerospace.hasWings(player)) {
            // The colour named primary tints layer2 and the secondary one tints layer1, and layer2
            // is drawn first.
            int primaryColour = class_1767.field_7963.method_7787();
            int secondaryColour = class_1767.field_7944.method_7787();
            matrices.method_22903();
            matrices.method_22904(0.0, 0.0, 0.125);
            // The state copy has to happen before method_2819 poses the model, so the pose starts
            // from the parent's current values.
            this.method_17165().method_17081(this.wingModel);
            this.wingModel.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
            this.renderWings(matrices, vertexConsumers, null, class_1921.method_23580(layer2), light, primaryColour);
            this.renderWings(matrices, vertexConsumers, null, class_1921.method_23580(layer1), light, secondaryColour);
            matrices.method_22909();
        }
    }

    /**
     * Splits a dye's 0xRRGGBB value into floats from 0 to 1. For example, 0xFF8000 gives {1.0,
     * 128/255 ≈ 0.502, 0.0}.
     */
    private float[] extractColorComponents(class_1767 dyeColor) {
        int color = dyeColor.method_7787();
        int red = (color & 0xFF0000) >> 16;
        int green = (color & 0xFF00) >> 8;
        int blue = (color & 0xFF) >> 0;
        return new float[]{red / 255.0f, green / 255.0f, blue / 255.0f};
    }
    public void renderWings(class_4587 matrices, class_4597 vertexConsumers, @Nullable class_1799 stack, class_1921 renderLayer, int light, int color) {
        // The glint flag is true only when a stack is given and method_7958 is true for it, so the
        // null stacks passed from method_4199 always give false.
        class_4588 vertexConsumer = class_918.method_27952(vertexConsumers, renderLayer, stack != null && stack.method_7958());
        this.wingModel.method_2828(matrices, vertexConsumer, light, class_4608.field_21444, color);
    }
}
