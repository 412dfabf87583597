// Openable blocks (registered as another mod would) and the warp block.
package dev.louis.zerospace.test;

import static dev.louis.zerospace.blocks.OpenableBlock.IS_OPEN;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.blocks.OpenableBlock;
import dev.louis.zerospace.blocks.entity.WarpBlockEntity;
import dev.louis.zerospace.entity.ControlableOrbEntity;
import java.util.List;
import java.util.UUID;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/**
 * Players stand at x 5000.5 and y 70, and each test works in its own z range (0, 10, 20, 30, 40 to
 * 45) and clears its blocks and players afterwards, so the tests do not disturb each other.
 */
class BlocksTest {
	/**
	 * Only a player named "blocksIn" passes the access check; "blocksOut", "blocksOp" and
	 * "blocksSpec" count as outsiders.
	 */
	static final OpenableBlock.AccessChecker IN = p -> p.method_7334().getName().equals("blocksIn");
	/**
	 * The flag differs between the two blocks: in randomTickCloses the open AUTO block closes on a
	 * random tick while the open KEEP block stays open.
	 */
	static final class_2248 AUTO = OpenableBlock.register(class_2246.field_22423, true, IN), KEEP = OpenableBlock.register(class_2246.field_10058, false, IN);
	static final class_2680 AIR = class_2246.field_10124.method_9564(), OPEN = KEEP.method_9564().method_11657(IS_OPEN, true);
	final MinecraftServer s = TestServer.get();
	final class_3218 w = s.method_30002();

	class_3222 join(String name, int op, double z) {
		class_3222 p = s.method_3760().connectPlayer(new GameProfile(UUID.randomUUID(), name), op);
		// Yaw 30 and pitch 10 are set here so linkedWarpSendsEntities can check that warping keeps
		// them.
		p.method_5641(5000.5, 70, z, 30, 10);
		return p;
	}

	void set(class_2338 pos, class_2680 state) {
		w.method_8501(pos, state);
	}

	void tick() {
		s.method_3748(() -> true);
	}

	boolean open(class_2338 pos) {
		return w.method_8320(pos).method_11654(IS_OPEN);
	}

	boolean heard(class_3222 p, class_3414 sound) {
		return p.field_13987.sentPackets.stream().anyMatch(x -> x instanceof class_2767 e && e.sound() == sound);
	}

	void use(class_3222 p, class_2338 pos) {
		// Right-clicks with an empty main hand at the center of the block's top face.
		p.field_13974.method_14262(p, w, class_1799.field_8037, class_1268.field_5808, new class_3965(pos.method_46558(), class_2350.field_11036, pos, false));
	}

	void leave(class_3222... ps) {
		for (class_3222 p : ps) p.field_13987.method_52396(class_2561.method_43470(""));
	}

	@Test
	void useOpensAndSpreads() {
		var id = class_2960.method_60654("zerospace:openable_crying_obsidian");
		assertSame(AUTO, ((class_1747) class_7923.field_41178.method_10223(id)).method_7711());
		assertSame(AUTO, class_7923.field_41175.method_10223(id));
		class_3222 in = join("blocksIn", 0, 3), out = join("blocksOut", 0, 3);
		class_2338 a = new class_2338(5000, 70, 0), b = a.method_10069(1, 0, 0);
		set(a, AUTO.method_9564());
		set(b, KEEP.method_9564());
		// The outsider's use leaves the block closed; the insider's use then opens it and the KEEP
		// block beside it, and the insider hears field_24065.
		use(out, a);
		assertFalse(open(a));
		use(in, a);
		assertTrue(open(a) && open(b) && heard(in, class_3417.field_24065));
		// The outsider is sent the opened block as field_22423's default state and the neighbor as
		// air.
		assertTrue(out.field_13987.sentPackets.containsAll(List.of(new class_2626(a, class_2246.field_22423.method_9564()), new class_2626(b, AIR))));
		set(a, AIR);
		set(b, AIR);
		leave(in, out);
	}

	@Test
	void openStopsOutsidersAndProjectiles() {
		class_3222 in = join("blocksIn", 0, 10.5), out = join("blocksOut", 0, 10.5);
		class_2338 c = new class_2338(5000, 70, 10);
		set(c, OPEN);
		// Pushing the outsider into the open block leaves it at x 5000.25 after one tick, and the
		// block closes.
		out.method_18799(new class_243(0.25, 0, 0));
		tick();
		assertEquals(new class_243(5000.25, 70, 10.5), out.method_19538());
		assertFalse(open(c));
		leave(out);
		set(c, OPEN);
		// Once only the insider is near, the reopened block stays open.
		tick();
		assertTrue(open(c));
		var orb = ControlableOrbEntity.TYPE.method_5883(w);
		// The orb is owned by the insider, yet on hitting the open block it is removed and the
		// block closes.
		orb.method_7432(in);
		orb.method_5814(5000.5, 70.5, 10.5);
		w.method_8649(orb);
		tick();
		assertTrue(orb.method_31481() && !open(c));
		set(c, AIR);
		leave(in);
	}

