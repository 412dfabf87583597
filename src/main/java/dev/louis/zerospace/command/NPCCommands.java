/*
 * Registers six commands that need permission level 4: getVoiceLines, addVoiceLine,
 * removeVoiceLine, setCustomName, setChatColor and setSkin. Each command resolves an "entity"
 * argument. setCustomName renames any entity, while the others act only on an NPCEntity and send
 * an error otherwise. Results and errors go back to the command source. setSkin fetches a profile
 * from a session server off the server thread and applies the texture and signature back on the
 * server thread.
 */
package dev.louis.zerospace.command;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.louis.zerospace.entity.NPCEntity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2177;
import net.minecraft.class_2178;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_5242;
import net.minecraft.class_5250;

public class NPCCommands {

    /**
     * Only adds a callback; the commands are built each time the registration event fires, not
     * when this method runs.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // method_9259(4) limits the command to sources with permission level 4.
            dispatcher.register(class_2170.method_9247("getVoiceLines").requires(commandSourceStack -> commandSourceStack.method_9259(4))
                    .then(class_2170.method_9244("entity", class_2186.method_9309())
                            .executes(ctx -> {
                                class_1297 entity = class_2186.method_9313(ctx, "entity");
                                if (entity instanceof NPCEntity npcEntity) {
                                    List<class_2561> list = npcEntity.getVoiceLines();
                                    // An empty list returns 0, while a non-NPC entity still
                                    // returns 1 after its error message.
                                    if (list.isEmpty()) {
                                        ctx.getSource().method_9213(class_2561.method_30163("No Voice Lines!"));
                                        return 0;
                                    }
                                    // Passing false sends the feedback only to the sender and does
                                    // not broadcast it to other operators.
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("Voice Lines:").method_27692(class_124.field_1060),false);
                                    for (int i = 0; i < list.size(); i++) {
                                        // The prefix is built outside the lambda because the loop
                                        // counter is not effectively final. The numbers match the
                                        // index that removeVoiceLine takes; for example, the first
                                        // line shows as "0: " followed by its text.
                                        class_5250 prefix = class_2561.method_43470(i +": ");
                                        // method_27661 gives a mutable copy, so appending it to
                                        // the prefix leaves the stored line unchanged.
                                        class_5250 text = list.get(i).method_27661();
                                        class_5250 line = prefix.method_10852(text);
                                        ctx.getSource().method_9226(() -> line, false);
                                    }
                                } else {
                                    ctx.getSource().method_9213(class_2561.method_30163("No NPC!"));
                                }
                                return 1;
                            }))
            );
            dispatcher.register(class_2170.method_9247("addVoiceLine").requires(commandSourceStack -> commandSourceStack.method_9259(4))
                    .then(class_2170.method_9244("entity", class_2186.method_9309())
                    .then(class_2170.method_9244("text", class_2178.method_9281(registryAccess))
                            .executes(ctx -> {
                                class_1297 entity = class_2186.method_9313(ctx, "entity");
                                if (entity instanceof NPCEntity npcEntity) {
                                    // Copies the argument text before restyling it, then sets its
                                    // colour to the NPC's current text colour. A later
                                    // setChatColor does not recolour lines that are already
                                    // stored.
                                    class_5250 text = class_2178.method_9280(ctx, "text").method_27661();
                                    text.method_10862(text.method_10866().method_36139(npcEntity.getTextColor()));
                                    npcEntity.addVoiceLines(text);
                                    // Echoes the styled line back, so the sender sees it as it was
                                    // stored.
                                    ctx.getSource().method_9226(() -> text,false);
                                } else {
                                    ctx.getSource().method_9213(class_2561.method_30163("No NPC!"));
                                }
                                return 1;
                            }))));
            dispatcher.register(class_2170.method_9247("removeVoiceLine").requires(commandSourceStack -> commandSourceStack.method_9259(4))
                    .then(class_2170.method_9244("entity", class_2186.method_9309())
                    .then(class_2170.method_9244("index", IntegerArgumentType.integer(0))
                            .executes(ctx -> {
                                class_1297 entity = class_2186.method_9313(ctx, "entity");
                                int i = IntegerArgumentType.getInteger(ctx, "index");
                                if (entity instanceof NPCEntity npcEntity) {
                                    npcEntity.removeVoiceLines(i);
                                    // The message reports the index that was removed, not the
                                    // removed text.
                                    ctx.getSource().method_9226(() -> class_2561.method_30163("Removed: " + i),false);
                                } else {
                                    ctx.getSource().method_9213(class_2561.method_30163("No NPC!"));
                                }
                                return 1;
                            }))));
            // Unlike the voice-line commands, this one renames any entity and does not check for
            // NPCEntity.
            dispatcher.register(class_2170.method_9247("setCustomName").requires(commandSourceStack -> commandSourceStack.method_9259(4))
                    .then(class_2170.method_9244("entity", class_2186.method_9309())
                    .then(class_2170.method_9244("customName", class_2178.method_9281(registryAccess))
                            .executes(ctx -> {
                                // A failure is logged and shown to the sender, and the command
                                // returns 0.
                                try {
                                    class_1297 entity = class_2186.method_9313(ctx, "entity");
                                    class_2561 text = class_2178.method_9280(ctx, "customName");
                                    entity.method_5665(text);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                    ctx.getSource().method_9213(class_2561.method_30163(t.getMessage()));
                                    return 0;
                                }
                                return 1;
                            }))));
            dispatcher.register(LiteralArgumentBuilder.<class_2168>literal("setChatColor").requires(commandSourceStack -> commandSourceStack.method_9259(4))
                    .then(class_2170.method_9244("entity", class_2186.method_9309())
                    .then(class_2170.method_9244("chatColor", class_2177.method_9276())
                            .executes(ctx -> {
                                try {
                                    class_1297 entity = class_2186.method_9313(ctx, "entity");
                                    // method_532 is null for formatting entries that carry no
                                    // colour value, and these fall into the error branch.
                                    class_124 color = class_2177.method_9277(ctx, "chatColor");
                                    Integer colorValue = color.method_532();
                                    if (entity instanceof NPCEntity npcEntity && colorValue != null) {
                                        npcEntity.setTextColor(colorValue);
                                        // Shows sample text styled with the chosen formatting, so
                                        // the sender can see the colour.
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("Set color to: ").method_10852(class_2561.method_43470("THIS COLOR").method_27692(color)), false);
                                    } else {
                                        ctx.getSource().method_9213(class_2561.method_30163("No NPC or Color is invalid!"));
                                    }
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                    ctx.getSource().method_9213(class_2561.method_30163(t.getMessage()));
                                    return 0;
                                }
                                return 1;
                            }))));
            dispatcher.register(LiteralArgumentBuilder.<class_2168>literal("setSkin").requires(commandSourceStack -> commandSourceStack.method_9259(4))
                    .then(class_2170.method_9244("entity", class_2186.method_9309())
                    .then(class_2170.method_9244("id", class_5242.method_27643())
                            .executes(ctx -> {
                                try {
                                    class_1297 entity = class_2186.method_9313(ctx, "entity");
                                    UUID id = class_5242.method_27645(ctx, "id");
                                    if (entity instanceof NPCEntity npcEntity) {
                                        // runAsync runs the network fetch on the common pool and
                                        // does not block the server thread. The command returns
                                        // before the fetch finishes.
                                        CompletableFuture.runAsync(() -> {
                                            try {
                                                // The base comes from the system property
                                                // zerospace.sessionServer, or the default in the
                                                // code when it is unset. The query asks for signed
                                                // properties, so a signature is present to read
                                                // below.
                                                URL url = new URL(System.getProperty("zerospace.sessionServer", "https://sessionserver.mojang.com") + "/session/minecraft/profile/" + id + "?unsigned=false");
                                                URLConnection connection = url.openConnection();
                                                connection.setRequestProperty("User-Agent", "Zerospace-Mod/1.0");
                                                JsonObject json;
                                                try (Reader reader = new InputStreamReader(connection.getInputStream())) {
                                                    json = JsonParser.parseReader(reader).getAsJsonObject();
                                                }
                                                // Only the first entry of "properties" is read. A
                                                // missing array, an empty array or missing keys
                                                // throw, which leads to the catch below.
                                                json = json.getAsJsonArray("properties").get(0).getAsJsonObject();
                                                String texture = json.get("value").getAsString();
                                                String sign = json.get("signature").getAsString();
                                                // Execute on the main server thread to modify entity data
                                                ctx.getSource().method_9211().method_40000(
                                                        () -> npcEntity.setTexture(texture, sign)
                                                );
                                            } catch (Throwable t) {
                                                // The sender is told on the server thread; rethrowing
                                                // only completes the future exceptionally.
                                                t.printStackTrace();
                                                ctx.getSource().method_9211().method_40000(
                                                        () -> ctx.getSource().method_9213(class_2561.method_30163("Skin could not be set!"))
                                                );
                                                throw new RuntimeException(t);
                                            }
                                        });
                                        // Sent right away, before the async fetch has finished, so
                                        // it does not confirm success.
                                        ctx.getSource().method_9226(() -> class_2561.method_30163("Skin should be set!"),false);
                                        return 1;
                                    }
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                                // Reached both when the entity is not an NPC and when resolving
                                // the arguments threw, so both cases report "No NPC!" and return
                                // 0.
                                ctx.getSource().method_9213(class_2561.method_30163("No NPC!"));
                                return 0;
                            }))));
        });
    }
}
