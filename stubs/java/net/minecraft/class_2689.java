// Stand-in for Minecraft's StateManager (class_2689).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
	private final List<S> states;

	@SuppressWarnings("unchecked")
	private class_2689(class_2248 owner, List<class_2769<?>> properties) {
		List<class_2680> states = new ArrayList<>();
		states.add(new class_2680(owner, new LinkedHashMap<>()));
		for (class_2769<?> property : properties) {
			List<class_2680> next = new ArrayList<>();
			for (class_2680 state : states) {
				for (Comparable<?> value : property.method_11898()) {
					Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>(state.values);
					values.put(property, value);
					next.add(new class_2680(owner, values));
				}
			}
			states = next;
		}
		for (class_2680 state : states) state.states = states;
		this.states = (List<S>) states;
	}

	public S method_11664() {
		return states.get(0);
	}

	public static class class_2690<O, S> {
		private final class_2248 owner;
		private final List<class_2769<?>> properties = new ArrayList<>();

		class_2690(class_2248 owner) {
			this.owner = owner;
		}

		/**
		 * Property names, value counts and duplicates go unchecked here, though the game's builder
		 * rejects bad ones.
		 */
		public class_2690<O, S> method_11667(class_2769<?>... properties) {
			this.properties.addAll(List.of(properties));
			return this;
		}

		class_2689<O, S> build() {
			return new class_2689<>(owner, properties);
		}
	}
}
