// Issue 5: death penalty, respawn, zerospace rules, void, rift, reset and oracle blocks.
package dev.louis.zerospace.test;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import dev.louis.nebula.api.event.SpellCastCallback;
import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.accessor.ZerospacePlayer;
import dev.louis.zerospace.item.ZerospaceItems;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/**
 * Every test shares the TestServer server, places players near x = 3000 and restores what it
 * changes (blocks, gold), so tests can run in any order.
 */
class WorldTest {
	static final MinecraftServer S = TestServer.get();
	/**
	 * The zerospace arrival point. Both the reset block and the void inside zerospace send players
	 * here.
	 */
	static final class_243 NIGHT = new class_243(0, 164, 0);
	static final class_1268 H = class_1268.field_5808;

	static class_3222 join(String name) {
		// Unlike CrownTest.join, this passes no HAS_ZEROSPACE_MOD entry.
		return S.method_3760().connectPlayer(new GameProfile(UUID.randomUUID(), name), 0);
	}

	static void leave(class_3222 p) {
		p.field_13987.method_52396(class_2561.method_43470(""));
	}

	static class_1282 src(class_5321<class_8110> key) {
		// The source is built from the world's damage type registry, so its zerospace ticks start
		// at the default for that key.
		return new class_1282(S.method_30002().method_48963().field_42296.method_40290(key));
	}

	static ZerospacePlayer z(class_3222 p) {
		return (ZerospacePlayer) p;
	}

	static void tick(int n) {
		for (int i = 0; i < n; i++) S.method_3748(() -> true);
	}

	static void toZ(class_3222 p, double x) {
		// The player arrives at (x, 100, 0) in zerospace with zero velocity.
		p.method_5731(new class_5454(Zerospace.getZerospace(), new class_243(x, 100, 0), class_243.field_1353, 0, 0, class_5454.field_52245));
	}

	static class_2561 chat(class_3222 p) {
		var l = p.field_13987.sentPackets;
		// Scans from the newest packet down and returns the latest class_7439 content, or null
		// when none was sent.
		for (int i = l.size(); i-- > 0; ) if (l.get(i) instanceof class_7439 m) return m.content();
		return null;
	}

	@Test
	void deathPenaltyIsSavedAndCopiedOnRespawn() {
		class_3222 p = join("w5dead"), q = join("w5load");
		// The expected release tick is read before the lethal hit: the world time at death plus
		// 2400.
		long t = p.method_37908().method_8510() + 2400;
		p.method_5643(src(class_8111.field_42348), 40);
		class_2487 nbt = p.method_5647(new class_2487());
		assertEquals(t, nbt.method_10537("deathPenalty"));
		// Loading the saved NBT into another player must carry the same release tick.
		q.method_5651(nbt);
		assertEquals(t, z(q).getReleaseTick());
		p.field_13987.requestRespawn();
		assertEquals(t, z(p.field_13987.field_14140).getReleaseTick());
		leave(p);
		leave(q);
	}

	@Test
	void totemDeathAddsNoPenaltyAndOrbAdds12000() {
		class_3222 p = join("w5totem");
		// With field_8288 in hand, the lethal hit sets no release tick, empties the hand, counts
		// one use in the stats and sends entity status 35.
		p.method_6122(H, new class_1799(class_1802.field_8288));
		p.method_5643(src(class_8111.field_42348), 40);
		assertEquals(0, z(p).getReleaseTick());
		assertTrue(p.method_6047().method_7960());
		assertEquals(1, p.stats.get(class_3468.field_15372.method_14956(class_1802.field_8288)));
		assertTrue(p.field_13987.sentPackets.contains(new class_2663(p.method_5628(), (byte) 35)));
		p.field_13987.requestRespawn();
		p = p.field_13987.field_14140;
		assertSame(S.method_30002(), p.method_37908());
		class_1282 orb = src(class_8111.field_42329);
		// 12000 replaces the source's default ticks, so the release tick becomes the time of the
		// hit plus 12000.
		orb.setZerospaceTicks(12000);
		long t = p.method_37908().method_8510();
		p.method_5643(orb, 40);
		assertEquals(t + 12000, z(p).getReleaseTick());
		leave(p);
	}

	@Test
	void deadPlayerWithTimeLeftRespawnsInDeathRoom() {
		class_3222 p = join("w5room");
		// The spawn point is set far away, yet the remaining penalty must bring the player to the
		// death room instead.
		p.method_26284(class_1937.field_25179, new class_2338(3000, 70, 0), 0, true, false);
		p.method_5643(src(class_8111.field_42348), 40);
		p.field_13987.requestRespawn();
		class_3222 n = p.field_13987.field_14140;
		assertSame(Zerospace.getZerospace(), n.method_37908());
		assertEquals(Zerospace.getDeathRoomPos(), n.method_24515());
		leave(n);
	}

