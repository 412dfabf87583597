/*
 * Creates the wing-state component key "zerospace:wing_state" and attaches a fresh WingState to
 * every player, built from that player. Registering with ALWAYS_COPY carries the component's state
 * over to the new player instance on respawn.
 */
package dev.louis.zerospace.cca;

import dev.louis.zerospace.cca.component.WingState;

import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;

public class ZerospaceComponents implements EntityComponentInitializer {
    public static final ComponentKey<WingState> WING_STATE_KEY = ComponentRegistry.getOrCreate(
            class_2960.method_60655("zerospace", "wing_state"),
            WingState.class
    );

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.registerForPlayers(
                WING_STATE_KEY,
                WingState::new,
                RespawnCopyStrategy.ALWAYS_COPY
        );
    }

}
