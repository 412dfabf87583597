/*
 * Mod entry point that registers blocks, entities, commands, network payloads and event hooks, and
 * holds static state shared by the rest of the mod. On server start it opens a runtime void world
 * through Fantasy, keeps it in worldHandle, and loads ZerospaceConfig; getZerospace and every
 * config-backed accessor need that step first. Hooks single out the zerospace world: attacking one
 * block type there can respawn the player, item use is answered differently, and spell casts
 * return a different result. Portal targets switch between day and night settings by the UTC+1
 * hour, and gold, portals and night trades are saved by writing the config straight after each
 * change.
 */
package dev.louis.zerospace;

import com.mojang.logging.LogUtils;

import dev.louis.nebula.api.event.SpellCastCallback;
import dev.louis.nebula.api.spell.Spell;
import dev.louis.nebula.api.spell.SpellType;
import dev.louis.zerospace.accessor.ZerospacePlayer;
import dev.louis.zerospace.blocks.OracleBlock;
import dev.louis.zerospace.blocks.ResetBlock;
import dev.louis.zerospace.blocks.WarpBlock;
import dev.louis.zerospace.cca.ZerospaceComponents;
import dev.louis.zerospace.command.NPCCommands;
import dev.louis.zerospace.command.PortalCommand;
import dev.louis.zerospace.config.ZerospaceConfig;
import dev.louis.zerospace.entity.ControlableOrbEntity;
import dev.louis.zerospace.entity.DeathTrader;
import dev.louis.zerospace.entity.DungeonMaster;
import dev.louis.zerospace.entity.LastRebel;
import dev.louis.zerospace.entity.NightTrader;
import dev.louis.zerospace.item.ZerospaceItems;
import dev.louis.zerospace.networking.RiftUpdateS2CPacket;
import dev.louis.zerospace.spell.CrownOrbSpell;
import dev.louis.zerospace.trade.NightTrade;
import dev.louis.zerospace.world.DeathWorld;

import eu.pb4.polymer.core.api.entity.PolymerEntityUtils;
import eu.pb4.polymer.networking.api.PolymerNetworking;
import eu.pb4.polymer.networking.api.server.PolymerServerNetworking;
import eu.pb4.polymer.rsm.api.RegistrySyncUtils;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1267;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5454;
import net.minecraft.class_5712;
import net.minecraft.class_7134;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Range;
import org.slf4j.Logger;

import xyz.nucleoid.fantasy.Fantasy;
import xyz.nucleoid.fantasy.RuntimeWorldConfig;
import xyz.nucleoid.fantasy.RuntimeWorldHandle;
import xyz.nucleoid.fantasy.util.VoidChunkGenerator;

public class Zerospace implements ModInitializer {
	public static final String MOD_ID = "zerospace";

	public static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * Channel for the handshake registered with protocol version 1; isClientModded treats only
	 * version 1 on it as a modded client.
	 */
	public static final class_2960 HAS_ZEROSPACE_MOD = class_2960.method_60655(MOD_ID, "hasmod");

	/**
	 * Null until SERVER_STARTED fires, so getZerospace throws a NullPointerException if called
	 * earlier.
	 */
	private static RuntimeWorldHandle worldHandle;
	private static final class_2338 deathWorldPos = new class_2338(0, 100, 0);

