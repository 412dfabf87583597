/*
 * Reports whether the game is running in singleplayer: a dedicated server is always false,
 * otherwise the replaceable SINGLEPLAYER_CHECKER supplier decides, and it returns false until
 * replaced.
 */
package dev.louis.zerospace;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class AntiCheat {
    public static Supplier<Boolean> SINGLEPLAYER_CHECKER = () -> false;

    public static boolean isInSingleplayer() {
        if(FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) return false;
        return SINGLEPLAYER_CHECKER.get();
    }
}
