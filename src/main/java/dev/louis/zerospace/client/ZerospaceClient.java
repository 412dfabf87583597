/*
 * Client setup that registers the crown key binding, the model layers, the armor renderers, the
 * wings feature renderer and the goggles fog modifier. It draws the shared Rift after entities and
 * feeds it RiftUpdateS2CPacket payloads. It fills FORBIDDEN_SCREENS and cancels block-item
 * placement for non-method_7337 players in Zerospace. At the end of each client tick it refreshes
 * inZerospace and switches the goggle post-processor on or off to match the helmet. Other classes
 * read the public static fields set up here.
 */
package dev.louis.zerospace.client;

import dev.louis.zerospace.AntiCheat;
import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.client.fog.BrokenGogglesFogModifier;
import dev.louis.zerospace.client.keybind.CrownSpellKeyBinding;
import dev.louis.zerospace.client.mixin.BackgroundRendererAccessor;
import dev.louis.zerospace.client.mixin.GameRendererInvoker;
import dev.louis.zerospace.client.model.CrownModel;
import dev.louis.zerospace.client.model.FeatheredWingsModel;
import dev.louis.zerospace.client.model.GogglesModel;
import dev.louis.zerospace.client.renderer.CrownArmorRenderer;
import dev.louis.zerospace.client.renderer.GogglesArmorRenderer;
import dev.louis.zerospace.client.renderer.WingsFeatureRenderer;
import dev.louis.zerospace.item.GogglesItem;
import dev.louis.zerospace.item.ZerospaceItems;
import dev.louis.zerospace.networking.RiftUpdateS2CPacket;

