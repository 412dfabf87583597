// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	/**
	 * Components are neither written nor read, unlike Minecraft's codec.
	 */
	private static final Codec<class_1799> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			class_2960.field_25139.fieldOf("id").forGetter(stack -> class_7923.field_41178.method_10221(stack.method_7909())),
			Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947)
	).apply(instance, (id, count) -> new class_1799(class_7923.field_41178.method_10223(id), count)));
	public static final Codec<class_1799> field_49266 = new Codec<>() {
		public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
			return ops.getMap(input).flatMap(map -> map.isEmpty() ? DataResult.success(field_8037) : CODEC.parse(ops, input));
		}

		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
			return stack.method_7960() ? DataResult.success(ops.createMap(Map.of())) : CODEC.encodeStart(ops, stack);
		}
	};
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public boolean method_7960() {
		return item == null || item == class_1802.field_8162 || count <= 0;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public void method_7933(int amount) {
		method_7939(count + amount);
	}

	public void method_7934(int amount) {
		method_7933(-amount);
	}

	public int method_7914() {
		return method_7909().method_7882();
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public boolean method_31573(class_6862<class_1792> tag) {
		return method_7909().method_40131().method_40220(tag);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type) {
		return (T) components.get(type);
	}

	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		T value = method_57824(type);
		return value != null ? value : fallback;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) {
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	public int method_7919() {
		// Not clamped to the item's durability, unlike Minecraft.
		return method_58695(class_9334.field_49629, 0);
	}

	public class_2561 method_7964() {
		class_2561 name = method_57824(class_9334.field_49631);
		return name != null ? name : method_7909().method_7848();
	}

	public boolean method_7958() {
		return method_7909().method_7886(this);
	}

	public class_1799 method_7972() {
		if (method_7960()) return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public class_1799 method_7971(int amount) {
		int n = Math.min(amount, method_7947());
		class_1799 split = method_7972();
		split.method_7939(n);
		method_7934(n);
		return split;
	}

	public class_1269 method_7981(class_1838 context) {
		return method_7909().method_7884(context);
	}

	public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
		return method_7909().method_7836(world, user, hand);
	}

	public class_1799 method_7910(class_1937 world, class_1309 user) {
		return method_7909().method_7861(this, world, user);
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
	}

	// Like the codec, keeps the item id and count only.
	public class_2520 method_57358(class_7225.class_7874 registries) {
		if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
		class_2487 nbt = new class_2487();
		nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
		nbt.method_10569("count", count);
		return nbt;
	}

	public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
		// A missing count reads as 0 and gives an empty stack; Minecraft defaults it to 1.
		return nbt.method_10545("id") ? new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(nbt.method_10558("id"))), nbt.method_10550("count")) : field_8037;
	}

	@Override
	public String toString() {
		return method_7947() + " " + method_7909();
	}
}
