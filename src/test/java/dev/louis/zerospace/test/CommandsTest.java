// Issue 3: the operator commands typed through the server's dispatcher, from the console and from players.
package dev.louis.zerospace.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.SessionServer;
import com.mojang.authlib.properties.Property;
import com.mojang.serialization.JsonOps;
import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.entity.NPCEntity;
import dev.louis.zerospace.entity.NightTrader;
import dev.louis.zerospace.trade.NightTrade;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7439;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/**
 * All tests share one server; each test that edits a config file under CONFIG saves its old text
 * first and then writes it back and runs reloadConfig, so the next test reads the original
 * settings.
 */
class CommandsTest {
	static final MinecraftServer S = TestServer.get();
	static final Path CONFIG = TestServer.gameDir().resolve("config").resolve("zerospace");

	static class_3222 join(String name, int level) {
		class_3222 p = S.method_3760().connectPlayer(new GameProfile(UUID.randomUUID(), name), level);
		// Every joined player stands at (1000, 70, 5); setPortalEndSavesSourcePosition expects
		// exactly this position in its reply.
		p.method_5859(1000, 70, 5);
		return p;
	}

	static int run(class_3222 p, String line) throws Exception {
		// Runs the line straight through the dispatcher, returning the command's result and
		// throwing on parse errors; a null player means the server's own command source.
		return S.method_3734().method_9235().execute(line, p == null ? S.method_3739() : p.method_5671());
	}

	static void type(class_3222 p, String line) {
		// Goes through method_44252, after which the refusal tests find range errors and "Unknown
		// command" as chat messages sent to the player.
		S.method_3734().method_44252(p.method_5671(), line);
	}

	static List<String> chat(class_3222 p) {
		return p.field_13987.sentPackets.stream().filter(class_7439.class::isInstance).map(m -> ((class_7439) m).content().getString()).toList();
	}

	static String last(class_3222 p) {
		// Fails with an exception if the player has received no chat message yet.
		List<String> c = chat(p);
		return c.get(c.size() - 1);
	}

	static NPCEntity npc() {
		// A NightTrader is spawned at (1000, 70, 0) to give the NPC commands a real NPCEntity
		// target.
		NightTrader n = NightTrader.TYPE.method_5883(S.method_30002());
		n.method_5859(1000, 70, 0);
		S.method_30002().method_8649(n);
		return n;
	}

	@Test
	void reloadConfigRereadsFilesAndTellsOperators() throws Exception {
		class_3222 op = join("cmdOpReload", 4);
		Path gold = CONFIG.resolve("gold.json");
		String before = Files.readString(gold);
		Files.writeString(gold, "1234");
		// A reload from the console returns 1, picks up the value 1234 from gold.json, and sends
		// the operator the reload notice.
		assertEquals(1, run(null, "zerospace reloadConfig"));
		assertEquals(1234, Zerospace.getGold());
		assertEquals("[Server: Zerospace Config was reloaded]", last(op));
		Files.writeString(gold, before);
		run(null, "zerospace reloadConfig");
		op.field_13987.method_52396(class_2561.method_43470(""));
	}

	@Test
	void setPortalEndSavesSourcePosition() throws Exception {
		class_3222 op = join("cmdOpPortal", 4);
		Path file = CONFIG.resolve("holeportal.json");
		String before = Files.readString(file);
		type(op, "zerospace setPortalEnd");
		// The reply and holeportal.json both carry the operator's position and dimension; the file
		// holds the dimension id followed by an [x, y, z] array.
		assertEquals("Portal set to (1000.0, 70.0, 5.0) in minecraft:overworld.", last(op));
		var portal = JsonParser.parseString(Files.readString(file)).getAsJsonArray();
		assertEquals("minecraft:overworld", portal.get(0).getAsString());
		assertEquals(JsonParser.parseString("[1000.0,70.0,5.0]"), portal.get(1));
		Files.writeString(file, before);
		run(null, "zerospace reloadConfig");
		op.field_13987.method_52396(class_2561.method_43470(""));
	}

