// Stand-in for Minecraft's ServerChunkLoadingManager (class_3898): keeps an entity tracker per entity and updates who tracks it.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class class_3898 {
	private final class_3218 world;
	public final Int2ObjectMap<class_3208> field_18242 = new Int2ObjectLinkedOpenHashMap<>();

	class_3898(class_3218 world) {
		this.world = world;
	}

	void method_18701(class_1297 entity) {
		field_18242.putIfAbsent(entity.method_5628(), new class_3208(entity));
	}

	void method_18716(class_1297 entity) {
		class_3208 tracker = field_18242.remove(entity.method_5628());
		if (tracker != null) tracker.method_18733();
	}

	void method_18727() {
		for (class_3208 tracker : new ArrayList<>(field_18242.values())) tracker.method_18729(world.method_18456());
	}

	void sendToOtherNearbyPlayers(class_1297 entity, class_2596<?> packet) {
		class_3208 tracker = field_18242.get(entity.method_5628());
		if (tracker != null) for (class_3222 player : tracker.listeners) player.field_13987.method_14364(packet);
	}

	public class class_3208 {
		public final class_3231 field_18246;
		private final class_1297 entity;
		final Set<class_3222> listeners = new LinkedHashSet<>();

		class_3208(class_1297 entity) {
			this.entity = entity;
			this.field_18246 = new class_3231(world, entity);
		}

		void method_18729(Iterable<class_3222> players) {
			double range = entity.method_5864().method_18387() * 16.0;
			for (class_3222 player : players) {
				// This tests a square x/z box around the entity. The game uses a circular
				// horizontal distance, caps it by the view distance, and also needs the player to
				// be watching the entity's chunk.
				boolean inRange = player != entity && Math.abs(player.method_23317() - entity.method_23317()) <= range && Math.abs(player.method_23321() - entity.method_23321()) <= range;
				if (inRange && listeners.add(player)) field_18246.method_18760(player);
				else if (!inRange && listeners.remove(player)) field_18246.method_14302(player);
			}
			listeners.removeIf(player -> player.method_37908() != world && stop(player));
		}

		private boolean stop(class_3222 player) {
			field_18246.method_14302(player);
			return true;
		}

		void method_18733() {
			for (class_3222 player : listeners) field_18246.method_14302(player);
			listeners.clear();
		}
	}
}
