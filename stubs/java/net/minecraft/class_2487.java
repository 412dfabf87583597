// Stand-in for Minecraft's NbtCompound (class_2487).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	/**
	 * Value is a record, so two UUID entries compare their int arrays by reference: compounds
	 * holding the same UUID bits are unequal unless they share one array. The game's int-array
	 * tags compare by contents.
	 */
	private record Value(byte type, Object value) implements class_2520 {
		@Override
		public byte method_10711() {
			return type;
		}

		@Override
		public String method_10714() {
			return toString();
		}

		@Override
		public String toString() {
			return value instanceof int[] a ? "[I;" + String.join(",", java.util.Arrays.stream(a).mapToObj(String::valueOf).toList()) + "]" : value + switch (type) {
				case 1 -> "b";
				case 4 -> "L";
				case 5 -> "f";
				case 6 -> "d";
				default -> "";
			};
		}
	}

	private void put(String key, int type, Object value) {
		entries.put(key, new Value((byte) type, value));
	}

	private Number number(String key) {
		return entries.get(key) instanceof Value v && v.value instanceof Number n ? n : 0;
	}

	public class_2520 method_10566(String key, class_2520 element) {
		return entries.put(key, element);
	}

	public void method_10556(String key, boolean value) {
		put(key, 1, (byte) (value ? 1 : 0));
	}

	public void method_10569(String key, int value) {
		put(key, 3, value);
	}

	public void method_10544(String key, long value) {
		put(key, 4, value);
	}

	public void method_10548(String key, float value) {
		put(key, 5, value);
	}

	public void method_10549(String key, double value) {
		put(key, 6, value);
	}

	public void method_25927(String key, UUID uuid) {
		long m = uuid.getMostSignificantBits(), l = uuid.getLeastSignificantBits();
		put(key, 11, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
	}

	public void method_10582(String key, String value) {
		entries.put(key, class_2519.method_23256(value));
	}

	public boolean method_10577(String key) {
		return number(key).byteValue() != 0;
	}

	public int method_10550(String key) {
		return number(key).intValue();
	}

	public long method_10537(String key) {
		return number(key).longValue();
	}

	public float method_10583(String key) {
		return number(key).floatValue();
	}

	public double method_10574(String key) {
		return number(key).doubleValue();
	}

	public boolean method_25928(String key) {
		return entries.get(key) instanceof Value v && v.value instanceof int[] a && a.length == 4;
	}

	public UUID method_25926(String key) {
		int[] a = (int[]) ((Value) entries.get(key)).value;
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	public String method_10558(String key) {
		return entries.get(key) instanceof class_2519 s ? s.value() : "";
	}

	public class_2487 method_10562(String key) {
		return entries.get(key) instanceof class_2487 c ? c : new class_2487();
	}

	public class_2499 method_10554(String key, int type) {
		return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type) ? l : new class_2499();
	}

	public Set<String> method_10541() {
		return entries.keySet();
	}

	public boolean method_10545(String key) {
		return entries.containsKey(key);
	}

	public boolean method_10573(String key, int type) {
		class_2520 e = entries.get(key);
		byte t = e == null ? 0 : e.method_10711();
		return t == type || type == 99 && t >= 1 && t <= 6;
	}

	@Override
	public byte method_10711() {
		return 10;
	}

	@Override
	public String method_10714() {
		return toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2487 c && entries.equals(c.entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}

	@Override
	public String toString() {
		return entries.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
	}
}
