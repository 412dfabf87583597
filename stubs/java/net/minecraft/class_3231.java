// Stand-in for Minecraft's EntityTrackerEntry (class_3231): sends an entity's spawn packets to the players who track it.
package net.minecraft;

import eu.pb4.polymer.core.api.entity.PolymerEntity;
import eu.pb4.polymer.virtualentity.api.attachment.EntityAttachment;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_3231 {
	private final class_3218 world;
	private final class_1297 entity;

	public class_3231(class_3218 world, class_1297 entity) {
		this.world = world;
		this.entity = entity;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void method_18757(class_3222 player, Consumer<class_2596<class_2602>> sender) {
		class_1299<?> type = entity.method_5864();
		List<class_2945.class_7834<?>> data = entity.field_6011.method_46357();
		if (entity instanceof PolymerEntity polymerEntity) {
			polymerEntity.onBeforeSpawnPacket(player, (Consumer) sender);
			type = polymerEntity.getPolymerEntityType(player);
			polymerEntity.modifyRawTrackedData(data, player, true);
		}
		// Only spawn and tracked-data packets are built; Minecraft also sends equipment,
		// attributes and passengers when the entity has them.
		sender.accept(new class_2604(entity, type));
		sender.accept(new class_2739(entity.method_5628(), data));
	}

	public void method_18760(class_3222 player) {
		List<class_2596<? super class_2602>> packets = new ArrayList<>();
		this.method_18757(player, packets::add);
		player.field_13987.method_14364(new class_8042(packets));
		entity.method_5837(player);
		EntityAttachment.startWatching(entity, player.field_13987);
	}

	public void method_14302(class_3222 player) {
		entity.method_5742(player);
		EntityAttachment.stopWatching(entity, player.field_13987);
		player.field_13987.method_14364(new class_2716(entity.method_5628()));
	}
}
