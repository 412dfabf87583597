package dev.louis.zerospace.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

/**
 * Wing model made of feathers; the wing bones and their animation come from WingEntityModel.
 */
@Environment(EnvType.CLIENT)
public class FeatheredWingsModel<T extends class_1309> extends WingEntityModel<T> {

    public FeatheredWingsModel(class_630 root) {
        super(root);
    }

    /**
     * Each wing gets an arm along its top edge and three rows of feathers hanging from it, the
     * longest at the tip. The left wing reaches towards negative X from its pivot, the right wing
     * towards positive X, so the two mirror each other like an elytra.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = WingEntityModel.getModelData();
        class_5610 modelPartData = modelData.method_32111();

        // The left arm spans X -10 to 0, so it ends exactly at the wing's pivot and reaches
        // outward.
        modelPartData.method_32116("leftWing").method_32117("arm", class_5606.method_32108().method_32101(0, 0).method_32098(-10.0F, 0.0F, 0.0F, 10.0F, 2.0F, 2.0F,
                        new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        // Feathers start at Y 2, just below the 2-high arm, and at Z 0.5 so the 1-thick plane sits
        // centred in the 2-deep arm. The 18-long feather covers X -10 to -6 at the tip, the
        // 14-long one -6 to -3, and the 10-long one -3 to 0.
        modelPartData.method_32116("leftWing").method_32117("feathers", class_5606.method_32108().method_32101(0, 4).method_32098(-10.0F, 2.0F, 0.5F, 4.0F, 18.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(10, 4).method_32098(-6.0F, 2.0F, 0.5F, 3.0F, 14.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(18, 4).method_32098(-3.0F, 2.0F, 0.5F, 3.0F, 10.0F, 1.0F,
                        new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // Mirror of the left arm: X 0 to 10.
        modelPartData.method_32116("rightWing").method_32117("arm", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, 0.0F, 0.0F, 10.0F, 2.0F, 2.0F,
                        new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        // Mirrored feathers: the 18-long one covers 6 to 10 at the tip, then 3 to 6, then 0 to 3.
        // Change both wings together or they stop matching.
        modelPartData.method_32116("rightWing").method_32117("feathers", class_5606.method_32108().method_32101(0, 4).method_32098(6.0F, 2.0F, 0.5F, 4.0F, 18.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(10, 4).method_32098(3.0F, 2.0F, 0.5F, 3.0F, 14.0F, 1.0F,
                        new class_5605(0.0F)).method_32101(18, 4).method_32098(0.0F, 2.0F, 0.5F, 3.0F, 10.0F, 1.0F,
                        new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        // Both wing textures share this 64x32 layout, so the two layers line up.
        return class_5607.method_32110(modelData, 64, 32);
    }
}
