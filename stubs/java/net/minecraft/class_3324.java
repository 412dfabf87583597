// Stand-in for Minecraft's PlayerManager (class_3324).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import eu.pb4.polymer.networking.api.server.PolymerServerNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
	private final MinecraftServer field_14360;
	private final List<class_3222> field_14351 = new ArrayList<>();
	private final Map<UUID, class_3222> field_14354 = new HashMap<>();
	private final Map<UUID, Integer> operators = new HashMap<>();

	public class_3324(MinecraftServer server) {
		this.field_14360 = server;
	}

	// Stand-in for onPlayerConnect over an in-memory connection: the player gets a network handler,
	// an operator level (0 = none) and joins the overworld at its spawn.
	public class_3222 connectPlayer(GameProfile profile, int opLevel) {
		return connectPlayer(profile, opLevel, Map.of());
	}

	public class_3222 connectPlayer(GameProfile profile, int opLevel, Map<class_2960, int[]> clientVersions) {
		class_3222 player = new class_3222(field_14360, field_14360.method_30002(), profile);
		class_3244 handler = new class_3244(field_14360, player);
		PolymerServerNetworking.handshake(handler, clientVersions);
		if (opLevel > 0) operators.put(profile.getId(), opLevel);
		field_14351.add(player);
		field_14354.put(player.method_5667(), player);
		// Every player gets the full list here, where Minecraft sends other players only the new
		// entry and the newcomer the full list.
		class_2703 playerList = new class_2703(EnumSet.of(class_2703.class_5893.field_29136, class_2703.class_5893.field_29139), field_14351);
		for (class_3222 other : field_14351) other.field_13987.method_14364(playerList);
		player.method_51469().method_18207(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, handler::method_14364, field_14360);
		return player;
	}

	public void method_14611(class_3222 player) {
		player.method_14231();
		// The player's data is not saved here, unlike Minecraft.
		player.method_51469().method_18770(player, class_1297.class_5529.field_27001);
		field_14351.remove(player);
		field_14354.remove(player.method_5667());
		for (class_3222 other : field_14351) other.field_13987.method_14364(new class_7828(List.of(player.method_5667())));
	}

	public List<class_3222> method_14571() {
		return field_14351;
	}

	public class_3222 method_14602(UUID uuid) {
		return field_14354.get(uuid);
	}

	public class_3222 method_14566(String name) {
		for (class_3222 player : field_14351) if (player.method_7334().getName().equalsIgnoreCase(name)) return player;
		return null;
	}

	public int method_38651() {
		return 10;
	}

	public boolean method_14569(GameProfile profile) {
		return operators.containsKey(profile.getId());
	}

	public int getOperatorLevel(GameProfile profile) {
		return operators.getOrDefault(profile.getId(), 0);
	}

	public class_3222 method_14556(class_3222 player, boolean alive, class_1297.class_5529 removalReason) {
		this.field_14351.remove(player);
		player.method_51469().method_18770(player, removalReason);
		class_5454 teleportTarget = player.method_60590(alive, class_5454.field_52245);
		class_3218 world = teleportTarget.world();
		class_3222 newPlayer = new class_3222(this.field_14360, world, player.method_7334());
		newPlayer.field_13987 = player.field_13987;
		newPlayer.method_14203(player, alive);
		newPlayer.method_5838(player.method_5628());
		if (!teleportTarget.missingRespawnBlock()) newPlayer.method_60592(player);
		class_243 pos = teleportTarget.pos();
		newPlayer.method_5641(pos.field_1352, pos.field_1351, pos.field_1350, teleportTarget.yaw(), teleportTarget.pitch());
		class_2338 spawnPos = world.method_43126();
		newPlayer.field_13987.method_14364(new class_2759(spawnPos, world.method_43127()));
		newPlayer.field_13987.method_14363(newPlayer.method_23317(), newPlayer.method_23318(), newPlayer.method_23321(), newPlayer.method_36454(), newPlayer.method_36455());
		world.method_18207(newPlayer);
		this.field_14351.add(newPlayer);
		this.field_14354.put(newPlayer.method_5667(), newPlayer);
		newPlayer.method_6033(newPlayer.method_6032());
		return newPlayer;
	}
}
