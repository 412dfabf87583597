// Issue 6: crown, orb spell, story items, wormhole, wings, goggles, Polymer looks.
package dev.louis.zerospace.test;

import static dev.louis.zerospace.Zerospace.*;
import static dev.louis.zerospace.item.ZerospaceItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import dev.louis.zerospace.accessor.ZerospacePlayer;
import dev.louis.zerospace.cca.ZerospaceComponents;
import dev.louis.zerospace.entity.ControlableOrbEntity;
import eu.pb4.sgui.api.gui.SimpleGui;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/**
 * Every test shares the one server from TestServer and works on its own column (x near 4000, a
 * separate z), then removes the entities it spawned and disconnects its players, so nothing
 * carries into another test.
 */
class CrownTest {
	static final MinecraftServer S = TestServer.get();
	static final class_3218 W = S.method_30002();

	/**
	 * The varargs array becomes the HAS_ZEROSPACE_MOD value: join(name, x, z) gives an empty
	 * array, join(name, x, z, 1) gives {1}. The goggles test relies on this difference. Every
	 * player starts at height 64, which the orb's expected height of 64.7 is measured from.
	 */
	static class_3222 join(String name, double x, double z, int... version) {
		class_3222 p = S.method_3760().connectPlayer(new GameProfile(UUID.randomUUID(), name), 0, Map.of(HAS_ZEROSPACE_MOD, version));
		p.field_13987.method_14363(x, 64, z, 0, 0);
		return p;
	}

	/**
	 * Each step calls method_3748 with a condition that always answers true.
	 */
	static void tick(int n) {
		for (int i = 0; i < n; i++) S.method_3748(() -> true);
	}

	static boolean cast(class_3222 p) {
		return p.getSpellManager().cast(CROWN_SPELL_TYPE);
	}

	/**
	 * Searches the player's box grown by 2 on every side; get(0) throws when no orb exists, so a
	 * cast that spawned nothing fails the test here.
	 */
	static ControlableOrbEntity orb(class_3222 p) {
		return W.method_8390(ControlableOrbEntity.class, p.method_5829().method_1014(2), e -> true).get(0);
	}

	/**
	 * Waits at most 40 single ticks; an entity still present after that fails the assertion.
	 */
	static void tickUntilGone(class_1297 e) {
		for (int i = 0; i < 40 && !e.method_31481(); i++) tick(1);
		assertTrue(e.method_31481());
	}

	static void leave(class_3222... players) {
		for (class_3222 p : players) p.field_13987.method_52396(class_2561.method_43470("bye"));
	}

	/**
	 * Defaults to button 0 and action field_7790.
	 */
	static void click(class_3222 p, int slot) {
		click(p, slot, 0, class_1713.field_7790);
	}

	static void click(class_3222 p, int slot, int button, class_1713 action) {
		// The packet carries the sync id of the screen open right now, revision 0, an empty
		// carried stack and no changed slots, so the server alone decides what the click does.
		p.field_13987.method_12076(new class_2813(p.field_7512.field_7763, 0, slot, button, action, class_1799.field_8037, new Int2ObjectOpenHashMap<>()));
	}

	static void ground(class_2248 block) {
		// Fills the 65 by 65 square from -32 to 32 at y = 68 in W; calling it again with
		// field_10124 undoes it. The wormhole test expects players to land at y = 69, one above
		// this layer.
		for (int x = -32; x <= 32; x++) for (int z = -32; z <= 32; z++) W.method_8501(new class_2338(x, 68, z), block.method_9564());
	}

	static class_1799 crown() {
		return new class_1799(CROWN);
	}

	static long sounds(class_3222 p, class_3414 sound) {
		// sentPackets keeps growing until it is cleared, so the count covers every matching sound
		// since the player joined or since the last clear.
		return p.field_13987.sentPackets.stream().filter(pk -> pk instanceof class_2767 s && s.sound() == sound).count();
	}