	@Test
	void randomTickCloses() {
		class_3222 in = join("blocksIn", 0, 23);
		var speed = s.method_3767().method_20746(class_1928.field_19399);
		class_2338 d = new class_2338(5000, 70, 20), e = d.method_10069(0, 0, 5);
		set(d, AUTO.method_9564().method_11657(IS_OPEN, true));
		set(e, OPEN);
		// One tick at random tick speed 4096 is enough for the open AUTO block to receive a random
		// tick; the speed is then set back to 3.
		speed.method_35236(4096, s);
		tick();
		speed.method_35236(3, s);
		assertTrue(heard(in, class_3417.field_17605) && open(e) && !open(d));
		set(d, AIR);
		set(e, AIR);
		leave(in);
	}

	@Test
	void openBlockHasNoCollision() {
		class_2338 f = new class_2338(5000, 70, 30);
		set(f, KEEP.method_9564());
		var item = class_1299.field_6052.method_5883(w);
		item.method_6979(new class_1799(class_1802.field_8695));
		item.method_5814(5000.5, 71.5, 30.5);
		w.method_8649(item);
		// Nine ticks let the item land on the closed block at y 70, resting at y 71; one tick
		// after the block opens it has dropped below 71.
		for (int i = 0; i < 9; i++) tick();
		assertEquals(71, item.method_23318());
		set(f, OPEN);
		tick();
		assertTrue(item.method_23318() < 71);
		item.method_31472();
		set(f, AIR);
	}

	@Test
	void linkedWarpSendsEntities() {
		// op has permission level 4 and the others level 0; the spectator stands on g like op but
		// must stay in the overworld.
		class_3222 op = join("blocksOp", 4, 40.5), out = join("blocksOut", 0, 45.5), spec = join("blocksSpec", 0, 40.5);
		class_2338 g = new class_2338(5000, 70, 40), h = g.method_10069(0, 0, 5);
		var id = class_2960.method_60654("zerospace:warp_block");
		var warp = class_7923.field_41175.method_10223(id).method_9564();
		set(g, warp);
		set(h, warp);
		tick();
		var unlinked = new class_2487();
		w.method_35230(h, WarpBlockEntity.WARP_BLOCK_ENTITY).get().method_11007(unlinked, s.method_30611());
		assertFalse(unlinked.method_10545("destinationWorld"));
		s.method_3734().method_44252(op.method_5671(), "LinkWarpBlockTo 5000 70 40 zerospace:zerospace 5000 70 40");
		// Relative coordinates resolve from op's position (5000.5, 70, 40.5), so this links h,
		// five blocks along z.
		s.method_3734().method_44252(op.method_5671(), "LinkWarpBlockTo ~ ~ ~5 minecraft:overworld ~ ~ ~5");
		// out has level 0, so this relink of g must not replace op's link to zerospace.
		s.method_3734().method_44252(out.method_5671(), "LinkWarpBlockTo 5000 70 40 minecraft:overworld 1 2 3");
		var nbt = new class_2487();
		w.method_35230(g, WarpBlockEntity.WARP_BLOCK_ENTITY).get().method_11007(nbt, s.method_30611());
		// A fresh block entity made from the registered type and loaded from g's NBT shows that
		// destinationWorld and destinationPos survive saving.
		var loaded = (WarpBlockEntity) class_7923.field_41181.method_10223(id).method_11032(g, warp);
		loaded.method_11014(nbt, s.method_30611());
		loaded.method_31662(w);
		assertSame(Zerospace.getZerospace(), loaded.destinationWorld);
		assertEquals(g, loaded.destinationPos);
		spec.field_13974.method_30118(class_1934.field_9219);
		op.method_51850(5);
		tick();
		// out, standing on h, is still at its join position after the tick.
		assertEquals(new class_243(5000.5, 70, 45.5), out.method_19538());
		out.method_5814(5000.5, 70, 40.5);
		out.method_18799(new class_243(0.1, 0.2, 0));
		tick();
		assertSame(Zerospace.getZerospace(), out.method_37908());
		// Arriving at g's destination puts out at y 70.5 in zerospace, with its velocity (0.1,
		// 0.2, 0), yaw 30 and pitch 10 unchanged.
		assertEquals(new class_243(5000.5, 70.5, 40.5), out.method_19538());
		assertEquals(new class_243(0.1, 0.2, 0), out.method_18798());
		assertTrue(out.method_36454() == 30 && out.method_36455() == 10 && op.method_37908() == w && spec.method_37908() == w);
		set(g, AIR);
		set(h, AIR);
		leave(op, out, spec);
	}
}
