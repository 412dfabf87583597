// Stand-in for Minecraft's BlockState (class_2680).
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2680 {
	private final class_2248 block;
	final Map<class_2769<?>, Comparable<?>> values;
	List<class_2680> states;

	class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_28498(class_2769<?> property) {
		return values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		T value = (T) values.get(property);
		if (value == null) throw new IllegalArgumentException("Cannot get property " + property.method_11899() + " as it does not exist in " + block);
		return value;
	}

	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
		method_11654(property);
		for (class_2680 state : states) {
			if (state.values.get(property).equals(value) && state.values.entrySet().stream().allMatch(e -> e.getKey() == property || e.getValue().equals(values.get(e.getKey())))) return state;
		}
		throw new IllegalArgumentException("Cannot set property " + property.method_11899() + " to " + value + " on " + block);
	}

	@Override
	public String toString() {
		return block + values.toString();
	}
}
