/*
 * Implements class_758.class_7286 so that a fixed, very short fog range replaces the usual one
 * while method_42593 accepts the entity. That is a class_1657 whose method_31548().method_7372(3)
 * stack is ZerospaceItems.GOGGLES and which GogglesItem.isUsable reports as not usable.
 * method_42591 then overwrites the two distance fields of fogData.
 */
package dev.louis.zerospace.client.fog;

import dev.louis.zerospace.item.GogglesItem;
import dev.louis.zerospace.item.ZerospaceItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_6880;
import net.minecraft.class_758;

@Environment(EnvType.CLIENT)
public class BrokenGogglesFogModifier implements class_758.class_7286 {
	public BrokenGogglesFogModifier() {
	}

	public void method_42591(class_758.class_7285 fogData, class_1309 entity, class_1293 effect, float viewDistance, float tickDelta) {
		// The range depends on field_38339: when it equals field_20945 the values are 0 and 16 /
		// 2.5 = 6.4, and otherwise 2 and 10 / 1.25 = 8.0.
		if (fogData.field_38339 == class_758.class_4596.field_20945) {
			fogData.field_38340 = 0.0F;
			fogData.field_38341 = 16f / 2.5f;
		} else {
			fogData.field_38340 = 2.0F;
			fogData.field_38341 = 10f / 1.25f;
		}
	}

	public boolean method_42593(class_1309 entity, float tickDelta) {
		return entity instanceof class_1657 player && player.method_31548().method_7372(3).method_31574(ZerospaceItems.GOGGLES) && !GogglesItem.isUsable(player.method_31548().method_7372(3));
	}

	public float method_42592(class_1309 entity, class_1293 effect, float fogDistance, float tickDelta) {
		// Always -256 * 256 * 256 = -16,777,216, whatever the inputs.
		return -256.0f * 256.0f * 256.0f;
	}

	public class_6880<class_1291> method_42590() {
		return class_1294.field_5908;
	}
}
