/*
 * A runtime world that, on each tick where method_8510() is a multiple of 60, gives each of its
 * players a class_1294.field_5919 effect for 120 ticks at amplifier 2. Players for whom
 * method_7337 or method_7325 is true are skipped, as are players whose field_7548 stack at index 3
 * is GOGGLES with GogglesItem.isUsable true. The parent tick always runs afterwards.
 */
package dev.louis.zerospace.world;

import dev.louis.zerospace.item.GogglesItem;
import dev.louis.zerospace.item.ZerospaceItems;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import xyz.nucleoid.fantasy.RuntimeWorld;
import xyz.nucleoid.fantasy.RuntimeWorldConfig;

public class DeathWorld extends RuntimeWorld {

    public DeathWorld(MinecraftServer server, class_5321<class_1937> registryKey, RuntimeWorldConfig runtimeWorldConfig, RuntimeWorld.Style style) {
        super(server, registryKey, runtimeWorldConfig, style);
    }

    @Override
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        if (method_8510() % 60 == 0) {
            this.method_18456().forEach(serverPlayer -> {
                // Usable goggles in the head slot spare the player.
                class_1799 head = serverPlayer.method_31548().field_7548.get(3);
                boolean hasGoggles = head.method_31574(ZerospaceItems.GOGGLES) && GogglesItem.isUsable(head);
                if (serverPlayer.method_7337() || serverPlayer.method_7325() || hasGoggles) {
                    return;
                }
                // The duration of 120 is twice the 60-tick interval, so a player who stays in the
                // world has the effect renewed before it runs out.
                serverPlayer.method_6092(new class_1293(class_1294.field_5919, 120, 2));
            });
        }
        super.method_18765(shouldKeepTicking);
    }
}
