/*
 * Draws the goggles armor model on an entity's head, building the model from a baked model layer
 * the first time it is needed. render places the matrix stack on the context model's field_3398
 * part and scales and shifts it based on method_6109. It then passes the model and one of two
 * textures to renderPart, choosing the texture with GogglesItem.isUsable. The push at the start
 * and the pop at the end must stay paired, or these transforms would leak into later rendering.
 */
package dev.louis.zerospace.client.renderer;

import dev.louis.zerospace.client.ZerospaceClient;
import dev.louis.zerospace.client.model.GogglesModel;
import dev.louis.zerospace.item.GogglesItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_572;

@Environment(EnvType.CLIENT)
public class GogglesArmorRenderer implements ArmorRenderer {

    private static final class_2960 TEXTURE = class_2960.method_60655("zerospace", "textures/armor/goggles.png");
    private static final class_2960 BROKEN_TEXTURE = class_2960.method_60655("zerospace", "textures/armor/broken_goggles.png");
    /**
     * Stays null until the first render call and is then reused by every later call on this
     * renderer.
     */
    class_3879 gogglesModel;

    @Override
    public void render(class_4587 matrices, class_4597 vertexConsumers, class_1799 stack, class_1309 entity, class_1304 slot, int light, class_572<class_1309> contextModel) {
        if (gogglesModel == null)
            gogglesModel = new GogglesModel(class_310.method_1551().method_31974().method_32072(ZerospaceClient.GOGGLES_MODEL_LAYER));
        matrices.method_22903();
        // Copying the transform of field_3398 onto the stack makes the goggles follow that part's
        // rotation and position.
        contextModel.field_3398.method_22703(matrices);
        // When method_6109 is true, the scale is 0.35 with no shift; otherwise it is 0.57175 with
        // a y shift of -1.6. The shift is applied after scaling, so it moves by -1.6 × 0.57175 ≈
        // -0.915 in the part's frame.
        float scale = entity.method_6109() ? 0.35f : 0.57175f;
        double y = entity.method_6109() ? 0. : -1.6;
        matrices.method_22905(scale, scale, scale);
        matrices.method_22904(0.0, y, 0.0);
        renderPart(matrices, vertexConsumers, light, stack, gogglesModel, GogglesItem.isUsable(stack) ? TEXTURE : BROKEN_TEXTURE);
        matrices.method_22909();
    }

    static void renderPart(class_4587 matrices, class_4597 vertexConsumers, int light, class_1799 stack, class_3879 model, class_2960 texture) {
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23580(texture));
        // Overlay field_21444 and colour -1 (all ARGB bits set) draw the texture untinted.
        model.method_2828(matrices, vertexConsumer, light, class_4608.field_21444, -1);
    }
}
