// The mod's client part, run as in singleplayer.
package dev.louis.zerospace.client;

import static dev.louis.zerospace.client.ZerospaceClient.*;
import static dev.louis.zerospace.item.ZerospaceItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.cca.ZerospaceComponents;
import dev.louis.zerospace.client.fog.BrokenGogglesFogModifier;
import dev.louis.zerospace.entity.ControlableOrbEntity;
import dev.louis.zerospace.networking.RiftUpdateS2CPacket;
import dev.louis.zerospace.test.TestServer;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.irisshaders.iris.Iris;
import net.irisshaders.iris.gui.screen.ShaderPackScreen;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

/**
 * All tests share one server and one client singleton, so each test records the server players it
 * connects in joined, and leave() removes both client and server state before the next test
 * starts.
 */
class ZerospaceClientTest {
	static final MinecraftServer SERVER = TestServer.get();
	static final class_310 CLIENT = class_310.method_1551();
	/**
	 * Server players connected through connect() during the current test; leave() disconnects each
	 * of them.
	 */
	final List<class_3222> joined = new ArrayList<>();
	/**
	 * Render layers requested during a test, in order, as their toString text; tests compare the
	 * whole list's toString against one expected string.
	 */
	final List<String> drawn = new ArrayList<>();
	/**
	 * Records each requested layer, then returns a proxy vertex consumer: default interface
	 * methods run their own body, and every other call returns the proxy itself, so chained vertex
	 * calls keep working while nothing is drawn.
	 */
	final class_4597 consumers = layer -> {
		drawn.add(layer.toString());
		return (class_4588) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{class_4588.class}, (p, m, a) -> m.isDefault() ? InvocationHandler.invokeDefault(p, m, a) : p);
	};

	/**
	 * Builds a client world for the given dimension id from the server's registry access, adds a
	 * fresh local player with a random UUID, installs that world on CLIENT, and calls method_1574
	 * once so the world is live before the test continues.
	 */
	static class_746 join(String world) {
		class_638 clientWorld = new class_638(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(world)), SERVER.method_30611());
		CLIENT.field_1724 = new class_746(clientWorld, new GameProfile(UUID.randomUUID(), "client"));
		clientWorld.method_8649(CLIENT.field_1724);
		CLIENT.method_18097(clientWorld);
		CLIENT.method_1574();
		return CLIENT.field_1724;
	}

	/**
	 * With no version arguments the HAS_ZEROSPACE_MOD entry holds an empty array;
	 * moddedJoinSendsTheRift relies on that to compare a joiner without a version against one with
	 * version 1.
	 */
	class_3222 connect(UUID id, int... version) {
		joined.add(SERVER.method_3760().connectPlayer(new GameProfile(id, "client"), 0, Map.of(Zerospace.HAS_ZEROSPACE_MOD, version)));
		return joined.get(joined.size() - 1);
	}

	/**
	 * Clears the client player and world first and then disconnects every joined server player
	 * with an empty reason, so later tests do not see players left over from this one.
	 */
	@AfterEach
	void leave() {
		CLIENT.field_1724 = null;
		CLIENT.method_18097(null);
		joined.forEach(p -> p.field_13987.method_52396(class_2561.method_43470("")));
	}

	@Test
	void crownKeyCastsOnceIn11Calls() {
		// The server player takes the client player's UUID, so the key press made on the client
		// acts on this caster.
		class_3222 caster = connect(join("minecraft:overworld").method_5667());
		caster.method_31548().field_7548.set(3, new class_1799(CROWN));
		CROWN_KEY_BINDING.method_23481(true);
		List<ControlableOrbEntity> orbs = null;
		// On i = 0 through 10 exactly one orb is expected within 2 blocks, and the twelfth call (i
		// = 11) is the first that adds a second orb.
		for (int i = 0; i < 12; i++) {
			CLIENT.method_1574();
			orbs = caster.method_51469().method_8390(ControlableOrbEntity.class, caster.method_5829().method_1014(2), orb -> true);
			assertEquals(i < 11 ? 1 : 2, orbs.size());
		}
		CROWN_KEY_BINDING.method_23481(false);
		orbs.forEach(class_1297::method_31472);
		// One server tick after the orbs are discarded, the crown must be gone from armor slot 3,
		// and the overworld must not be playing ZEROSPACE_MUSIC.
		SERVER.method_3748(() -> true);
		assertTrue(caster.method_31548().method_7372(3).method_7960());
		assertNotSame(ZEROSPACE_MUSIC, CLIENT.method_1544());
	}

	@Test
	void zerospaceLocksTheClientDown() throws Exception {
		// iris.properties turns shaders off before the join and is deleted right after, so the
		// assertions below show that entering zerospace:zerospace loads ZerospaceShader.PATH with
		// placeholder=true regardless of that setting.
		Path properties = FabricLoader.getInstance().getConfigDir().resolve("iris.properties");
		Files.writeString(properties, "enableShaders=false");
		class_746 player = join("zerospace:zerospace");
		Files.delete(properties);
		assertEquals(ZerospaceShader.PATH, Iris.getCurrentPack().get().getRoot());
		assertEquals("true", Iris.getCurrentPack().get().getOptions().get("placeholder"));
		class_1937 world = player.method_37908();
		class_315 options = CLIENT.field_1690;
		assertSame(ZEROSPACE_MUSIC, CLIENT.method_1544());
		// Both screens are refused: after the two method_1507 calls, field_1755 is still null.
		CLIENT.method_1507(new class_429(null, options));
		CLIENT.method_1507(new ShaderPackScreen(null));
		assertNull(CLIENT.field_1755);
		options.method_31043(class_5498.field_26665);
		// A volume of 0.2 is written straight into the map, yet method_1630 must still report 1
		// for that category.
		options.field_1916.put(class_3419.field_15253, 0.2F);
		assertTrue(options.method_31044().method_31034() && options.method_31044().method_31035());
		assertEquals(1, options.method_1630(class_3419.field_15253));
		assertEquals(7936, CLIENT.field_1773.method_32796());
		// An array, so the anonymous subclass can write to it; it starts at 1 so the range check
		// below fails if method_25294 is never reached.
		float[] chatAlpha = {1};
		CLIENT.field_1705.method_1753(new class_332(CLIENT) {
			// Captures the shader color alpha at the moment the chat background is filled; it must
			// fall between 0.25 and 0.75.
			public void method_25294(int x1, int y1, int x2, int y2, int color) {
				chatAlpha[0] = RenderSystem.getShaderColor()[3];
			}
		}, tick -> 1);
		assertTrue(chatAlpha[0] >= 0.25F && chatAlpha[0] <= 0.75F);
		options.method_31043(class_5498.field_26664);
		options.field_1916.clear();
		player.method_6122(class_1268.field_5808, new class_1799(RESET_BLOCK_ITEM));
		// The first interaction with RESET_BLOCK_ITEM expects field_5814 under the starting game
		// mode; after gameMode is switched to field_9220 the second expects field_5811.
		for (class_1269 use : List.of(class_1269.field_5814, class_1269.field_5811)) {
			assertEquals(use, UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, null));
			player.gameMode = class_1934.field_9220;
		}
		CLIENT.method_1507(new ShaderPackScreen(null));
		CLIENT.method_1574();
		assertNull(CLIENT.field_1755);
		// A CROWN item entity at (0, 0, 3) is spawned and removed right away, before the HUD is
		// drawn again.
		class_1542 item = new class_1542(world, 0, 0, 3, new class_1799(CROWN));
		world.method_8649(item);
		item.method_5650(class_1297.class_5529.field_26998);
		CLIENT.field_1705.method_1753(new class_332(CLIENT) {
			// Records the layer, then x2 and y2 appended with no separator; the expected text
			// below therefore ends in those two numbers run together.
			public void method_51739(class_1921 layer, int x1, int y1, int x2, int y2, int z) {
				drawn.add(layer + "" + x2 + y2);
			}
		}, tick -> 1);
		assertEquals("[end_portal[minecraft:textures/entity/end_portal.png]427240]", drawn + "");
	}

	@Test
	void brokenGogglesLoadPostEffectAndFog() throws Exception {
		class_746 player = join("minecraft:overworld");
		class_4184 camera = new class_4184();
		camera.method_19321(player.method_37908(), player, false, false, 1);
		// method_43788 is looked up by its declared name and made accessible so the test can call
		// it directly on a new class_761.
		Method blinded = class_761.class.getDeclaredMethod("method_43788", class_4184.class);
		blinded.setAccessible(true);
		class_1799 goggles = new class_1799(GOGGLES);
		// Broken goggles are a GOGGLES stack with component field_49629 set to 1.
		goggles.method_57379(class_9334.field_49629, 1);
		// Goggles first, then an empty helmet: with goggles all three checks must be true, and
		// after removal all three must be false again.
		for (class_1799 helmet : List.of(goggles, class_1799.field_8037)) {
			player.method_31548().field_7548.set(3, helmet);
			CLIENT.method_1574();
			assertEquals(helmet == goggles, CLIENT.field_1773.method_3183() != null);
			assertEquals(helmet == goggles, class_758.method_42588(player, 1) instanceof BrokenGogglesFogModifier);
			assertEquals(helmet == goggles, blinded.invoke(new class_761(), camera));
		}
	}

	@Test
	void moddedJoinSendsTheRift() {
		join("minecraft:overworld");
		int sent = 0;
		// sent counts every rift payload sent to either joiner, but only the first (sent++ == 0)
		// is handed to the client handler; exactly one is expected over the unversioned joiner and
		// the version-1 joiner together.
		for (class_3222 joiner : List.of(connect(UUID.randomUUID()), connect(UUID.randomUUID(), 1)))
			for (class_2596<?> p : joiner.field_13987.sentPackets) if (p instanceof class_2658 c && c.payload() instanceof RiftUpdateS2CPacket && sent++ == 0) ClientPlayNetworking.onCustomPayload(c);
		assertEquals(1, sent);
		CLIENT.method_1574();
		// After one client call the received rift has size 10, and one end_portal layer is
		// requested when AFTER_ENTITIES fires.
		assertEquals(10, RIFT.getSize());
		WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
			public class_4587 matrixStack() {
				return new class_4587();
			}

			public class_4184 camera() {
				return new class_4184();
			}

			public class_4597 consumers() {
				return consumers;
			}
		});
		assertEquals("[end_portal[minecraft:textures/entity/end_portal.png]]", drawn + "");
	}

	@Test
	void playerRendererDrawsArmorAndWings() {
		class_746 player = join("minecraft:overworld");
		// Wings are switched on so each render call also draws the two wing layers.
		ZerospaceComponents.WING_STATE_KEY.get(player).setWings(true);
		for (class_1792 helmet : List.of(CROWN, GOGGLES)) {
			player.method_31548().field_7548.set(3, new class_1799(helmet));
			CLIENT.playerRenderer.method_4054(player, 0, 1, new class_4587(), consumers, 15);
		}
		// t is the shared layer prefix and w is the pair of wing layers, so each helmet's armor
		// layer comes first, followed by dark_wings_2 and then dark_wings.
		String t = "entity_translucent[zerospace:textures/", w = t + "entity/dark_wings_2.png], " + t + "entity/dark_wings.png]";
		assertEquals("[" + t + "armor/crown.png], " + w + ", " + t + "armor/goggles.png], " + w + "]", drawn.toString());
	}
}
