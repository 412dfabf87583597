// Stand-in for Cardinal Components' ComponentContainer: the components of one provider, created by the factories that the "cardinal-components" entrypoints register.
package org.ladysnake.cca.api.v3.component;

import com.google.common.collect.MapMaker;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;

public final class ComponentContainer {
	private static final List<PlayerFactory<?>> PLAYER_FACTORIES = new ArrayList<>();
	private static final Map<Object, ComponentContainer> CONTAINERS = new MapMaker().weakKeys().makeMap();
	private static boolean initialized;

	final Map<ComponentKey<?>, Component> components = new LinkedHashMap<>();

	private record PlayerFactory<C extends Component>(ComponentKey<C> key, ComponentFactory<class_1657, C> factory, RespawnCopyStrategy<? super C> strategy) {
		@SuppressWarnings("unchecked")
		void copy(ComponentContainer from, ComponentContainer to, class_7225.class_7874 registryLookup, boolean lossless, boolean keepInventory) {
			strategy.copyForRespawn((C) from.components.get(key), (C) to.components.get(key), registryLookup, lossless, keepInventory);
		}
	}

	/**
	 * Only players get components here, built on their first lookup; Cardinal Components creates
	 * an entity's components when that entity is constructed.
	 */
	public static synchronized ComponentContainer of(Object provider) {
		if (!initialized) {
			initialized = true;
			EntityComponentFactoryRegistry registry = new EntityComponentFactoryRegistry() {
				@Override
				public <C extends Component> void registerForPlayers(ComponentKey<C> key, ComponentFactory<class_1657, C> factory, RespawnCopyStrategy<? super C> respawnStrategy) {
					PLAYER_FACTORIES.add(new PlayerFactory<>(key, factory, respawnStrategy));
				}
			};
			for (EntityComponentInitializer initializer : FabricLoader.getInstance().getEntrypoints("cardinal-components", EntityComponentInitializer.class)) {
				initializer.registerEntityComponentFactories(registry);
			}
		}
		ComponentContainer container = CONTAINERS.get(provider);
		if (container == null) {
			container = new ComponentContainer();
			CONTAINERS.put(provider, container);
			if (provider instanceof class_1657 player) {
				for (PlayerFactory<?> factory : PLAYER_FACTORIES) container.components.put(factory.key(), factory.factory().createComponent(player));
			}
		}
		return container;
	}

	public void tickServerComponents() {
		for (Component component : components.values()) {
			if (component instanceof ServerTickingComponent ticking) ticking.serverTick();
		}
	}

	public void toTag(class_2487 tag, class_7225.class_7874 registryLookup) {
		if (components.isEmpty()) return;
		class_2487 all = new class_2487();
		components.forEach((key, component) -> {
			class_2487 nbt = new class_2487();
			component.writeToNbt(nbt, registryLookup);
			all.method_10566(key.getId().toString(), nbt);
		});
		tag.method_10566("cardinal_components", all);
	}

	public void fromTag(class_2487 tag, class_7225.class_7874 registryLookup) {
		class_2487 all = tag.method_10562("cardinal_components");
		components.forEach((key, component) -> {
			String id = key.getId().toString();
			if (all.method_10545(id)) component.readFromNbt(all.method_10562(id), registryLookup);
		});
	}

	/**
	 * Runs only when called directly; Cardinal Components applies each key's respawn strategy
	 * itself when a player is copied on respawn.
	 */
	public static void copyForRespawn(class_1657 from, class_1657 to, class_7225.class_7874 registryLookup, boolean lossless, boolean keepInventory) {
		ComponentContainer source = of(from);
		ComponentContainer target = of(to);
		for (PlayerFactory<?> factory : PLAYER_FACTORIES) factory.copy(source, target, registryLookup, lossless, keepInventory);
	}
}