	static class_1667 arrow(double x, double z) {
		// Arrows sit at y = 65, one above a joined player, which gives their offset a vertical
		// part.
		class_1667 a = class_1299.field_6122.method_5883(W);
		a.method_5814(x, 65, z);
		W.method_8649(a);
		return a;
	}

	@Test
	void crownPushesProjectilesAwayAndRegeneratesMana() {
		class_3222 p = join("CrownA", 4000, 0), by = join("CrownAb", 4000, 8);
		p.method_31548().field_7548.set(3, crown());
		// All three arrows are 2 blocks from p. near has no owner, own gets p as owner and stuck
		// is flagged with field_7588, and only near may be pushed.
		class_1667 near = arrow(4002, 0), own = arrow(4000, 2), stuck = arrow(3998, 0);
		own.method_7432(p);
		stuck.field_7588 = true;
		tick(1);
		// near is offset (2, 1, 0) from p at (4000, 64, 0), so its new velocity is that offset
		// normalized, about (0.894, 0.447, 0): straight away from the wearer at unit speed.
		assertEquals(new class_243(2, 1, 0).method_1029(), near.method_18798());
		assertEquals(class_243.field_1353, own.method_18798());
		assertEquals(class_243.field_1353, stuck.method_18798());
		assertTrue(sounds(p, class_3417.field_15150) > 0);
		// After 5 points are taken, 40 ticks with the crown must bring mana to 16. The field_20610
		// sound reaches the bystander once and never the wearer.
		p.getManaManager().addMana(-5);
		tick(40);
		assertEquals(16, p.getManaManager().getMana());
		assertEquals(List.of(0L, 1L), List.of(sounds(p, class_3417.field_20610), sounds(by, class_3417.field_20610)));
		// With 10 more points and 40 more ticks, the bystander's count must stay at 1.
		p.getManaManager().addMana(10);
		tick(40);
		assertEquals(1, sounds(by, class_3417.field_20610));
		// The arrows are removed so they cannot push or hit anything in later tests on the same
		// server.
		List.of(near, own, stuck).forEach(class_1297::method_31472);
		leave(p, by);
	}

