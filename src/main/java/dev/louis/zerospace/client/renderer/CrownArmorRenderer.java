package dev.louis.zerospace.client.renderer;

import dev.louis.zerospace.client.ZerospaceClient;
import dev.louis.zerospace.client.model.CrownModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;

/**
 * Client-only armor renderer that draws the crown model on top of the head.
 */
@Environment(EnvType.CLIENT)
public class CrownArmorRenderer implements ArmorRenderer {

    private static final class_2960 TEXTURE = class_2960.method_60655("zerospace", "textures/armor/crown.png");
    /**
     * Null until the first render. Each renderer instance holds one model.
     */
    class_3879 crownModel;

    @Override
    public void render(class_4587 matrices, class_4597 vertexConsumers, class_1799 stack, class_1309 entity, class_1304 slot, int light, class_572<class_1309> contextModel) {
        // Built lazily on first render, like the goggles, once the model layers are loaded.
        if (crownModel == null)
            crownModel = new CrownModel(class_310.method_1551().method_31974().method_32072(ZerospaceClient.CROWN_MODEL_LAYER));
        // The push and pop pair keeps this scale and offset from leaking into whatever the caller
        // draws next.
        matrices.method_22903();
        // Takes on the head part's pivot and rotation so the crown turns with the head.
        contextModel.field_3398.method_22703(matrices);
        // Same scale as the goggles, but moved 0.55 further up in the scaled space so the crown
        // sits on top of the head instead of at eye level.
        float scale = entity.method_6109() ? 0.35f : 0.57175f;
        // The offset is applied after the scale, so it is in scaled units. For an adult, -2.15 ×
        // 0.57175 ≈ -1.23 unscaled; for a baby, -0.55 × 0.35 ≈ -0.19.
        double y = entity.method_6109() ? -0.55 : -2.15;
        matrices.method_22905(scale, scale, scale);
        matrices.method_22904(0.0, y, 0.0);
        GogglesArmorRenderer.renderPart(matrices, vertexConsumers, light, stack, crownModel, TEXTURE);
        matrices.method_22909();
    }
}