	@Test
	void zerospaceRestrictsSurvivalPlayers() {
		class_3222 p = join("w5zs"), c = join("w5zc"), g = join("w5zg");
		// c is put in mode field_9220, while g keeps the same mode as p but wears undamaged
		// goggles.
		c.field_13974.method_30118(class_1934.field_9220);
		toZ(p, 3000);
		toZ(c, 3002);
		toZ(g, 3004);
		class_1799 broken = new class_1799(ZerospaceItems.GOGGLES);
		// p's goggles carry field_49629 = 1, and only p later receives the field_5919 effect.
		broken.method_57379(class_9334.field_49629, 1);
		p.method_31548().field_7548.set(3, broken);
		g.method_31548().field_7548.set(3, new class_1799(ZerospaceItems.GOGGLES));
		class_3218 w = Zerospace.getZerospace();
		// field_42329 damage is refused, while the three other types deal 1 each. Starting from 20
		// this gives 17, so c's strike adds nothing.
		assertFalse(p.method_5643(src(class_8111.field_42329), 1));
		for (var k : List.of(class_8111.field_42347, class_8111.field_42348, class_8111.field_44869)) assertTrue(p.method_5643(src(k), 1));
		c.method_7324(p);
		assertEquals(17, p.method_6032());

		assertEquals(class_1269.field_5811, p.field_13974.method_14256(p, w, p.method_6047(), H));
		p.method_6122(H, new class_1799(class_1802.field_8695));
		assertEquals(class_1269.field_5811, p.field_13974.method_14256(p, w, p.method_6047(), H));
		p.method_6122(H, new class_1799(class_1802.field_8634, 2));
		// Using an empty hand or field_8695 passes with field_5811; two field_8634 give field_5814
		// but both stay in the hand.
		assertEquals(class_1269.field_5814, p.field_13974.method_14256(p, w, p.method_6047(), H));
		p.method_6047().method_7913(w, p, H);
		assertEquals(2, p.method_6047().method_7947());
		class_1799 fruit = new class_1799(class_1802.field_8233);
		fruit.method_7910(w, p);
		// Finishing field_8233 empties the stack without moving p away from (3000, 100, 0).
		assertTrue(fruit.method_7960());
		assertEquals(new class_243(3000, 100, 0), p.method_19538());

		class_2338 portal = new class_2338(3000, 100, 5);
		w.method_8501(portal, class_2246.field_10316.method_9564());
		for (class_3222 x : List.of(p, c)) x.field_13974.method_14262(x, w, new class_1799(class_1802.field_8695), H, new class_3965(portal.method_46558(), class_2350.field_11036, portal, false));
		// Using an item on the portal block pushes p up with y speed 0.1 but leaves c still, and p
		// cannot break the block.
		assertEquals(0.1, p.method_18798().field_1351, 1e-9);
		assertEquals(0, c.method_18798().field_1351);
		assertFalse(p.field_13974.method_14266(portal));
		assertEquals(class_1269.field_5814, SpellCastCallback.EVENT.invoker().interact(p, Zerospace.CROWN_SPELL_TYPE.create(p)));
		// After 60 ticks only p has field_5919; c's mode and g's undamaged goggles keep it off
		// them.
		tick(60);
		assertTrue(p.method_6059(class_1294.field_5919));
		assertFalse(c.method_6059(class_1294.field_5919) || g.method_6059(class_1294.field_5919));

		// 130 ticks is 6.5 seconds at 20 ticks per second, and the dark red message must read 7.
		z(p).setTicksTillRelease(130);
		p.field_13974.attackBlock(portal, class_2350.field_11036);
		assertEquals("7", chat(p).method_10851());
		assertEquals("dark_red", chat(p).method_10866().method_10973().method_27721());
		z(p).setTicksTillRelease(0);
		// With no time left, hitting the portal replaces p by a new player in the overworld.
		p.field_13974.attackBlock(portal, class_2350.field_11036);
		class_3222 n = p.field_13987.field_14140;
		assertNotSame(p, n);
		assertSame(S.method_30002(), n.method_37908());
		assertTrue(c.field_13974.method_14266(portal));
		float health = n.method_6032();
		c.method_7324(n);
		// Outside zerospace, c's strike now costs n exactly 1 health.
		assertEquals(health - 1, n.method_6032());
		leave(n);
		leave(c);
		leave(g);
	}

	@Test
	void voidResetsInZerospaceAndSendsToPortalElsewhere() {
		class_3222 p = join("w5void"), q = join("w5void2");
		p.method_31548().method_7394(new class_1799(class_1802.field_8695));
		toZ(p, 3000);
		// Both players drop to y = -200: p inside zerospace, q in the overworld. A crown item
		// entity is placed at the same depth.
		p.method_5859(3000, -200, 0);
		q.method_5859(3000, -200, 0);
		class_1542 crown = new class_1542(S.method_30002(), 3000, -200, 0, new class_1799(ZerospaceItems.CROWN));
		S.method_30002().method_8649(crown);
		tick(1);
		assertTrue(p.field_13987.sentPackets.stream().anyMatch(x -> x instanceof class_2767));
		assertTrue(p.method_31548().method_5442());
		assertSame(Zerospace.getZerospace(), p.method_37908());
		assertEquals(NIGHT, p.method_19538());
		boolean night = Zerospace.isNight();
		// Which place q reaches depends on Zerospace.isNight, read here after the tick.
		assertSame(night ? Zerospace.getZerospace() : S.method_30002(), q.method_37908());
		assertEquals(night ? NIGHT : new class_243(0, 100, 0), q.method_19538());
		// The crown item is lifted to about y = 400 instead of being lost.
		assertEquals(400, crown.method_23318(), 1);
		crown.method_5650(class_1297.class_5529.field_27002);
		leave(p);
		leave(q);
	}

