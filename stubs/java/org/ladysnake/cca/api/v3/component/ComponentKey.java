// Stand-in for Cardinal Components' ComponentKey.
package org.ladysnake.cca.api.v3.component;

import java.util.NoSuchElementException;
import net.minecraft.class_1297;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public final class ComponentKey<C extends Component> {
	private final class_2960 id;

	ComponentKey(class_2960 id) {
		this.id = id;
	}

	public class_2960 getId() {
		return id;
	}

	@SuppressWarnings("unchecked")
	public C get(Object provider) {
		C component = (C) ComponentContainer.of(provider).components.get(this);
		if (component == null) throw new NoSuchElementException(provider + " has no component " + id);
		return component;
	}

	// Sends the component to the players of the provider's world (a superset of those tracking it) that it should sync with.
	public void sync(Object provider) {
		// Non-entity providers return silently here, unlike the real key, which also syncs worlds,
		// chunks and block entities.
		if (!(provider instanceof class_1297 entity) || !(entity.method_37908() instanceof class_3218 world) || !(get(provider) instanceof AutoSyncedComponent component)) return;
		for (class_3222 player : world.method_18456()) {
			if (!component.shouldSyncWith(player)) continue;
			class_9129 buf = new class_9129(world.method_30349());
			component.writeSyncPacket(buf, player);
			player.field_13987.method_14364(new class_2658(new SyncPayload(entity.method_5628(), id, buf)));
		}
	}

	public record SyncPayload(int entityId, class_2960 componentId, class_9129 data) implements class_8710 {
		public static final class_8710.class_9154<SyncPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("cardinal-components", "entity_sync"));

		@Override
		public class_8710.class_9154<SyncPayload> method_56479() {
			return ID;
		}
	}
}
