// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import eu.pb4.polymer.core.api.block.PolymerBlock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.component.ComponentContainer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;
	private final List<class_3222> players = new ArrayList<>();
	private final class_3215 chunkManager = new class_3215(this);
	/**
	 * A fixed 0, 64, 0 here, where Minecraft reads the spawn from the world's saved properties.
	 */
	private class_2338 spawnPos = new class_2338(0, 64, 0);
	private float spawnAngle;
	public final List<Map.Entry<class_6880<class_5712>, class_1297>> gameEvents = new ArrayList<>();

	public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
		super(registryKey, false);
		this.server = server;
	}

	@Override
	public MinecraftServer method_8503() {
		return server;
	}

	@Override
	public class_5455 method_30349() {
		return server.method_30611();
	}

	@Override
	public class_1928 method_8450() {
		return server.method_3767();
	}

	public class_3215 method_14178() {
		return chunkManager;
	}

	public class_2338 method_43126() {
		return spawnPos;
	}

	public float method_43127() {
		return spawnAngle;
	}

	@Override
	public List<class_3222> method_18456() {
		return players;
	}

	/**
	 * No weather, scheduled ticks or chunk loading run here, unlike Minecraft's world tick.
	 */
	public void method_18765(BooleanSupplier shouldKeepTicking) {
		time++;
		int speed = this.method_8450().method_20746(class_1928.field_19399).method_20763();
		for (Map.Entry<class_2338, class_2680> entry : new ArrayList<>(blockStates.entrySet())) {
			class_2248 block = entry.getValue().method_26204();
			// Each random-ticking block is ticked with chance speed in 4096, e.g. 3 in 4096 at
			// speed 3; Minecraft instead picks that many random positions in each 4096-block
			// section, which gives the same mean rate.
			if (block.field_23155.randomTicks && field_9229.method_43048(4096) < speed) block.method_9514(entry.getValue(), this, entry.getKey(), field_9229);
		}
		for (Map.Entry<class_2338, class_2586> entry : new ArrayList<>(blockEntities.entrySet())) {
			class_2680 state = this.method_8320(entry.getKey());
			if (state.method_26204() instanceof class_2237 provider) this.tickBlockEntity(provider, entry.getKey(), state, entry.getValue());
		}
		for (class_1297 entity : this.method_27909()) {
			if (entity.method_31481() || entity.method_37908() != this) continue;
			entity.field_6012++;
			entity.method_5773();
			if (entity instanceof class_1657) ComponentContainer.of(entity).tickServerComponents();
		}
		chunkManager.field_17254.method_18727();
	}

	@SuppressWarnings("unchecked")
	private <T extends class_2586> void tickBlockEntity(class_2237 provider, class_2338 pos, class_2680 state, T blockEntity) {
		class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
		if (ticker != null) ticker.tick(this, pos, state, blockEntity);
	}

	@Override
	public boolean method_8649(class_1297 entity) {
		super.method_8649(entity);
		chunkManager.field_17254.method_18701(entity);
		return true;
	}

	@Override
	void removeEntity(class_1297 entity) {
		super.removeEntity(entity);
		players.remove(entity);
		chunkManager.field_17254.method_18716(entity);
	}

	// Polymer swaps what each player is sent.
	@Override
	public boolean method_8501(class_2338 pos, class_2680 state) {
		if (!super.method_8501(pos, state)) return false;
		// The update goes to every player in this world, where Minecraft sends it only to players
		// tracking the chunk.
		for (class_3222 player : players) player.field_13987.method_14364(new class_2626(pos, state.method_26204() instanceof PolymerBlock block ? block.getPolymerBlockState(state, player) : state));
		return true;
	}

	public void method_18207(class_3222 player) {
		players.add(player);
		this.method_8649(player);
	}

	public void method_18770(class_3222 player, class_1297.class_5529 reason) {
		player.method_5650(reason);
	}

	private void sendToPlayersNear(double x, double y, double z, double distance, class_1657 except, class_2596<?> packet) {
		for (class_3222 player : players)
			if (player != except && player.method_19538().method_1025(new class_243(x, y, z)) < distance * distance) player.field_13987.method_14364(packet);
	}

	@Override
	public void method_8421(class_1297 entity, byte status) {
		class_2663 packet = new class_2663(entity.method_5628(), status);
		if (entity instanceof class_3222 player) player.field_13987.method_14364(packet);
		chunkManager.field_17254.sendToOtherNearbyPlayers(entity, packet);
	}

	@Override
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		this.sendToPlayersNear(x, y, z, volume > 1.0F ? 16.0F * volume : 16.0, except, new class_2767(sound, category, x, y, z, volume, pitch));
	}

	// Kept for tests, as game event listeners would hear them.
	@Override
	public void method_43276(class_6880<class_5712> event, class_243 emitterPos, class_1297 emitter) {
		gameEvents.add(new java.util.AbstractMap.SimpleEntry<>(event, emitter));
	}

	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
		class_2675 packet = new class_2675(particle, x, y, z, (float) deltaX, (float) deltaY, (float) deltaZ, (float) speed, count);
		int sent = 0;
		for (class_3222 player : players) {
			if (player.method_19538().method_1025(new class_243(x, y, z)) < 32 * 32) {
				player.field_13987.method_14364(packet);
				sent++;
			}
		}
		return sent;
	}
}