	/**
	 * These blocks are registered in the static initializer, before onInitialize runs; ORACLE and
	 * RESET_BLOCK are then marked as server entries for registry sync.
	 */
	public static final class_2248 ORACLE = class_2246.method_9492("zerospace:oracle", new OracleBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_51368(class_2766.field_12653).method_9629(-1.0F, 3600000.0F).method_42327().method_26235((state, world, pos, type) -> class_2246.method_26114(state, world, pos, type))));
	public static final class_2248 WARP_BLOCK = class_2246.method_9492("zerospace:warp_block", new WarpBlock(class_4970.class_2251.method_9637().method_9634()));
	public static final class_2248 RESET_BLOCK = class_2246.method_9492("zerospace:reset_block", new ResetBlock(class_4970.class_2251.method_9637().method_9634().method_42327().method_26250()));
	public static final int RIFT_SIZE = 10;
	public static final int RIFT_HEIGHT = 550;
	/**
	 * Spans x from -16 to 16 (RIFT_SIZE + 6), y from 549 to 551 around RIFT_HEIGHT, and z from
	 * -3.3 to 3.3.
	 */
	public static class_238 RIFT_BOX = new class_238(new class_243(RIFT_SIZE + 6, RIFT_HEIGHT - 1, 3.3000000000000003), new class_243( -(RIFT_SIZE + 6), RIFT_HEIGHT + 1, -3.3000000000000003));

	public static final SpellType<? extends Spell> CROWN_SPELL_TYPE = SpellType.register(class_2960.method_60655("zerospace", "orb"), SpellType.Builder.create(CrownOrbSpell::new, 5).needsLearning(false));

	/**
	 * Created and read in the SERVER_STARTED hook; every config accessor below fails with a null
	 * config before then.
	 */
	private static ZerospaceConfig config;

	@Override
	public void onInitialize() {
		ZerospaceItems.init();
		RegistrySyncUtils.setServerEntry(class_7923.field_41175, ORACLE);
		RegistrySyncUtils.setServerEntry(class_7923.field_41175, RESET_BLOCK);

		// The orb entity type is registered under the id tracking_wither_skull and then passed to
		// Polymer's entity utilities.
		class_2378.method_10230(class_7923.field_41177, class_2960.method_60655(MOD_ID, "tracking_wither_skull"), ControlableOrbEntity.TYPE);
		PolymerEntityUtils.registerType(ControlableOrbEntity.TYPE);

		NPCCommands.register();
		AttackBlockCallback.EVENT.register((playerEntity, world, hand, pos, direction) -> {
			// Every path returns class_1269.field_5811, so this hook only adds side effects and
			// never changes the attack result.
			if (world.field_9236) return class_1269.field_5811;
			// Reacts only to a server player hitting a class_2246.field_10316 block inside the
			// zerospace world.
			if (world.method_8320(pos).method_26204() == class_2246.field_10316 && world.equals(getZerospace()) && playerEntity instanceof class_3222 player) {
				if (((ZerospacePlayer) player).canLeaveDeathworld()) {
					// The returned player is a new instance, and it is stored in its own
					// field_13987.field_14140 so that connection points at it.
					class_3222 respawnedPlayer = world.method_8503().method_3760().method_14556(player, true, class_1297.class_5529.field_27002);
					respawnedPlayer.field_13987.field_14140 = respawnedPlayer;
				} else {
					// Otherwise the remaining penalty is shown in seconds, ticks divided by 20 and
					// rounded: 130 ticks shows 7.
					player.method_43496(class_2561.method_43470(String.valueOf(Math.round(((ZerospacePlayer) player).getRemainingDeathPenaltyTick() / 20.f))).method_10862(class_2583.field_24360.method_10977(class_124.field_1079)));
				}
			}

			return class_1269.field_5811;
		});
		UseItemCallback.EVENT.register((player, world, hand) -> {
			// On worlds where method_8608 is true, and in every world other than zerospace, the
			// held stack passes through with method_22430.
			if (world.method_8608() || world != Zerospace.getZerospace()) return class_1271.method_22430(player.method_5998(hand));
			// Inside zerospace, a non-empty stack other than class_1802.field_8695 gets
			// method_22431; empty hands and that item fall through to method_22430.
			if (!player.method_5998(hand).method_7960() && !player.method_5998(hand).method_31574(class_1802.field_8695)) {
				return class_1271.method_22431(player.method_5998(hand));
			}

			return class_1271.method_22430(player.method_5998(hand));
		});

		PortalCommand.register();
		NightTrade.Command.init();
		WarpBlock.init();
		WarpBlock.Command.init();
		// Opening the world and loading the config wait for server start, because the runtime
		// world needs the running server.
		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			worldHandle = getRuntimeWorldHandle(server);
			config = new ZerospaceConfig();
			config.readConfig();
		});

		SpellCastCallback.EVENT.register((playerEntity, spell) -> {
			// Inside zerospace a cast returns class_1269.field_5814; elsewhere it returns
			// class_1269.field_5811.
			if (inZerospace(playerEntity)) {
				return class_1269.field_5814;
			} else {
				return class_1269.field_5811;
			}
		});

		EntityElytraEvents.CUSTOM.register((entity, tickElytra) -> {
			if (hasActiveWings(entity)) {
				// Looks one tick ahead; on the server, each tenth tick emits
				// class_5712.field_28158. For example, a method_6003 value of 9 gives 10, which
				// fires.
				int nextFallFlyingTick = entity.method_6003() + 1;
				if(!entity.method_37908().field_9236 && nextFallFlyingTick % 10 == 0) {
					entity.method_32876(class_5712.field_28158);
				}
				// Returns true only for players with active wings; every other entity gets false.
				return true;
			}
			return false;
		});

		class_2378.method_10230(class_7923.field_41177, class_2960.method_60655(MOD_ID, "night_trader"), NightTrader.TYPE);
		class_2378.method_10230(class_7923.field_41177, class_2960.method_60655(MOD_ID, "death_trader"), DeathTrader.TYPE);
		PolymerEntityUtils.registerType(NightTrader.TYPE);
		PolymerEntityUtils.registerType(DeathTrader.TYPE);
		// All four NPC types share the attribute set from createNPCAttributes.
		FabricDefaultAttributeRegistry.register(NightTrader.TYPE, createNPCAttributes());
		FabricDefaultAttributeRegistry.register(DeathTrader.TYPE, createNPCAttributes());
		class_2378.method_10230(class_7923.field_41177, class_2960.method_60655(MOD_ID, "last_rebel"), LastRebel.TYPE);
		class_2378.method_10230(class_7923.field_41177, class_2960.method_60655(MOD_ID, "dungeon_master"), DungeonMaster.TYPE);
		PolymerEntityUtils.registerType(LastRebel.TYPE, DungeonMaster.TYPE);
		FabricDefaultAttributeRegistry.register(LastRebel.TYPE, createNPCAttributes());
		FabricDefaultAttributeRegistry.register(DungeonMaster.TYPE, createNPCAttributes());

		// The version 1 here must match the comparison in isClientModded.
		PolymerNetworking.registerCommonSimple(HAS_ZEROSPACE_MOD, 1, class_9139.method_56431(null));
		PayloadTypeRegistry.playS2C().register(RiftUpdateS2CPacket.ID, RiftUpdateS2CPacket.PACKET_CODEC);
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Only clients that completed the handshake are sent the rift size and height.
			if (isClientModded(handler.field_14140)) sender.sendPacket(new RiftUpdateS2CPacket(RIFT_SIZE, RIFT_HEIGHT));
		});
	}

	/**
	 * A null player or a null connection counts as unmodded, and so does any reported version
	 * other than 1.
	 */
	public static boolean isClientModded(@Nullable class_3222 player) {
		if (player != null) {
			if (player.field_13987 != null) {
				int version = PolymerServerNetworking.getSupportedVersion(player.field_13987, HAS_ZEROSPACE_MOD);
				return version == 1;
			}
		}
		return false;
	}

	public static class_5132.class_5133 createNPCAttributes() {
		// Starts from the mob attribute builder and sets class_5134.field_23716 to
		// Double.MAX_VALUE.
		return class_1308.method_26828()
				.method_26868(class_5134.field_23716, Double.MAX_VALUE);
	}

	/**
	 * Called from the started hook; the world id zerospace:zerospace is reused on every start,
	 * with DeathWorld as the world class and a void generator on the minecraft:the_void biome.
	 */
	public RuntimeWorldHandle getRuntimeWorldHandle(MinecraftServer server) {
		Fantasy fantasy = Fantasy.get(server);

		class_2378<class_1959> registry = server.method_30611().method_30530(class_7924.field_41236);
		RuntimeWorldConfig runtimeWorldConfig = new RuntimeWorldConfig()
				.setDimensionType(class_7134.field_37668)
				.setDifficulty(class_1267.field_5801)
				.setGameRule(class_1928.field_19403, 0)
				.setWorldConstructor(DeathWorld::new)
				.setGenerator(new VoidChunkGenerator(registry.method_47983(registry.method_10223(class_2960.method_60654("the_void")))));
		return fantasy.getOrOpenPersistentWorld(class_2960.method_60655(MOD_ID, "zerospace"), runtimeWorldConfig);
	}

	/**
	 * Plays a sound at the entity's position, calls method_7388 on a server player's inventory,
	 * then moves the entity to the night destination coordinates; only x, y and z are passed, with
	 * no world.
	 */
	public static void reset(class_1297 entity) {
		entity.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_15016, class_3419.field_15248, 2.0f, 1.0f);
		if (entity instanceof class_3222 serverPlayer) {
			serverPlayer.method_31548().method_7388();
		}
		class_243 destination = getNightPortalDestination();
		entity.method_5859(destination.field_1352, destination.field_1351, destination.field_1350);
	}


	public static class_243 getNightPortalDestination() {
		return config.getNightPortalDestination();
	}

	public static boolean hasActiveWings(class_1309 entity) {
		if (entity instanceof class_1657 player) {
			return ZerospaceComponents.WING_STATE_KEY.get(player).hasActiveWings();
		}
		return false;
	}

	public static boolean hasWings(class_1309 entity) {
		if (entity instanceof class_1657 player) {
			return ZerospaceComponents.WING_STATE_KEY.get(player).hasWings();
		}
		return false;
	}

	public static class_5454 getPortalTargetFor(class_1297 entity) {
		// From 23:00 to 00:59 UTC+1 the night world and destination are used, otherwise the day
		// ones; velocity is zero and the entity keeps its rotation.
		class_3218 serverWorld = entity.method_5682().method_3847(isNight() ? config.getNightPortalWorld() : config.getPortalWorld());
		class_243 destination = isNight() ? config.getNightPortalDestination() : config.getPortalDestination();
		return new class_5454(serverWorld, destination, class_243.field_1353, entity.method_36454(), entity.method_36455(), class_5454.field_52245);
	}

	public static void setPortal(class_1937 world, class_243 destination) {
		// The new portal is saved at once, so it survives restarts.
		config.setPortal(world, destination);
		config.writeConfig();
	}

	public static boolean inZerospace(class_1297 entity) {
			// Where method_8608 is true, any dimension id in the zerospace namespace matches;
			// otherwise only the handle's exact world instance counts.
			if (entity.method_37908().method_8608()) {
				return entity.method_37908().method_27983().method_29177().method_12836().equals("zerospace");
			} else {
				return entity.method_37908() == getZerospace();
			}
	}

	public static class_3218 getZerospace() {
		return worldHandle.asWorld();
	}

	public static class_2338 getDeathRoomPos() {
		return deathWorldPos;
	}

	public static List<NightTrade> getNightTrades() {
		return config.getNightTrades();
	}

	/**
	 * There is no check on amount: negatives subtract, and sums beyond int range wrap. For
	 * example, gold 40 plus 15 stores and returns 55, and each call writes the config.
	 */
	public static int increaseGold(int amount) {
		int newGold = config.getGold() + amount;
		config.setGold(newGold);
		config.writeConfig();
		return newGold;
	}

	public static int getGold() {
		return config.getGold();
	}

	/**
	 * Any exception from set, such as an out-of-range slot, is printed and ignored, and the config
	 * is written either way.
	 */
	public static void setNightTrade(@Range(from = 0, to = 8) int slot, NightTrade nightTrade) {
		List<NightTrade> nightTrades = getNightTrades();
		try {
			nightTrades.set(slot, nightTrade);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		config.writeConfig();
	}

	public static NightTrade getNightTrade(@Range(from = 0, to = 8) int slot) {
		// Unlike setNightTrade, a bad slot throws to the caller.
		return getNightTrades().get(slot);
	}


	public static void reloadConfig() {
		config.readConfig();
	}

	public static void writeConfig() {
		config.writeConfig();
	}


	public static boolean isNight() {
		// Uses a fixed UTC+1 offset whatever the server's timezone, so hours 23 and 0 make night
		// run from 23:00 to 00:59.
		LocalTime localTime = LocalTime.now(ZoneId.of("UTC+1"));
		int hour = localTime.getHour();
		return hour == 23 || hour == 0;
	}

	public static boolean isStoryItem(class_1799 item) {
		return isStoryItem(item.method_7909());
	}

	public static boolean isStoryItem(class_1792 item) {
		// Membership is tested through the item's registry entry, so it follows the loaded tag
		// data.
		return item.method_40131().method_40220(ZerospaceTags.STORY_ITEMS);
	}

}