import java.io.IOException;
import java.util.ArrayList;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.irisshaders.iris.Iris;
import net.irisshaders.iris.gui.screen.ShaderPackScreen;
import net.minecraft.class_1007;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_279;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_429;
import net.minecraft.class_5195;
import net.minecraft.class_5601;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ZerospaceClient implements ClientModInitializer {

    public static final boolean isDebug = false;

    /**
     * Registers the sound event "zerospace:zerospace_music" during class initialization, before
     * onInitializeClient runs.
     */
    private static final class_6880<class_3414> ZEROSPACE_MUSIC_SOUND = registerSoundReference(class_2960.method_60655("zerospace", "zerospace_music"));
    public static final class_5195 ZEROSPACE_MUSIC = new class_5195(ZEROSPACE_MUSIC_SOUND, 80, 400, true);

    /**
     * Refreshed from isInZerospace at the end of every client tick, so it can lag one tick behind
     * a dimension change.
     */
    public static boolean inZerospace;

    /**
     * The reload is queued through method_18858 on the client instead of running immediately; an
     * IOException from Iris is rethrown unchecked.
     */
    public static void changedWorld(class_638 world) {
        class_310.method_1551().method_18858(
                () -> {
                    try {
                        Iris.reload();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
        );
    }


    public static boolean isInZerospace() {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return false;
        // Only the namespace of the world's id is compared, so any dimension in the "zerospace"
        // namespace counts.
        return player.method_37908().method_27983().method_29177().method_12836().equals("zerospace");
    }

    /**
     * Null until onInitializeClient registers the binding.
     */
    public static class_304 CROWN_KEY_BINDING;

    public static final class_5601 CROWN_MODEL_LAYER = new class_5601(class_2960.method_60655("zerospace", "crown"), "main");
    public static final class_5601 GOGGLES_MODEL_LAYER = new class_5601(class_2960.method_60655("zerospace", "goggles"), "main");

    public static final class_5601 DARK_WINGS = new class_5601(class_2960.method_60655("zerospace", "dark_wings"), "main");

    public static final Rift RIFT = new Rift();

    /**
     * Compared as a string against the current post-processor's method_1260() to tell whether the
     * goggle effect is loaded.
     */
    private static final class_2960 GOGGLE_SHADER_ID = class_2960.method_60655("zerospace", "shaders/post/goggles.json");

    @Override
    public void onInitializeClient() {
        CROWN_KEY_BINDING = KeyBindingHelper.registerKeyBinding(new CrownSpellKeyBinding());

        EntityModelLayerRegistry.registerModelLayer(CROWN_MODEL_LAYER, CrownModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(GOGGLES_MODEL_LAYER, GogglesModel::getTexturedModelData);

        EntityModelLayerRegistry.registerModelLayer(DARK_WINGS, FeatheredWingsModel::getTexturedModelData);

        // The same RIFT instance is drawn each frame and updated by the packet receiver on the
        // next line.
        WorldRenderEvents.AFTER_ENTITIES.register(RIFT::render);
        ClientPlayNetworking.registerGlobalReceiver(RiftUpdateS2CPacket.ID, (payload, context) -> RIFT.read(payload));
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, context) -> {
            // The wings feature is added only to renderers that are class_1007 instances; other
            // living-entity renderers get nothing.
            if (renderer instanceof class_1007 playerRenderer) helper.register(new WingsFeatureRenderer<>(playerRenderer, context.method_32170()));
        });
        // The fog modifier list is reached through an accessor mixin and extended in place.
        BackgroundRendererAccessor.getFogModifiers().add(new BrokenGogglesFogModifier());

        ArmorRenderer.register(new CrownArmorRenderer(), ZerospaceItems.CROWN);
        ArmorRenderer.register(new GogglesArmorRenderer(), ZerospaceItems.GOGGLES);

        FORBIDDEN_SCREENS.add(class_429.class);
        FORBIDDEN_SCREENS.add(ShaderPackScreen.class);
        // The map screen class is looked up by name only when that mod is loaded, and a missing
        // class is silently skipped.
        if (FabricLoader.getInstance().isModLoaded("xaeroworldmap")) {
            try {
                FORBIDDEN_SCREENS.add(Class.forName("xaero.map.gui.GuiMap"));
            } catch (ClassNotFoundException ignored) {
            }
        }

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Blocks a use only when all three conditions hold: the player is in Zerospace, holds
            // a class_1747 item in that hand, and is not method_7337(). Any other use returns
            // field_5811.
            if (Zerospace.inZerospace(player) && player.method_5998(hand).method_7909() instanceof class_1747 && !player.method_7337()) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        WorldRenderEvents.BEFORE_ENTITIES.register((context) -> {
        });
        ClientTickEvents.END_CLIENT_TICK.register(minecraftClient -> {
            inZerospace = isInZerospace();
            if (minecraftClient.field_1724 != null) {
                // Reads entry 3 of the inventory's field_7548 list as the helmet.
                class_1799 helmet = minecraftClient.field_1724.method_31548().field_7548.get(3);
                boolean isWearingBrokenGoggles = helmet.method_31574(ZerospaceItems.GOGGLES) && !GogglesItem.isUsable(helmet);
                class_279 postProcessor = minecraftClient.field_1773.method_3183();
                boolean isGogglePostProcessor = postProcessor != null && postProcessor.method_1260().equals(GOGGLE_SHADER_ID.toString());
                // The post-processor changes only when its state disagrees with the helmet. It is
                // cleared when the goggle shader is active without broken goggles, and loaded when
                // broken goggles are worn without it, so loading happens once rather than every
                // tick.
                if (isGogglePostProcessor && !isWearingBrokenGoggles) {
                    minecraftClient.field_1773.method_3207();
                } else if (isWearingBrokenGoggles && !isGogglePostProcessor) {
                    ((GameRendererInvoker) minecraftClient.field_1773).invokeLoadPostProcessor(GOGGLE_SHADER_ID);
                }
            }
        });
        // AntiCheat gets its single-player check as a supplier that queries the client each time
        // it is called.
        AntiCheat.SINGLEPLAYER_CHECKER = () -> class_310.method_1551().method_1542();
    }

    /**
     * Initialized during class loading, so it already exists when onInitializeClient adds to it.
     */
    public static ArrayList<Class<?>> FORBIDDEN_SCREENS = new ArrayList<>();

    /**
     * Registers a sound event built from the id under that same id and returns the registry
     * reference used for ZEROSPACE_MUSIC.
     */
    private static class_6880.class_6883<class_3414> registerSoundReference(class_2960 id) {
        return class_2378.method_47985(class_7923.field_41172, id, class_3414.method_47908(id));
    }

}
