// Issue 4: NPCs shown as players, their voice lines, the night trader's shop and the death trader.
package dev.louis.zerospace.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.test.TestServer;
import dev.louis.zerospace.trade.NightTrade;
import eu.pb4.polymer.core.api.entity.PolymerEntityUtils;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/**
 * Every test uses the shared test server, joins players with their own names at their own x
 * coordinates (2000 to 2700), and discards its entities and disconnects its players at the end so
 * that tests do not overlap.
 */
class NpcTest {
	final MinecraftServer s = TestServer.get();

	@Test
	void npcIsSeenAsPlayerSpeaksWaitsFacesNearestAndTakesNoDamage() {
		var w = s.method_30002();
		// The NPC is 3 blocks from the player, close enough to turn towards them; in npcRefusals a
		// master 9 blocks away keeps yaw 0.
		var npc = spawn(DungeonMaster.TYPE, w, 2003, 64, 0);
		npc.addVoiceLines(class_2561.method_43470("hello"));
		var p = join("npcs_a", w, 2000, 64, 0);
		tick(1);
		List<class_2596<?>> sent = new ArrayList<>();
		// Bundle packets are expanded into their parts, so the indexes below compare packet order
		// across the bundle boundary.
		for (var x : p.field_13987.sentPackets) if (x instanceof class_8042 b) b.method_48324().forEach(sent::add); else sent.add(x);
		int list = -1, spawned = -1;
		for (int i = 0; i < sent.size(); i++) {
			if (sent.get(i) instanceof class_2703 l && l.method_46329().get(0).profileId().equals(npc.method_5667())) list = i;
			if (sent.get(i) instanceof class_2604 e && e.entityId() == npc.method_5628() && e.entityType() == class_1299.field_6097) spawned = i;
			// Every tracker update for the NPC must carry the byte 0x7F among its tracked values.
			if (sent.get(i) instanceof class_2739 d && d.id() == npc.method_5628()) assertTrue(d.trackedValues().stream().anyMatch(v -> Byte.valueOf((byte) 0x7F).equals(v.value())));
		}
		// The list entry for the NPC's UUID must be sent before the spawn packet of type
		// field_6097; the check also fails when either packet is missing, because list < spawned
		// needs spawned > 0.
		assertTrue(list >= 0 && list < spawned);
		assertEquals(90, npc.method_36454(), 0.01);
		int el = element(p, npc);
		// The first click yields "hello"; a click 39 ticks later adds nothing, and one tick after
		// that, 40 in all, a click adds a second chat message.
		click(p, el, class_1268.field_5808);
		tick(39);
		click(p, el, class_1268.field_5808);
		assertEquals(List.of("hello"), chats(p));
		tick(1);
		click(p, el, class_1268.field_5808);
		assertEquals(2, chats(p).size());
		// A null hand is sent for a hit; the NPC's health must stay at 20.
		click(p, el, null);
		assertEquals(20, npc.method_6032());
		// Moving the player 700 blocks away must, within one tick, send a class_7828 naming the
		// NPC's UUID.
		p.method_5859(2700, 64, 0);
		tick(1);
		assertTrue(p.field_13987.sentPackets.contains(new class_7828(List.of(npc.method_5667()))));
		npc.method_31472();
		p.field_13987.method_52396(class_2561.method_43473());
	}

	@Test
	void npcDataSurvivesSaveAndLoad() {
		var npc = DungeonMaster.TYPE.method_5883(s.method_30002());
		npc.addVoiceLines(class_2561.method_43470("hi"));
		npc.setTextColor(0x123456);
		npc.setTexture("tex", "sig");
		npc.setNPCName(class_2561.method_43470("Bob"));
		// The reloaded entity's saved NBT must equal the original string for string, so voice
		// lines, color, texture with signature and name all survive the round trip.
		var nbt = npc.method_5647(new class_2487());
		var loaded = DungeonMaster.TYPE.method_5883(s.method_30002());
		loaded.method_5651(nbt);
		assertEquals(npc.getVoiceLines(), loaded.getVoiceLines());
		assertEquals(nbt.toString(), loaded.method_5647(new class_2487()).toString());
	}

	@Test
	void lastRebelAndDungeonMasterAreRegisteredNpcTypes() {
		assertSame(LastRebel.TYPE, class_7923.field_41177.method_10223(class_2960.method_60655("zerospace", "last_rebel")));
		assertSame(DungeonMaster.TYPE, class_7923.field_41177.method_10223(class_2960.method_60655("zerospace", "dungeon_master")));
		for (var type : List.of(LastRebel.TYPE, DungeonMaster.TYPE)) {
			// Each type must be a registered Polymer entity type and also have a default attribute
			// entry.
			assertTrue(PolymerEntityUtils.isRegisteredEntityType(type));
			assertNotNull(FabricDefaultAttributeRegistry.get(type));
		}
	}