	@Test
	void orbSpellSpawnsASteeringOrbThatHitsAndExplodes() {
		// The target stands 8 blocks from the caster along z only.
		class_3222 p = join("CrownB", 4000, 20), t = join("CrownT", 4000, 28);
		p.method_31548().field_7548.set(3, crown());
		assertTrue(cast(p));
		// A successful cast leaves mana at 15.
		assertEquals(15, p.getManaManager().getMana());
		ControlableOrbEntity orb = orb(p);
		assertSame(p, orb.method_24921());
		// The orb appears 0.7 above the owner's feet at y = 64.
		assertEquals(64.7, orb.method_23318(), 1e-9);
		tick(1);
		class_243 v = orb.method_18798();
		// After one tick the orb has no x speed, because the target lies straight along z.
		assertEquals(0, v.field_1352, 1e-6);
		tick(1);
		// Each tick adds 0.01 to the z speed, so the orb speeds up as it steers toward the target.
		assertEquals(v.field_1350 + 0.01, orb.method_18798().field_1350, 1e-6);
		// The owner must receive a class_8042 bundle whose text names both wither_skull and
		// end_crystal.
		assertTrue(p.field_13987.sentPackets.stream().anyMatch(pk -> pk instanceof class_8042 b && b.method_48324().toString().contains("wither_skull") && b.method_48324().toString().contains("end_crystal")));
		// The owner striking the orb must not remove it.
		p.method_7324(orb);
		assertFalse(orb.method_31481());
		tickUntilGone(orb);
		// Damage grows with the orb's age: an orb removed at age 10 leaves the target at 20 - 8 -
		// 5 = 7.
		assertEquals(20 - 8 - orb.field_6012 / 2f, t.method_6032(), 1e-4);
		// The field_15224 sound reaches only the target, and the owner keeps full health.
		assertTrue(sounds(p, class_3417.field_15224) == 0 && sounds(t, class_3417.field_15224) > 0);
		assertEquals(20, p.method_6032());
		float health = t.method_6032();
		t.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8255));
		// The target now holds field_8255 and starts using it, which blocks the orb.
		t.method_6019(class_1268.field_5808);
		cast(p);
		ControlableOrbEntity blocked = orb(p);
		tickUntilGone(blocked);
		// The blocking item takes 1 + (int)(40 + age / 2) damage, e.g. 46 at age 10. The target is
		// knocked back with the orb's velocity scaled by (4, 6, 4) and keeps its health.
		assertEquals(1 + (int) (40 + blocked.field_6012 / 2f), t.method_6047().method_7919());
		assertEquals(blocked.method_18798().method_18805(4, 6, 4), t.method_18798());
		assertEquals(health, t.method_6032());

		// The ownerless orb starts at z = 24 moving +z toward the target at z = 28. The target's
		// health was set to 5, so this hit must kill it and set a 12000-tick death penalty.
		ControlableOrbEntity ownerless = ControlableOrbEntity.TYPE.method_5883(W);
		ownerless.method_5814(4000, 64.7, 24);
		ownerless.method_18799(new class_243(0, 0, 1));
		W.method_8649(ownerless);
		t.method_6033(5);
		tickUntilGone(ownerless);
		assertTrue(t.method_29504());
		assertEquals(12000, ((ZerospacePlayer) t).getRemainingDeathPenaltyTick());
		leave(p, t);
	}

	@Test
	void orbSpellIsRefusedWithoutCrownManaOrOutsideZerospace() {
		class_3222 p = join("CrownC", 4000, 40);
		// The three refusals are checked one at a time: no crown, then crown with 16 mana removed,
		// then mana restored but inside getZerospace.
		assertFalse(cast(p));
		p.method_31548().field_7548.set(3, crown());
		p.getManaManager().addMana(-16);
		assertFalse(cast(p));
		p.getManaManager().addMana(16);
		p.method_5731(new class_5454(getZerospace(), new class_243(4000, 64, 40), class_243.field_1353, 0, 0, class_5454.field_52245));
		assertFalse(cast(p));
		leave(p);
	}

	@Test
	void storyItemsStayPutAndNeverDespawn() {
		class_3222 p = join("CrownD", 4000, 60);
		p.method_31548().method_5447(0, crown());
		SimpleGui gui = new SimpleGui(class_3917.field_17328, p, false);
		gui.open();
		// The buffer is cleared so that get(0) is the first packet the click causes.
		p.field_13987.sentPackets.clear();
		// With the GUI open, slot 36 is inventory slot 0, which holds the crown. The click must
		// leave the cursor empty and first resend the contents of the current screen.
		click(p, 36);
		assertTrue(p.field_7512.method_34255().method_7960());
		assertTrue(p.field_13987.sentPackets.get(0) instanceof class_2649 inv && inv.syncId() == p.field_7512.field_7763);
		p.method_31548().method_5447(1, crown());
		p.method_31548().method_5447(9, new class_1799(class_1802.field_8695, 4));
		// A field_7791 click on slot 9 must not move the crown out of slot 0.
		click(p, 9, 0, class_1713.field_7791);
		assertTrue(p.method_31548().method_5438(0).method_31574(CROWN));
		// Ordinary clicks on the field_8695 stack with either button still pick it up, so only
		// crown moves are refused; each follow-up click puts the stack back.
		for (int button : new int[] {0, 1}) {
			click(p, 9, button, class_1713.field_7790);
			assertTrue(p.field_7512.method_34255().method_31574(class_1802.field_8695));
			click(p, 9);
		}
		gui.close();
		// Once the GUI is closed, the player's own screen lets slot 36 put the crown on the
		// cursor.
		click(p, 36);
		assertTrue(p.field_7512.method_34255().method_31574(CROWN));
		click(p, 36);

		// The mob is told, through method_5952(true), to leave the crown item lying but pick up
		// the field_8695 dropped next to it.
		class_1642 mob = class_1299.field_6051.method_5883(W);
		mob.method_5814(4003, 64, 60);
		mob.method_5952(true);
		W.method_8649(mob);
		class_1542 crown = new class_1542(W, 4003, 64, 60, crown());
		W.method_8649(crown);
		tick(1);
		assertTrue(crown.method_5805() && mob.method_6047().method_7960());
		class_1542 gold = new class_1542(W, 4003, 64, 60, new class_1799(class_1802.field_8695));
		W.method_8649(gold);
		tick(1);
		assertTrue(mob.method_6047().method_31574(class_1802.field_8695));
		// -32768 is the Age value at which an item entity never ages out. The same value must
		// appear on a crown the player throws.
		assertEquals(-32768, crown.method_29271().method_5647(new class_2487()).method_10550("Age"));
		List.of(mob, crown, gold).forEach(class_1297::method_31472);
		class_2338 floor = new class_2338(4000, 63, 60);
		// A solid floor under the drop point keeps the thrown crown from falling.
		W.method_8501(floor, class_2246.field_10058.method_9564());
		p.field_13987.method_14363(4000, 64, 60, 0, 90);
		class_1542 dropped = p.method_7328(crown(), false);
		assertEquals(-32768, dropped.method_5647(new class_2487()).method_10550("Age"));
		// The player leaves before the wait, so only the item stays at the spot.
		leave(p);
		// 6010 ticks is past the 6000 after which an aging item is removed; the crown must still
		// sit exactly at (4000, 64, 60).
		tick(6010);
		assertEquals(new class_243(4000, 64, 60), dropped.method_19538());
		dropped.method_5650(class_1297.class_5529.field_27002);
		W.method_8501(floor, class_2246.field_10124.method_9564());
	}

	@Test
	void destroyedCrownOpensAWormholeAndTakesNearPlayersToTheSurface() {
		class_3222 near = join("CrownE", 4000, 80), far = join("CrownF", 4010, 80);
		// Both players move into getZerospace at their own spots. near is 1 block from the crown
		// at x = 4001 and far is 9 blocks away.
		for (class_3222 p : List.of(near, far)) p.method_5731(new class_5454(getZerospace(), p.method_19538(), class_243.field_1353, 0, 0, class_5454.field_52245));
		class_1542 crown = new class_1542(getZerospace(), 4001, 64, 80, crown());
		getZerospace().method_8649(crown);
		// The landing layer is built in W, the world the crown and near end up in.
		ground(class_2246.field_10058);
		crown.method_18799(new class_243(1, 0, 0));
		// The hit must count, yet the crown stays alive, shows the wormhole and stops moving.
		assertTrue(crown.method_5643(W.method_48963().method_48829(), 10));
		assertTrue(crown.method_5805() && crown.chainstory$shouldRenderWormHole());
		assertEquals(class_243.field_1353, crown.method_18798());
		// For 4 ticks the crown stays at x = 4001. On the fifth it moves into W within 32 of the
		// origin, taking near to y = 69 above the layer while far stays at x = 4010.
		tick(4);
		assertEquals(4001, crown.method_23317());
		tick(1);
		assertTrue(Math.abs(crown.method_23317()) <= 32 && Math.abs(crown.method_23321()) <= 32);
		assertSame(W, near.method_37908());
		assertEquals(new class_243(crown.method_23317(), 69, crown.method_23321()), near.method_19538());
		assertEquals(4010, far.method_23317());
		crown.method_5650(class_1297.class_5529.field_27002);
		ground(class_2246.field_10124);
		leave(near, far);
	}

	@Test
	void wingsActivateAfterQuietTicksGlideAndSurviveSaveAndRespawn() {
		class_3222 p = join("CrownG", 4000, 100);
		ZerospaceComponents.WING_STATE_KEY.get(p).setWings(true);
		// The hit starts the quiet period, and clearing the buffer leaves only packets sent after
		// it.
		p.method_5643(W.method_48963().method_48829(), 1);
		p.field_13987.sentPackets.clear();
		tick(100);
		p.field_13987.startFallFlying();
		// After 100 quiet ticks the wings are still off, so starting to fall-fly does nothing.
		assertFalse(hasActiveWings(p) || p.method_6128());
		tick(2);
		// Two more ticks send exactly one class_2658, so activation falls between 100 and 102
		// ticks after the hit.
		assertEquals(1, p.field_13987.sentPackets.stream().filter(pk -> pk instanceof class_2658).count());
		p.field_13987.startFallFlying();
		W.gameEvents.clear();
		tick(20);
		assertTrue(p.method_6128());
		// Twenty ticks of gliding must raise exactly 2 field_28158 events from p.
		assertEquals(2, W.gameEvents.stream().filter(e -> e.getValue() == p && e.getKey() == class_5712.field_28158).count());
		// The saved path is cardinal_components, then zerospace:wing_state, then hasWings.
		assertTrue(p.method_5647(new class_2487()).method_10562("cardinal_components").method_10562("zerospace:wing_state").method_10577("hasWings"));
		p.method_5643(W.method_48963().method_48829(), 100);
		p.field_13987.requestRespawn();
		// The respawned player is a new object, reached through the connection's field_14140.
		class_3222 q = p.field_13987.field_14140;
		q.method_5731(new class_5454(getZerospace(), new class_243(4000, 64, 100), class_243.field_1353, 0, 0, class_5454.field_52245));
		tick(1);
		assertTrue(hasWings(q));
		// Owning the wings survives death, but their active state does not carry over.
		assertFalse(hasActiveWings(q));
		leave(q);
	}

	@Test
	void gogglesGoOnTheHeadAndVanillaClientsSeeVanillaItems() {
		// vanilla joins with an empty version array and modded with {1}.
		class_3222 vanilla = join("CrownH", 4000, 120), modded = join("CrownI", 4000, 122, 1);
		for (class_3222 p : List.of(vanilla, modded)) {
			p.method_31548().method_5447(0, new class_1799(GOGGLES));
			p.method_31548().method_5447(1, crown());
			click(p, 36);
			// Slot 5 of the player's own screen must end up as armor index 3.
			click(p, 5);
			assertTrue(p.method_31548().method_7372(3).method_31574(GOGGLES));
			// This sends the full contents packet that shown() reads as the last packet.
			p.field_7498.method_34252();
		}
		// A vanilla client sees field_8280 and field_22027 in place of GOGGLES and CROWN; the
		// modded client sees the real items.
		assertEquals(List.of(class_1802.field_8280, class_1802.field_22027), shown(vanilla));
		assertEquals(List.of(GOGGLES, CROWN), shown(modded));
		class_2338 pos = new class_2338(4000, 90, 124);
		W.method_8501(pos, ORACLE.method_9564());
		// ORACLE reaches the vanilla client as a field_22423 block state.
		assertTrue(vanilla.field_13987.sentPackets.contains(new class_2626(pos, class_2246.field_22423.method_9564())));
		W.method_8501(pos, class_2246.field_10124.method_9564());
		leave(vanilla, modded);
	}

	static List<class_1792> shown(class_3222 p) {
		// The cast throws if the last packet is not a class_2649. Entry 5 is the slot the goggles
		// went to and entry 37 is where the crown sat.
		List<class_1799> contents = ((class_2649) p.field_13987.sentPackets.get(p.field_13987.sentPackets.size() - 1)).contents();
		return List.of(contents.get(5).method_7909(), contents.get(37).method_7909());
	}
}