	@Test
	void riftSendsIntoZerospace() {
		class_3222 p = join("w5rift");
		// Reaching y = 550 above the origin takes the player, within one tick, to (5.5, 164, 15.5)
		// in zerospace.
		p.method_5859(0, 550, 0);
		tick(1);
		assertSame(Zerospace.getZerospace(), p.method_37908());
		assertEquals(new class_243(5.5, 164, 15.5), p.method_19538());
		leave(p);
	}

	@Test
	void resetBlockResetsSurvivalPlayersOnly() {
		class_3218 w = S.method_30002();
		class_2338 b = new class_2338(3010, 80, 0);
		class_3222 p = join("w5reset"), c = join("w5resetc");
		c.field_13974.method_30118(class_1934.field_9220);
		w.method_8501(b, Zerospace.RESET_BLOCK.method_9564());
		// The same block is sent as field_10058 to the player in mode field_9220 and as
		// field_10124 to the survival player.
		assertTrue(c.field_13987.sentPackets.contains(new class_2626(b, class_2246.field_10058.method_9564())));
		assertTrue(p.field_13987.sentPackets.contains(new class_2626(b, class_2246.field_10124.method_9564())));
		p.method_31548().method_7394(new class_1799(class_1802.field_8695));
		p.method_5859(3010.5, 80, 0.5);
		c.method_5859(3010.5, 80, 0.5);
		tick(1);
		// Stepping into the block sends the survival player to NIGHT with an empty inventory,
		// while c stays where it stood.
		assertEquals(NIGHT, p.method_19538());
		assertTrue(p.method_31548().method_5442());
		assertEquals(new class_243(3010.5, 80, 0.5), c.method_19538());
		w.method_8501(b, class_2246.field_10124.method_9564());
		leave(p);
		leave(c);
	}

	@Test
	void oracleTakesGoldOnEverySecondUse() throws Exception {
		class_3218 w = S.method_30002();
		class_2338 b = new class_2338(3020, 80, 0);
		w.method_8501(b, Zerospace.ORACLE.method_9564());
		int old = Zerospace.getGold();
		// Gold is cleared so the counts below start from 0; the old value is restored at the end.
		Zerospace.increaseGold(-old);
		class_3222 p = join("w5oracle");
		Runnable use = () -> p.field_13974.method_14262(p, w, p.method_6047(), H, new class_3965(b.method_46558(), class_2350.field_11036, b, false));
		p.method_31548().method_7394(new class_1799(class_1802.field_8695, 64));
		use.run();
		use.run();
		assertEquals(0, Zerospace.getGold());
		use.run();
		// The first two uses take nothing; the third takes all 64 and empties the inventory.
		assertEquals(64, Zerospace.getGold());
		assertTrue(p.method_31548().method_5442());
		assertEquals("Gold...", chat(p).method_10851());
		class_243 at = p.method_19538();
		use.run();
		use.run();
		// With no block at (0, 150, 0), two more uses leave p in place; with the floor they put p
		// on it at y = 151.
		assertEquals(at, p.method_19538());
		class_2338 floor = new class_2338(0, 150, 0);
		w.method_8501(floor, class_2246.field_10058.method_9564());
		use.run();
		use.run();
		assertEquals(new class_243(0, 151, 0), p.method_19538());
		w.method_8501(floor, class_2246.field_10124.method_9564());
		Zerospace.increaseGold(3950 - 64);
		p.method_31548().method_7394(new class_1799(class_1802.field_8695, 64));
		// Gold now stands at 3950, and slots 1 to 35 are filled so the inventory has no free room.
		for (int i = 1; i < 36; i++) p.method_31548().method_5447(i, new class_1799(class_1802.field_8280, 64));
		use.run();
		use.run();
		// Only 50 of the 64 are taken, reaching exactly 4000 and leaving 14. The crown then drops
		// as an item entity beside p.
		assertEquals(14, p.method_6047().method_7947());
		var crown = w.method_8390(class_1542.class, p.method_5829().method_1014(2), e -> e.method_6983().method_31574(ZerospaceItems.CROWN));
		assertEquals(1, crown.size());
		crown.get(0).method_31745(class_1297.class_5529.field_26999);
		// gold.json is rewritten with the new total.
		assertEquals("4000", Files.readString(TestServer.gameDir().resolve("config/zerospace/gold.json")));
		assertEquals("Danke! Ich kann dir was schenken...", chat(p).method_10851());
		use.run();
		assertEquals("Danke für das Gold...", chat(p).method_10851());
		// Subtracting 4000 and adding the old value back restores the gold from before the test.
		Zerospace.increaseGold(old - 4000);
		w.method_8501(b, class_2246.field_10124.method_9564());
		leave(p);
	}
}
