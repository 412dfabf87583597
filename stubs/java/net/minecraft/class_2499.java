// Stand-in for Minecraft's NbtList (class_2499).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * set and remove throw here; the game's list supports both.
 */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> list = new ArrayList<>();

	@Override
	public class_2520 get(int i) {
		return list.get(i);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public void add(int i, class_2520 e) {
		if (!list.isEmpty() && e.method_10711() != method_10601()) throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + method_10601());
		list.add(i, e);
	}

	public byte method_10601() {
		return list.isEmpty() ? 0 : list.get(0).method_10711();
	}

	@Override
	public byte method_10711() {
		return 9;
	}

	@Override
	public String method_10714() {
		return toString();
	}

	@Override
	public String toString() {
		return "[" + String.join(",", list.stream().map(Object::toString).toList()) + "]";
	}
}
