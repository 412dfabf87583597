// Stand-in for Minecraft's DataTracker (class_2945).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.List;

public class class_2945 {
	private static int nextId;
	private final Int2ObjectMap<class_7834<?>> entries;

	class_2945(Int2ObjectMap<class_7834<?>> entries) {
		this.entries = entries;
	}

	/**
	 * Ignores the entity class and counts ids globally, unlike Minecraft, which numbers them per
	 * class hierarchy.
	 */
	public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
		return new class_2940<>(nextId++, handler);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> data) {
		return (T) entries.get(data.id).value();
	}

	/**
	 * No dirty flag or change callback here, unlike Minecraft, which only marks a changed value.
	 */
	public <T> void method_12778(class_2940<T> data, T value) {
		entries.put(data.id, new class_7834<>(data.id, data.handler, value));
	}

	public List<class_7834<?>> method_46357() {
		return new ArrayList<>(entries.values());
	}

	public record class_7834<T>(int id, class_2941<T> handler, T value) {
		public static <T> class_7834<T> method_46360(class_2940<T> data, T value) {
			return new class_7834<>(data.id, data.handler, value);
		}
	}

	public static class class_9222 {
		private final Int2ObjectMap<class_7834<?>> entries = new Int2ObjectOpenHashMap<>();

		public class_9222(class_1297 entity) {
		}

		public <T> class_9222 method_56912(class_2940<T> data, T value) {
			entries.put(data.id, class_7834.method_46360(data, value));
			return this;
		}

		public class_2945 method_56911() {
			return new class_2945(entries);
		}
	}
}
