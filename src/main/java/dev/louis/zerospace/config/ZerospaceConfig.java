/*
 * Loads and saves three JSON files in a "zerospace" folder under the Fabric config directory: the
 * portal targets, a list of night trades and a single gold integer. readConfig must run before any
 * getter, setter or writeConfig, because the three holder fields stay null until it does. Each
 * reader first creates its file with default contents if the file is missing, then parses it. The
 * portal and trade readers react to an IOException or NullPointerException by overwriting the file
 * with defaults and retrying once. setPortal writes the portal file immediately, while setGold
 * changes memory only until writeConfig runs.
 */
package dev.louis.zerospace.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import dev.louis.zerospace.trade.NightTrade;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ZerospaceConfig {


    /**
     * Pretty printing keeps the saved files indented; this one Gson instance is used by all three
     * nested readers and writers.
     */
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    private NightTradesConfig nightTradesConfig;
    private HolePortal holePortalConfig;
    private HolePortal.GoldConfig goldConfig;

    /**
     * Each call replaces its holder with a fresh object read from disk, so a gold value set but
     * not yet written is discarded.
     */
    public void readConfig() {
        nightTradesConfig = NightTradesConfig.readTrades();
        goldConfig = HolePortal.GoldConfig.readGold();
        holePortalConfig = HolePortal.readPortalData();
    }

    /**
     * Writes each holder back to its own file; a NullPointerException results if readConfig has
     * not run first.
     */
    public void writeConfig() {
        nightTradesConfig.writeTrades();
        goldConfig.writeGold();
        holePortalConfig.writePortalData();
    }
    public class_5321<class_1937> getPortalWorld() {
        return holePortalConfig.normalWorld;
    }

    public class_5321<class_1937> getNightPortalWorld() {
        return holePortalConfig.nightWorld;
    }
    public class_243 getPortalDestination() {
        return holePortalConfig.normalPos;
    }
    public class_243 getNightPortalDestination() {
        return holePortalConfig.nightPos;
    }

    /**
     * Keeps the current night world and night position and replaces only the normal pair; the
     * record is immutable, so a new one is built and written straight to disk.
     */
    public void setPortal(class_1937 world, class_243 destination) {
        holePortalConfig = new HolePortal(world.method_27983(), destination, holePortalConfig.nightWorld(), holePortalConfig.nightPos());
        holePortalConfig.writePortalData();
    }

    /**
     * Returns the record's own list, so a caller's changes to it are what writeConfig saves later.
     */
    public List<NightTrade> getNightTrades() {
        return nightTradesConfig.nightTrades();
    }

    /**
     * Only the in-memory value changes; gold.json is updated on the next writeConfig.
     */
    public void setGold(int gold) {
        goldConfig.goldAmount = gold;
    }

    public int getGold() {
        return goldConfig.goldAmount;
    }

    /**
     * Immutable holder of the two portal targets; world keys go through the class_1937.field_25178
     * codec and positions through class_243.field_38277, and the write and read methods must keep
     * the same array order.
     */
    private record HolePortal(class_5321<class_1937> normalWorld, class_243 normalPos, class_5321<class_1937> nightWorld, class_243 nightPos) {
        private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("zerospace").resolve("holeportal.json");

        public static HolePortal readPortalData() {
            return readPortalData(false);
        }

        /**
         * Only IOException and NullPointerException lead to the rewrite; other exceptions from
         * parsing propagate. Example: an empty file makes Gson return null, jsonArray.get then
         * throws NullPointerException, and the defaults are rewritten and read again with
         * crashOnFailure true.
         */
        public static HolePortal readPortalData(boolean crashOnFailure) {
            try {
                // With false the call only fills in a missing file and leaves an existing one
                // untouched.
                createAndWriteDefault(false);
                var jsonArray = GSON.fromJson(Files.readString(PATH), JsonArray.class);
                // Entries: normal world, normal position, night world, night position
                return new HolePortal(
                        class_1937.field_25178.parse(JsonOps.INSTANCE, jsonArray.get(0)).result().get(),
                        class_243.field_38277.parse(JsonOps.INSTANCE, jsonArray.get(1)).result().get(),
                        class_1937.field_25178.parse(JsonOps.INSTANCE, jsonArray.get(2)).result().get(),
                        class_243.field_38277.parse(JsonOps.INSTANCE, jsonArray.get(3)).result().get()
                );
            } catch (IOException | NullPointerException exception) {
                // Rewrite the defaults once and retry; a second failure is fatal
                var success = createAndWriteDefault(true);
                // success is true on every path that reaches here, because createAndWriteDefault
                // either returns true or throws, so crashOnFailure alone chooses between retrying
                // and throwing.
                if (success && !crashOnFailure) {
                    return readPortalData(true);
                } else {
                    throw new RuntimeException("Default Config failed. This is not right...");
                }
            }
        }


        /**
         * result().get() throws NoSuchElementException if a codec cannot encode a value.
         * Files.writeString creates or truncates the file but needs the zerospace directory to
         * exist, which the read path ensures.
         */
        public void writePortalData() {
            var jsonArray = new JsonArray();
            try {
                var worldJsonElement = class_1937.field_25178.encodeStart(JsonOps.INSTANCE, normalWorld).result().get();
                var posJsonElement = class_243.field_38277.encodeStart(JsonOps.INSTANCE, normalPos).result().get();
                var nightWorldJsonElement = class_1937.field_25178.encodeStart(JsonOps.INSTANCE, nightWorld).result().get();
                var nightPosJsonElement = class_243.field_38277.encodeStart(JsonOps.INSTANCE, nightPos).result().get();
                jsonArray.add(worldJsonElement);
                jsonArray.add(posJsonElement);
                jsonArray.add(nightWorldJsonElement);
                jsonArray.add(nightPosJsonElement);
                Files.writeString(PATH, GSON.toJson(jsonArray));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * With override false it acts only on a missing file; with true it always rewrites. The
         * defaults are overworld at (0, 100, 0) and zerospace:zerospace at (0, 164, 0). The method
         * returns true or throws, never false.
         */
        public static boolean createAndWriteDefault(boolean override) {
            try {
                var file = new File(PATH.toString());
                if (!file.exists() || override) {
                    var dir = file.getParentFile();
                    dir.mkdirs();
                    file.createNewFile();
                    new HolePortal(class_5321.method_29179(class_7924.field_41223, class_2960.method_12829("overworld")), new class_243(0, 100, 0),
                            class_5321.method_29179(class_7924.field_41223, class_2960.method_12829("zerospace:zerospace")), new class_243(0, 164, 0)).writePortalData();
                }
                return true;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Written out like a record but with a non-final field, so setGold can change goldAmount
         * in place; gold.json holds just a bare JSON number, and this reader has no
         * rewrite-and-retry path.
         */
        private static final class GoldConfig {
            private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("zerospace").resolve("gold.json");
            public int goldAmount;

            private GoldConfig(int goldAmount) {
                this.goldAmount = goldAmount;
            }

            /**
             * An empty gold.json makes Gson return null, and unboxing that null for the int
             * constructor throws NullPointerException, which is not caught here.
             */
            public static GoldConfig readGold() {
                try {
                    createAndWriteDefaultGold();
                    return new GoldConfig(GSON.fromJson(Files.readString(PATH), Integer.class));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            public void writeGold() {
                try {
                    // For example, a goldAmount of 25 is saved as the text 25.
                    Files.writeString(PATH, GSON.toJson(goldAmount));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }


            /**
             * Writes 0 only when the file is missing; an existing gold file is never overwritten
             * here.
             */
            public static boolean createAndWriteDefaultGold() {
                try {
                    var file = new File(PATH.toString());
                    if (!file.exists()) {
                        var dir = file.getParentFile();
                        dir.mkdirs();
                        file.createNewFile();
                        new GoldConfig(0).writeGold();
                    }
                    return true;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }

            public int goldAmount() {
                return goldAmount;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                // Two configs are equal exactly when their gold amounts match.
                if (obj != null && obj.getClass() == getClass()) {
                    GoldConfig that = (GoldConfig) obj;
                    return goldAmount == that.goldAmount;
                }
                return false;
            }

            @Override
            public int hashCode() {
                return Objects.hash(goldAmount);
            }

            @Override
            public String toString() {
                return "GoldConfig[goldAmount=" + goldAmount + "]";
            }
        }
    }

    /**
     * trades.json holds a JSON array with one NightTrade.CODEC object per element, and the list
     * keeps file order.
     */
    private record NightTradesConfig(List<NightTrade> nightTrades) {

        private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("zerospace").resolve("trades.json");

        public static NightTradesConfig readTrades() {
            return readTrades(false);
        }

        /**
         * getOrThrow raises IllegalStateException for an entry the codec rejects; that type is
         * outside the catch, so such a file is not replaced with defaults.
         */
        public static NightTradesConfig readTrades(boolean crashOnFailure) {
            try {
                createAndWriteDefaultTrades(false);
                // A capacity of 9 matches the default count, but any number of entries in the file
                // is accepted.
                List<NightTrade> nightTrades = new ArrayList<>(9);
                var json = Files.readString(PATH);
                JsonArray jsonArray = ZerospaceConfig.GSON.fromJson(json, JsonArray.class);
                for (JsonElement jsonElement : jsonArray) {
                    DataResult<NightTrade> nightTradeDataResult = NightTrade.CODEC.parse(JsonOps.INSTANCE, jsonElement);
                    NightTrade nightTrade = nightTradeDataResult.getOrThrow(IllegalStateException::new);
                    nightTrades.add(nightTrade);
                }
                return new NightTradesConfig(nightTrades);
            } catch (IOException | NullPointerException exception) {
                // Rewrite the defaults once and retry; a second failure is fatal
                var success = createAndWriteDefaultTrades(true);
                if (success && !crashOnFailure) {
                    return readTrades(true);
                } else {
                    throw new RuntimeException("Default Config failed. This is not right...");
                }
            }
        }

        /**
         * Encodes trades in list order; result().get() throws if a trade cannot be encoded.
         */
        public void writeTrades() {
            JsonArray jsonArray = new JsonArray();
            try {
                for (NightTrade nightTrade : nightTrades) {
                    Optional<JsonElement> optionalJsonElement = NightTrade.CODEC.encodeStart(JsonOps.INSTANCE, nightTrade).result();
                    JsonElement jsonElement = optionalJsonElement.get();
                    jsonArray.add(jsonElement);
                }
                Files.writeString(PATH, ZerospaceConfig.GSON.toJson(jsonArray));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }


        /**
         * Same contract as the portal version: false fills in only a missing file, true always
         * rewrites it with the default trades, and the method returns true or throws.
         */
        public static boolean createAndWriteDefaultTrades(boolean override) {
            try {
                var file = new File(PATH.toString());
                if (!file.exists() || override) {
                    var dir = file.getParentFile();
                    dir.mkdirs();
                    file.createNewFile();
                    new NightTradesConfig(getDefaultNightTrades()).writeTrades();
                }
                return true;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }

        /**
         * Nine entries that all refer to the same NightTrade.EMPTY instance.
         */
        private static List<NightTrade> getDefaultNightTrades() {
            List<NightTrade> defaultNightTrades = new ArrayList<>(9);
            for (int i = 0; i < 9; i++) {
                defaultNightTrades.add(NightTrade.EMPTY);
            }
            return defaultNightTrades;
        }
    }
}
