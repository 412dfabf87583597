// Stand-in for Polymer's PolymerEntity.
package eu.pb4.polymer.core.api.entity;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_1299;
import net.minecraft.class_2596;
import net.minecraft.class_2945;
import net.minecraft.class_3222;

public interface PolymerEntity {
	class_1299<?> getPolymerEntityType(class_3222 player);

	default void modifyRawTrackedData(List<class_2945.class_7834<?>> data, class_3222 player, boolean initial) {
	}

	default void onBeforeSpawnPacket(class_3222 player, Consumer<class_2596<?>> packetConsumer) {
	}
}
