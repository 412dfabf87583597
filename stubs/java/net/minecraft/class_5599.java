// Stand-in for Minecraft's EntityModelLoader (class_5599).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

public class class_5599 {
	private Map<class_5601, class_5607> field_27543 = Map.of();

	public class_630 method_32072(class_5601 layer) {
		class_5607 data = field_27543.get(layer);
		if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
		return data.method_32109();
	}

	public void method_14491() {
		Map<class_5601, class_5607> models = new HashMap<>();
		// Only Fabric-registered layers load here; the game also loads every vanilla layer.
		EntityModelLayerRegistry.PROVIDERS.forEach((layer, provider) -> models.put(layer, provider.createModelData()));
		field_27543 = models;
	}
}
