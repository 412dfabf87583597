/*
 * Poses a pair of wings on each call from the entity's movement, mirroring one wing onto the
 * other. getModelData registers rightWing and leftWing as empty parts, and the constructor fetches
 * them by those names. method_2819 picks a state and target values, then writes leftWing, directly
 * or through angles stored on a class_742 and eased toward the targets. It then copies leftWing
 * into rightWing with three values negated.
 */
package dev.louis.zerospace.client.model;

import com.google.common.collect.ImmutableList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4592;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;
import net.minecraft.class_742;

@Environment(EnvType.CLIENT)
public class WingEntityModel<T extends class_1309> extends class_4592<T> {
    public final class_630 rightWing;
    public final class_630 leftWing;
    /**
     * Overwritten at the start of every method_2819 call, so it reflects only the latest pose; it
     * holds IDLE before any call.
     */
    public State state = State.IDLE;

    public WingEntityModel(class_630 root) {
        this.rightWing = root.method_32086("rightWing");
        this.leftWing = root.method_32086("leftWing");
    }

    /**
     * Both parts get a method_32108() builder with no boxes, at method_32090(0, 5, 0). The
     * class_5609 is returned as is, not wrapped by method_32110 as in the crown and goggles.
     */
    public static class_5609 getModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        modelPartData.method_32117("rightWing", class_5606.method_32108(), class_5603.method_32090(0, 5, 0));
        modelPartData.method_32117("leftWing", class_5606.method_32108(), class_5603.method_32090(0, 5, 0));

        return modelData;
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        state = State.IDLE;

        // These are the IDLE values; each branch below overwrites only some of them, and the rest
        // keep these defaults.
        float speed = 0.125f;
        float amount = 0.1f;
        float xAngle = 0.4f;
        float zAngle = -0.5f;
        float y = -1.0f;
        float y2 = 0.0f;
        // FLYING is tested first, so an entity for which both method_6128 and method_18276 are
        // true ends up FLYING.
        if (entity.method_6128()) {
            state = State.FLYING;
            float verticalFactor = 1.0f;
            class_243 velocity = entity.method_18798();
            // Falling lowers verticalFactor. A field_1351 of -0.25 from method_1029() gives 1 -
            // 0.25^1.5 = 0.875, while any field_1351 at or above 0 keeps the factor at 1.
            if (velocity.field_1351 < 0.0) {
                verticalFactor = 1.0f - (float)Math.pow(-velocity.method_1029().field_1351, 1.5);
            }
            // At factor 1, xAngle becomes 0.35 and zAngle becomes -1.6 + (0.3 - 1) * -0.5 = -1.25;
            // at factor 0 they become 0.4 and 0.3 * -0.5 = -0.15.
            xAngle = verticalFactor * 0.35f + (1.0f - verticalFactor) * xAngle;
            zAngle = verticalFactor * -1.6f + (0.3f - verticalFactor) * zAngle;
            if (entity.field_6250 > 0.0f) {
                speed = 0.2f;
                amount = 0.3f;
            }
        } else if (entity.method_18276()) {
            state = State.CROUCHING;
            xAngle = 0.7f;
            y = 0.0f;
            y2 = 0.09f;
        }
        // speed scales field_6012 inside method_15374, and amount scales the result; flying with
        // field_6250 above zero uses 0.2 and 0.3 instead of 0.125 and 0.1.
        xAngle += class_3532.method_15374(entity.field_6012 * speed) * amount;

        leftWing.field_3657 = 7.0f;
        leftWing.field_3656 = y;


        // Each call closes a tenth of the gap, so a stored 0.4 with target 0.7 becomes 0.43. The
        // stored values stay on the player between calls, which lets the easing build up; other
        // entities take the targets at once.
        if (entity instanceof class_742 clientPlayerEntity) {
            // Ease the stored player angles towards the targets for smooth transitions.
            clientPlayerEntity.field_3900 += (xAngle - clientPlayerEntity.field_3900) * 0.1f;
            clientPlayerEntity.field_3899 += (y2 - clientPlayerEntity.field_3899) * 0.1f;
            clientPlayerEntity.field_3898 += (zAngle - clientPlayerEntity.field_3898) * 0.1f;
            // field_3900 feeds field_3654, field_3899 feeds field_3675 and field_3898 feeds
            // field_3674, the same mapping the direct branch uses.
            this.leftWing.field_3654 = clientPlayerEntity.field_3900;
            this.leftWing.field_3675 = clientPlayerEntity.field_3899;
            this.leftWing.field_3674 = clientPlayerEntity.field_3898;
        } else {
            this.leftWing.field_3654 = xAngle;
            this.leftWing.field_3674 = zAngle;
            this.leftWing.field_3675 = y2;
        }

        // This must run after leftWing is fully set. field_3656 and field_3654 are copied, while
        // field_3657, field_3675 and field_3674 are negated, so field_3657 always ends at -7.0.
        rightWing.field_3657 = -leftWing.field_3657;
        rightWing.field_3675 = -leftWing.field_3675;
        rightWing.field_3656 = leftWing.field_3656;
        rightWing.field_3654 = leftWing.field_3654;
        rightWing.field_3674 = -leftWing.field_3674;
    }

    @Override
    protected Iterable<class_630> method_22946() {
        // Returns an empty list; the wings appear only in method_22948 below.
        return ImmutableList.of();
    }

    @Override
    protected Iterable<class_630> method_22948() {
        return ImmutableList.of(rightWing, leftWing);
    }

    @Environment(EnvType.CLIENT)
    public enum State {
        IDLE,
        CROUCHING,
        FLYING
    }
}