	@Test
	void addTradeStoresHeldStackAndRemoveTradeEmptiesSlot() throws Exception {
		class_3222 op = join("cmdOpTrade", 4);
		op.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8197, 3));
		type(op, "addTrade 8 minecraft:gold_ingot 5 minecraft:glass 2");
		// Shrinking the held stack by 1 after the command must leave the stored trade at count 3.
		op.method_6047().method_7934(1);
		assertEquals(3, Zerospace.getNightTrade(8).soldItem().method_7947());
		// The saved trade at index 8 of trades.json is decoded with NightTrade.CODEC and must give
		// back both prices and the sold item.
		var saved = JsonParser.parseString(Files.readString(CONFIG.resolve("trades.json"))).getAsJsonArray().get(8);
		NightTrade trade = NightTrade.CODEC.parse(JsonOps.INSTANCE, saved).getOrThrow(IllegalStateException::new);
		assertEquals("minecraft:gold_ingot 5", stack(trade.prices().get(0)));
		assertEquals("minecraft:glass 2", stack(trade.prices().get(1)));
		assertEquals(stack(new class_1799(class_1802.field_8197, 3)), stack(trade.soldItem()));
		NightTrade four = Zerospace.getNightTrade(4);
		// The same command from the console returns 0, and the trade object in slot 4 stays the
		// very same instance.
		assertEquals(0, run(null, "addTrade 4 minecraft:gold_ingot 1 minecraft:glass 1"));
		assertSame(four, Zerospace.getNightTrade(4));
		type(op, "removeTrade 8");
		assertTrue(Zerospace.getNightTrade(8).soldItem().method_7960());
		// After removeTrade the saved soldItem of slot 8 is an empty JSON object.
		assertEquals("{}", JsonParser.parseString(Files.readString(CONFIG.resolve("trades.json"))).getAsJsonArray().get(8).getAsJsonObject().get("soldItem").toString());
		op.field_13987.method_52396(class_2561.method_43470(""));
	}

	static String stack(class_1799 s) {
		return class_7923.field_41178.method_10221(s.method_7909()) + " " + s.method_7947();
	}

	@Test
	void npcCommandsEditVoiceLinesNameColorAndSkin() throws Exception {
		class_3222 op = join("cmdOpNpc", 4);
		NPCEntity npc = npc();
		String id = npc.method_5667().toString();
		try (SessionServer sessions = new SessionServer()) {
			// The mod reads the session server address from this property, so setSkin looks up
			// profiles on the local SessionServer; finally clears it.
			System.setProperty("zerospace.sessionServer", sessions.address());
			type(op, "setChatColor " + id + " red");
			assertEquals("Set color to: THIS COLOR", last(op));
			type(op, "addVoiceLine " + id + " \"Hello there\"");
			// Voice lines are accepted both as a quoted string and as JSON text, and the line
			// added after setChatColor red carries color 0xFF5555.
			type(op, "addVoiceLine " + id + " {\"text\":\"Bye\"}");
			assertEquals(0xFF5555, npc.getVoiceLines().get(0).method_10866().method_10973().method_27716());
			type(op, "removeVoiceLine " + id + " 0");
			assertEquals("Removed: 0", last(op));
			assertEquals(1, run(op, "getVoiceLines " + id));
			assertEquals(List.of("Voice Lines:", "0: Bye"), chat(op).subList(chat(op).size() - 2, chat(op).size()));
			type(op, "setCustomName " + id + " {\"text\":\"Bob\"}");
			assertEquals("Bob", npc.method_5797().getString());
			GameProfile skin = new GameProfile(UUID.randomUUID(), "skinOwner");
			skin.getProperties().put("textures", new Property("textures", "tex64", "sig64"));
			sessions.add(skin);
			type(op, "setSkin " + id + " " + skin.getId());
			assertEquals("Skin should be set!", last(op));
			class_2487 nbt = new class_2487();
			// The skin shows up in the saved NBT only later, so the loop ticks the server every 20
			// ms until the signature is "sig64" or 5 seconds have passed.
			for (long end = System.currentTimeMillis() + 5000; !"sig64".equals(npc.method_5647(nbt).method_10558("signature")) && System.currentTimeMillis() < end; Thread.sleep(20)) S.method_3748(() -> true);
			assertEquals("tex64", nbt.method_10558("texture"));
			assertEquals("sig64", nbt.method_10558("signature"));
		} finally {
			System.clearProperty("zerospace.sessionServer");
			npc.method_5650(class_1297.class_5529.field_26999);
			op.field_13987.method_52396(class_2561.method_43470(""));
		}
	}

	@Test
	void refusedArgumentsPermissionsAndNonNpcTargets() throws Exception {
		class_3222 op = join("cmdOpErr", 4);
		class_3222 guest = join("cmdGuest", 3);
		NPCEntity npc = npc();
		String id = npc.method_5667().toString();
		// A player with level 3 gets "Unknown command" for both lines, so these commands need
		// level 4.
		type(guest, "zerospace reloadConfig");
		type(guest, "getVoiceLines " + id);
		assertEquals(List.of("Unknown command at position 0: <--[HERE]", "Unknown command at position 0: <--[HERE]"), chat(guest));
		// Slot 9 is refused with "not be more than 8", and each of the next two lines holds a 0
		// among its numbers and is refused with "not be less than 1".
		type(op, "addTrade 9 minecraft:gold_ingot 1 minecraft:glass 1");
		assertTrue(last(op).startsWith("Integer must not be more than 8, found 9"), last(op));
		type(op, "addTrade 0 minecraft:gold_ingot 0 minecraft:glass 1");
		assertTrue(last(op).startsWith("Integer must not be less than 1, found 0"), last(op));
		type(op, "addTrade 0 minecraft:gold_ingot 1 minecraft:glass 0");
		assertTrue(last(op).startsWith("Integer must not be less than 1, found 0"), last(op));
		type(op, "removeTrade 9");
		assertTrue(last(op).startsWith("Integer must not be more than 8, found 9"), last(op));
		// An NPC with no voice lines returns 0 and replies "No Voice Lines!".
		assertEquals(0, run(op, "getVoiceLines " + id));
		assertEquals("No Voice Lines!", last(op));
		type(op, "setChatColor " + id + " reset");
		// The color "reset" is refused with the combined message for a missing NPC or an invalid
		// color.
		assertEquals("No NPC or Color is invalid!", last(op));
		// Targets that are players, by name or @s, are refused with "No NPC!", and setSkin on such
		// a target returns 0.
		type(op, "getVoiceLines cmdGuest");
		assertEquals("No NPC!", last(op));
		type(op, "addVoiceLine @s \"x\"");
		assertEquals("No NPC!", last(op));
		assertEquals(0, run(op, "setSkin cmdGuest " + UUID.randomUUID()));
		assertEquals("No NPC!", last(op));
		npc.method_5650(class_1297.class_5529.field_26999);
		guest.field_13987.method_52396(class_2561.method_43470(""));
		op.field_13987.method_52396(class_2561.method_43470(""));
	}
}
