// Starting the server registers the mod's content, applies its mixins and writes its default config files.
package dev.louis.zerospace.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import dev.louis.zerospace.trade.NightTrade;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ServerStartTest {
	@Test
	void startRegistersContentAppliesMixinsAndWritesDefaultConfigs() throws Exception {
		// TestServer.get deletes the game directory before the first start, so the config files
		// read below are the freshly written defaults.
		MinecraftServer server = TestServer.get();
		assertRegistered(class_7923.field_41175, "zerospace:oracle", "zerospace:reset_block");
		// zerospace:reset_block must appear in both the first and the second registry.
		assertRegistered(class_7923.field_41178, "zerospace:crown", "zerospace:goggles", "zerospace:reset_block");
		assertRegistered(class_7923.field_41177, "zerospace:night_trader", "zerospace:death_trader", "zerospace:tracking_wither_skull");

		var damageTypes = server.method_30002().method_48963().field_42296;
		// A damage source of type field_42329 carries 2400 zerospace ticks by default.
		assertEquals(2400, new class_1282(damageTypes.method_40290(class_8111.field_42329)).getZerospaceTicks());

		Path config = TestServer.gameDir().resolve("config").resolve("zerospace");
		JsonArray trades = read(config.resolve("trades.json")).getAsJsonArray();
		assertEquals(9, trades.size());
		for (JsonElement trade : trades) {
			// getOrThrow raises an IllegalStateException with the decode error. The entry's JSON
			// is the assertion message, so a failing entry is named.
			NightTrade decoded = NightTrade.CODEC.parse(JsonOps.INSTANCE, trade).getOrThrow(IllegalStateException::new);
			assertTrue(decoded.prices().isEmpty() && decoded.soldItem().method_7960(), trade.toString());
		}
		assertEquals(0, read(config.resolve("gold.json")).getAsInt());
		JsonArray portal = read(config.resolve("holeportal.json")).getAsJsonArray();
		// holeportal.json pairs (0, 100, 0) in the overworld with (0, 164, 0) in zerospace, the
		// same spots WorldTest expects.
		assertEquals("minecraft:overworld", portal.get(0).getAsString());
		assertEquals(JsonParser.parseString("[0.0,100.0,0.0]"), portal.get(1));
		assertEquals("zerospace:zerospace", portal.get(2).getAsString());
		assertEquals(JsonParser.parseString("[0.0,164.0,0.0]"), portal.get(3));
	}

	private static <T> void assertRegistered(class_2378<T> registry, String... ids) {
		// A defaulted registry answers a missing id with its default entry, so the id must come back.
		for (String id : ids) assertEquals(class_2960.method_60654(id), registry.method_10221(registry.method_10223(class_2960.method_60654(id))));
	}

	/**
	 * The whole file is parsed as one JSON value.
	 */
	private static JsonElement read(Path file) throws Exception {
		return JsonParser.parseString(Files.readString(file));
	}
}