	@Test
	void nightTraderShopSellsWhatThePlayerCanPay() {
		// Price is 2 of field_8695 plus 1 of field_8280; the player holds 3 and 1, so one purchase
		// is possible and a second is not.
		var trade = new NightTrade(List.of(new class_1799(class_1802.field_8695, 2), new class_1799(class_1802.field_8280, 1)), new class_1799(class_1802.field_8301));
		Zerospace.setNightTrade(8, trade);
		try {
			var w = s.method_30002();
			var p = join("npcs_shop", w, 2200, 64, 0);
			p.method_31548().method_7394(new class_1799(class_1802.field_8695, 3));
			p.method_31548().method_7394(new class_1799(class_1802.field_8280, 1));
			var t = spawn(NightTrader.TYPE, w, 2200, 64, 2);
			tick(1);
			click(p, element(p, t), class_1268.field_5808);
			var h = p.field_7512;
			// Each lore line reads "<color> <held> / <needed> <item key>": green while the player
			// holds enough, red otherwise.
			assertEquals(List.of("green 3 / 2 item.minecraft.gold_ingot", "green 1 / 1 item.minecraft.glass"), lore(h));
			// A click on slot 8 of the open handler, button 0, action field_7790; the same packet
			// is sent twice.
			var slot = new class_2813(h.field_7763, 0, 8, 0, class_1713.field_7790, class_1799.field_8037, new Int2ObjectOpenHashMap<>());
			p.field_13987.method_12076(slot);
			// After the first purchase 3-2=1 and 1-1=0 remain and one sold item is gained, while
			// the trade's own stack still has count 1.
			assertEquals(List.of(1, 0, 1), List.of(count(p, class_1802.field_8695), count(p, class_1802.field_8280), count(p, class_1802.field_8301)));
			assertEquals(1, trade.soldItem().method_7947());
			assertEquals(List.of("red 1 / 2 item.minecraft.gold_ingot", "red 0 / 1 item.minecraft.glass"), lore(h));
			// The second click cannot be paid, so the shop closes: the current handler is the
			// player's own again, and a close packet with h's sync id was sent.
			p.field_13987.method_12076(slot);
			assertSame(p.field_7498, p.field_7512);
			assertTrue(p.field_13987.sentPackets.contains(new class_2645(h.field_7763)));
			p.method_31548().method_7394(new class_1799(class_1802.field_8695, 2));
			// Two price entries for the same item are added together, 2+2=4, which is more than
			// the 3 held, so buy returns false and takes nothing.
			assertFalse(new NightTrade(List.of(new class_1799(class_1802.field_8695, 2), new class_1799(class_1802.field_8695, 2)), new class_1799(class_1802.field_8301)).buy(p.method_31548()));
			assertEquals(3, count(p, class_1802.field_8695));
			// Every empty slot among the first 36 is filled, so a successful buy cannot place the
			// sold item and drops it near the player instead.
			for (int i = 0; i < 36; i++) if (p.method_31548().method_5438(i).method_7960()) p.method_31548().method_5447(i, new class_1799(class_1802.field_8280, 64));
			assertTrue(new NightTrade(List.of(new class_1799(class_1802.field_8695, 1)), new class_1799(class_1802.field_8197)).buy(p.method_31548()));
			var dropped = w.method_8390(class_1542.class, p.method_5829().method_1014(2), e -> e.method_6983().method_31574(class_1802.field_8197));
			assertEquals(1, dropped.size());
			dropped.get(0).method_31472();
			t.method_31472();
			p.field_13987.method_52396(class_2561.method_43473());
		} finally {
			// Runs even when an assertion fails, so slot 8 is empty again for later tests.
			Zerospace.setNightTrade(8, NightTrade.EMPTY);
		}
	}

	@Test
	void nightTraderShowsParticlesAndSendsHittersToOverworld() {
		var z = Zerospace.getZerospace();
		var p = join("npcs_hit", z, 2300, 64, 0);
		var t = spawn(NightTrader.TYPE, z, 2300, 64, 2);
		tick(10);
		// Ten ticks near a night trader in zerospace must produce exactly two class_2675 packets.
		assertEquals(2, p.field_13987.sentPackets.stream().filter(x -> x instanceof class_2675).count());
		// A hit on the trader sends the player to the overworld at (0.5, 70, 0.5).
		click(p, element(p, t), null);
		assertSame(s.method_30002(), p.method_37908());
		assertEquals(new class_243(0.5, 70, 0.5), p.method_19538());
		t.method_31472();
		p.field_13987.method_52396(class_2561.method_43473());
	}

