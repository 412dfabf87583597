// Stand-in for Minecraft's World (class_1937).
package net.minecraft;

import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
	public static final Codec<class_5321<class_1937>> field_25178 = class_5321.method_39154(class_7924.field_41223);
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("overworld"));
	public final boolean field_9236;
	public final class_5819 field_9229 = class_5819.method_43047();
	private final class_5321<class_1937> registryKey;
	protected final Int2ObjectMap<class_1297> entities = new Int2ObjectLinkedOpenHashMap<>();
	protected final Map<class_2338, class_2680> blockStates = new HashMap<>();
	protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	protected long time;

	protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
		this.registryKey = registryKey;
		this.field_9236 = isClient;
	}

	public class_5321<class_1937> method_27983() {
		return registryKey;
	}

	public long method_8510() {
		return time;
	}

	public abstract class_5455 method_30349();

	public abstract class_1928 method_8450();

	public class_8109 method_48963() {
		return new class_8109(this.method_30349());
	}

	@Override
	public boolean method_8608() {
		return field_9236;
	}

	@Override
	public class_5819 method_8409() {
		return field_9229;
	}

	/**
	 * Fixed at -64 in this stub, unlike Minecraft, where the bottom of a world comes from its
	 * dimension type.
	 */
	public int method_31607() {
		return -64;
	}

	/**
	 * Fixed at 320 in this stub, unlike Minecraft, where this limit comes from the world's
	 * dimension type.
	 */
	public int method_31600() {
		return 320;
	}

	@Override
	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = blockStates.get(pos);
		return state != null ? state : class_2246.field_10124.method_9564();
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		class_2680 old = this.method_8320(pos);
		if (old == state) return false;
		if (state.method_26204() == class_2246.field_10124) blockStates.remove(pos);
		else blockStates.put(pos, state);
		if (old.method_26204() != state.method_26204()) {
			blockEntities.remove(pos);
			if (state.method_26204() instanceof class_2237 provider) {
				class_2586 blockEntity = provider.method_10123(pos, state);
				if (blockEntity != null) {
					blockEntities.put(pos, blockEntity);
					blockEntity.method_31662(this);
				}
			}
		}
		for (class_2350 direction : class_2350.values()) {
			class_2338 neighborPos = pos.method_10093(direction);
			class_2680 neighbor = this.method_8320(neighborPos);
			this.method_8501(neighborPos, neighbor.method_26204().method_9559(neighbor, class_2350.values()[direction.ordinal() ^ 1], state, this, neighborPos, pos));
		}
		return true;
	}

	@Override
	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	/**
	 * The heightmap type is ignored in this stub, and any stored block counts, while Minecraft
	 * picks blocks by the heightmap's own rule.
	 */
	public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
		for (int y = this.method_31600() - 1; y >= this.method_31607(); y--)
			if (blockStates.containsKey(new class_2338(x, y, z))) return y + 1;
		return this.method_31607();
	}

	public Iterable<class_1297> method_27909() {
		return new ArrayList<>(entities.values());
	}

	public boolean method_8649(class_1297 entity) {
		entities.put(entity.method_5628(), entity);
		return true;
	}

	void removeEntity(class_1297 entity) {
		entities.remove(entity.method_5628());
	}

	public abstract List<? extends class_1657> method_18456();

	public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
		List<T> result = new ArrayList<>();
		for (class_1297 entity : entities.values())
			if (entityClass.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(entityClass.cast(entity))) result.add(entityClass.cast(entity));
		return result;
	}

	public class_1657 method_18460(class_1297 entity, double maxDistance) {
		class_1657 closest = null;
		double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
		for (class_1657 player : this.method_18456()) {
			double d = player.method_5858(entity);
			if (!player.method_7325() && player.method_5805() && d < best) {
				best = d;
				closest = player;
			}
		}
		return closest;
	}

	public <T extends class_1309> T method_21726(Class<? extends T> entityClass, class_4051 targetPredicate, class_1309 entity, double x, double y, double z, class_238 box) {
		T closest = null;
		double best = Double.MAX_VALUE;
		for (T candidate : this.method_8390(entityClass, box, e -> true)) {
			double d = candidate.method_19538().method_1025(new class_243(x, y, z));
			if (targetPredicate.method_18419(entity, candidate) && d < best) {
				best = d;
				closest = candidate;
			}
		}
		return closest;
	}

	public void method_8421(class_1297 entity, byte status) {
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
	}

	@Override
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		this.method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
	}

	@Override
	public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) {
	}

	public void method_43276(class_6880<class_5712> event, class_243 emitterPos, class_1297 emitter) {
	}

	// Damages the entities in reach, less with distance, and returns the explosion.
	public class_1927 method_55117(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_7867 explosionSourceType) {
		// This stub ignores createFire and the source type, breaks no blocks, pushes no entities
		// and skips block cover when weighing exposure, unlike Minecraft's explosions.
		class_1927 explosion = new class_1927(this, entity, x, y, z, power);
		double reach = power * 2.0;
		for (class_1297 target : this.method_8390(class_1297.class, new class_238(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach), e -> true)) {
			double w = Math.sqrt(target.method_19538().method_1025(new class_243(x, y, z))) / reach;
			if (w <= 1.0 && behavior.method_29554(explosion, target)) {
				double exposure = 1.0 - w;
				target.method_5643(damageSource, (float) ((exposure * exposure + exposure) / 2.0 * 7.0 * reach + 1.0));
			}
		}
		return explosion;
	}

	public enum class_7867 {
		field_40890
	}
}
