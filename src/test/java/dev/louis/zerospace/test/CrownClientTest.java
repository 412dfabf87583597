// Issue 6 in singleplayer: story items are removed from inventories and the ground; a click beside them is not refused.
package dev.louis.zerospace.test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import dev.louis.zerospace.item.ZerospaceItems;
import eu.pb4.sgui.api.gui.SimpleGui;
import java.util.UUID;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/**
 * Uses the one shared server from TestServer, so the player must be disconnected at the end to
 * keep later tests unaffected.
 */
class CrownClientTest {
	@Test
	void storyItemsVanishInSingleplayer() {
		MinecraftServer s = TestServer.get();
		// Unlike CrownTest.join, this connects with no HAS_ZEROSPACE_MOD entry and leaves the
		// player where connectPlayer puts them.
		class_3222 p = s.method_3760().connectPlayer(new GameProfile(UUID.randomUUID(), "CrownJ"), 0);
		p.method_31548().method_5447(0, new class_1799(ZerospaceItems.CROWN));
		p.method_31548().method_5447(1, new class_1799(class_1802.field_8695));
		SimpleGui gui = new SimpleGui(class_3917.field_17328, p, false);
		gui.open();
		// With this SimpleGui open, container slot 37 is inventory slot 1, so the click must put
		// the field_8695 stack on the cursor, and the second click puts it back.
		CrownTest.click(p, 37);
		assertTrue(p.field_7512.method_34255().method_31574(class_1802.field_8695));
		CrownTest.click(p, 37);
		gui.close();
		class_1542 item = new class_1542(s.method_30002(), 4000, 64, 140, new class_1799(ZerospaceItems.CROWN));
		s.method_30002().method_8649(item);
		// One server tick is enough for the crown in slot 0 and the crown on the ground to be
		// removed, while slot 1 stays filled.
		s.method_3748(() -> true);
		assertTrue(p.method_31548().method_5438(0).method_7960() && item.method_31481() && !p.method_31548().method_5438(1).method_7960());
		p.field_13987.method_52396(class_2561.method_43470("bye"));
	}
}