	@Test
	void deathTraderKeepsDroppedStacksUntilPaid() {
		var z = Zerospace.getZerospace();
		var t = spawn(DeathTrader.TYPE, z, 2400, 100, 150);
		var p = join("npcs_death", z, 2400, 100, 0);
		p.method_31548().method_7394(new class_1799(class_1802.field_8280, 5));
		// Damage of 100 kills the player, and no item entity is left within 5 blocks, so the
		// trader holds the 5 dropped stacks.
		p.method_5643(z.method_48963().method_48829(), 100);
		assertTrue(z.method_8390(class_1542.class, p.method_5829().method_1014(5), e -> true).isEmpty());
		// The trader is saved, discarded and rebuilt from its NBT, so the stored stacks must
		// survive saving and loading.
		var nbt = t.method_5647(new class_2487());
		t.method_31472();
		t = DeathTrader.TYPE.method_5883(z);
		t.method_5651(nbt);
		z.method_8649(t);
		p.field_13987.requestRespawn();
		// Respawning replaces the player object, so p is re-read from the network handler.
		p = p.field_13987.field_14140;
		p.method_31548().method_7394(new class_1799(class_1802.field_8695, 11));
		t.method_5688(p, class_1268.field_5808);
		// With 11 field_8695 the trader refuses and returns nothing; after 40 ticks and one more
		// item, all 12 are spent and the 5 field_8280 come back.
		assertEquals(List.of(11, 0), List.of(count(p, class_1802.field_8695), count(p, class_1802.field_8280)));
		tick(40);
		p.method_31548().method_7394(new class_1799(class_1802.field_8695, 1));
		t.method_5688(p, class_1268.field_5808);
		assertEquals(List.of(0, 5), List.of(count(p, class_1802.field_8695), count(p, class_1802.field_8280)));
		t.method_31472();
		p.field_13987.method_52396(class_2561.method_43473());
	}

	@Test
	void npcRefusals() {
		var w = s.method_30002();
		// p and the bystander stand one block apart, so a sound that reaches only the bystander
		// can be told apart.
		class_3222 p = join("npcs_r", w, 2500, 64, 0), by = join("npcs_rb", w, 2501, 64, 0);
		var rebel = spawn(LastRebel.TYPE, w, 2503, 64, 0);
		var far = spawn(DungeonMaster.TYPE, w, 2509, 64, 0);
		var dt = spawn(DeathTrader.TYPE, w, 2500, 64, 3);
		tick(1);
		// After a tick neither the rebel, 3 blocks away, nor the master, 9 blocks away, has
		// turned.
		assertEquals(List.of(0f, 0f), List.of(rebel.method_36454(), far.method_36454()));
		p.method_31548().method_7394(new class_1799(class_1802.field_8695, 12));
		// p has no stacks held by this death trader, so 12 field_8695 are all kept and no chat is
		// sent.
		dt.method_5688(p, class_1268.field_5808);
		assertEquals(12, count(p, class_1802.field_8695));
		assertEquals(List.of(), chats(p));
		for (var q : List.of(p, by)) assertEquals(q == by, q.field_13987.sentPackets.stream().anyMatch(x -> x instanceof class_2767 snd && snd.sound() == class_3417.field_14727));
		for (var e : List.of(rebel, far, dt)) e.method_31472();
		for (var q : List.of(p, by)) q.field_13987.method_52396(class_2561.method_43473());
	}

	private <T extends class_1297> T spawn(class_1299<T> type, class_3218 w, double x, double y, double z) {
		T e = type.method_5883(w);
		e.method_5814(x, y, z);
		w.method_8649(e);
		return e;
	}

	private class_3222 join(String name, class_3218 w, double x, double y, double z) {
		var p = s.method_3760().connectPlayer(new GameProfile(UUID.randomUUID(), name), 0);
		// Moves the player into world w at the given position with zero velocity and zero
		// rotation.
		p.method_5731(new class_5454(w, new class_243(x, y, z), class_243.field_1353, 0, 0, class_5454.field_52245));
		return p;
	}

	private void tick(int n) {
		for (int i = 0; i < n; i++) s.method_3748(() -> true);
	}

	// The interaction element's id, from the ride packet that mounts it on the NPC.
	private static int element(class_3222 p, class_1297 npc) {
		// Finds the ride packet whose vehicle is the NPC and returns its first passenger id; if no
		// such packet was sent, orElseThrow fails the test.
		return p.field_13987.sentPackets.stream().filter(x -> x instanceof class_2752 r && r.entityId() == npc.method_5628()).map(x -> ((class_2752) x).passengerIds()[0]).findFirst().orElseThrow();
	}

	private static void click(class_3222 p, int id, class_1268 hand) {
		// A non-null hand is treated as a use click and a null hand as a hit in the tests above.
		p.field_13987.method_12123(new class_2824(id, false, hand));
	}

	private static List<String> chats(class_3222 p) {
		return p.field_13987.sentPackets.stream().filter(x -> x instanceof class_7439).map(x -> ((class_7439) x).content().getString()).toList();
	}

	private static int count(class_3222 p, class_1792 item) {
		// Adds up counts across field_7547 only, so held stacks elsewhere in the inventory are not
		// counted.
		return p.method_31548().field_7547.stream().filter(x -> x.method_31574(item)).mapToInt(class_1799::method_7947).sum();
	}

	private static List<String> lore(class_1703 h) {
		// Joins the color name of each lore line of slot 8 with its text, giving lines such as
		// "green 3 / 2 item.minecraft.gold_ingot".
		return h.method_7611(8).method_7677().method_57824(class_9334.field_49632).comp_2400().stream().map(x -> x.method_10866().method_10973().method_27721() + " " + x.getString()).toList();
	}
}
