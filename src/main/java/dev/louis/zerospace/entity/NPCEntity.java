/*
 * Base for server-side NPCs that clients are shown through a substitute entity type. A GameProfile
 * keyed on the entity's UUID carries the skin: it is announced in a player-list packet before each
 * spawn and withdrawn when a player stops tracking the NPC. A polymer ElementHolder with a
 * redirecting InteractionElement is attached and ridden on the NPC. Clicks flow method_5992 →
 * onInteracted → speakTo, which sends a random voice line, gated by a 40-step cooldown counted
 * down in method_5773. Lines, skin strings, color and name round-trip through NBT, and
 * trackedPlayers lets setTexture resend the skin.
 */
package dev.louis.zerospace.entity;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.mixin.PlayerEntityAccessor;

import eu.pb4.polymer.core.api.entity.PolymerEntity;
import eu.pb4.polymer.core.api.entity.PolymerEntityUtils;
import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.VirtualEntityUtils;
import eu.pb4.polymer.virtualentity.api.attachment.EntityAttachment;
import eu.pb4.polymer.virtualentity.api.elements.InteractionElement;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2703;
import net.minecraft.class_2716;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3231;
import net.minecraft.class_3244;
import net.minecraft.class_3898;
import net.minecraft.class_7828;
import net.minecraft.class_8042;

public abstract class NPCEntity extends class_1308 implements PolymerEntity {

    /**
     * Profile sent in player-list entries; its "textures" property is replaced by setTexture and
     * by method_5749.
     */
    private final GameProfile gameProfile;

    /**
     * Fixed point used by teleportToOrigin: x 0, y 200, z 0.
     */
    public static final class_243 ORIGIN = new class_243(0,200,0);

    private final InteractionElement element;
    private final ElementHolder holder;
    /**
     * Live list handed out by getVoiceLines, so edits made by callers change what speakTo picks
     * from.
     */
    private List<class_2561> voiceLines = new ArrayList<>();
    /**
     * Skin value and signature, saved as NBT strings; they stay empty until setTexture runs or a
     * load finds both non-empty.
     */
    private String texture = "";
    private String signature = "";

    /**
     * Steps left before another interaction is accepted; method_5992 sets it to 40 and method_5773
     * lowers it by one down to 0.
     */
    private int cooldown = 0;

    private class_2561 name = class_2561.method_43473();

    private int textColor;

    /**
     * Players added by method_5837 and removed by method_5742; setTexture resends the skin to each
     * of them. A player added twice stays listed after one removal, since List.remove drops only
     * the first match.
     */
    private List<class_3222> trackedPlayers = new ArrayList<>();

    protected NPCEntity(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
        // The profile name joins "NPC_" with the int from method_5628, e.g. 42 gives "NPC_42"; the
        // UUID is the entity's own, so player-list entries and removal packets refer to the same
        // id.
        gameProfile = new GameProfile(this.method_5667(), "NPC_" + this.method_5628());
        this.method_5971();

        // When a client starts watching the holder, the ride packet is queued on the server
        // through method_40000 rather than sent inline, linking the holder's entity ids to this
        // NPC's id.
        holder = new ElementHolder(){
            @Override
            protected void startWatchingExtraPackets(class_3244 networkHandler, Consumer<class_2596<class_2602>> packetConsumer) {
                networkHandler.field_14140.method_5682().method_40000(()-> {
                    int id = NPCEntity.this.method_5628();
                    IntList ids = getEntityIds();
                    networkHandler.method_14364(VirtualEntityUtils.createRidePacket(id, ids));
                });
            }
        };

        // The element redirects to this NPC, ignores position updates and relies on the ride
        // packets to stay with it; it starts with the empty name until setNPCName replaces it.
        element = InteractionElement.redirect(this);

        element.ignorePositionUpdates();
        element.setCustomName(name);

        holder.addElement(element);

        EntityAttachment.ofTicking(holder, this);

    }

    /**
     * Keeps the stored name, which method_5652 saves, and the element's visible custom name in
     * step.
     */
    public void setNPCName(class_2561 name){
        this.name = name;
        element.setCustomName(name);
    }

    @Override
    public void method_5773() {
        // Counts the interaction cooldown down; after a click sets 40, the 40th later call brings
        // it to 0 and the next click is accepted.
        if(cooldown > 0) cooldown--;

        // Only when followPlayer is true: the closest player within distance 8 is cast to
        // class_3222 and passed to lookAt.
        if(followPlayer()) {
            class_1657 player = this.method_37908().method_18460(this, 8);
            if (player != null) {
                lookAt((class_3222) player);
            }
        }
    }

    @Override
    public boolean method_5947() {
        return true;
    }

    protected boolean followPlayer() {
        return true;
    }

    @Override
    public class_1299<?> getPolymerEntityType(class_3222 player) {
        // Every client receives this type in place of the NPC's registered type.
        return class_1299.field_6097;
    }

    @Override
    public void onBeforeSpawnPacket(class_3222 player, Consumer<class_2596<?>> packetConsumer) {
        // Three player-list actions with one entry (this UUID and profile, false, 0,
        // class_1934.field_9220), handed to packetConsumer ahead of the spawn packet so the client
        // has the profile first.
        var packet = PolymerEntityUtils.createMutablePlayerListPacket(EnumSet.of(class_2703.class_5893.field_29136, class_2703.class_5893.field_40700, class_2703.class_5893.field_29139));
        packet.method_46329().add(new class_2703.class_2705(this.method_5667(), gameProfile, false, 0, class_1934.field_9220, null, null));

        packetConsumer.accept(packet);
    }

    @Override
    public void method_5837(class_3222 player) {
        trackedPlayers.add(player);
        super.method_5837(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        trackedPlayers.remove(player);
        // Removes this profile's player-list entry for the player before the superclass call.
        player.field_13987.method_14364(new class_7828(List.of(this.method_5667())));
        super.method_5742(player);
    }

    protected void lookAt(class_3222 player) {
        // The rotation change is scheduled on the player's server via method_40000, aiming at the
        // point the player's method_33571 returns.
        player.method_51469().method_8503().method_40000(() -> this.method_5702(class_2183.class_2184.field_9851, player.method_33571()));
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Returns false for every source and amount; NightTrader overrides this but also returns
        // false.
        return false;
    }

    // Falling into the void sends the NPC back to the origin instead of killing it.
    @Override
    public void method_5825() {
        teleportToOrigin();
    }

    private void teleportToOrigin(){
        this.method_5859(ORIGIN.method_10216(), ORIGIN.method_10214(), ORIGIN.method_10215());
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);

        var nbtList = new class_2499();
        // Each voice line becomes a JSON string tag using the registry lookup from method_56673;
        // method_5749 parses them back in the same order.
        nbtList.addAll(voiceLines.stream().
                map(text -> class_2519.method_23256(class_2561.class_2562.method_10867(text, this.method_56673()))).toList());
        nbt.method_10566("voiceLines", nbtList);

        // Written even when empty; method_5749 reapplies them through setTexture only when both
        // are non-empty.
        nbt.method_10582("texture", texture);
        nbt.method_10582("signature", signature);

        nbt.method_10569("textColor", textColor);

        nbt.method_10582("NPCName", class_2561.class_2562.method_10867(name, this.method_56673()));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        // Type 8 is the NBT string tag type, matching the string tags written in method_5652.
        List<class_2561> voiceLines = nbt.method_10554("voiceLines", 8)
                .stream()
                .map(class_2520::method_10714)
                .map(json -> class_2561.class_2562.method_10877(json, this.method_56673()))
                .collect(Collectors.toList());

        // An empty saved list keeps the lines already held instead of clearing them.
        if (!voiceLines.isEmpty()) {
            this.voiceLines = voiceLines;
        }

        String texture = nbt.method_10558("texture");
        String signature = nbt.method_10558("signature");

        if (!texture.isEmpty() && !signature.isEmpty()) {
            this.setTexture(texture, signature);
        }

        // Restores only the number; saved lines already carry their style, so setTextColor is not
        // run again.
        textColor = nbt.method_10550("textColor");

        String name = nbt.method_10558("NPCName");
        if(name != null && !name.isEmpty()){
            setNPCName(class_2561.class_2562.method_10877(name, this.method_56673()));
        }

        // Rebuilds the profile's textures property from the read strings in every case, also when
        // they were empty and setTexture was skipped.
        gameProfile.getProperties().clear();
        gameProfile.getProperties().put("textures", new Property("textures",texture,signature));
    }


    @Override
    public void modifyRawTrackedData(List<class_2945.class_7834<?>> data, class_3222 player, boolean initial) {
        // Appends one entry for the accessor's model-parts key with value 0x7F, all of the low
        // seven bits set, for each player.
        data.add(
                class_2945.class_7834.method_46360(PlayerEntityAccessor.getPLAYER_MODEL_PARTS(), (byte) 0x7F)
        );
    }

    @Override
    public final class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Only server players pass, and only while cooldown is 0 or less; e.g. a click sets 40, so
        // clicks during the next 40 method_5773 calls are ignored yet still return
        // class_1269.field_5811.
        if(player instanceof class_3222 serverPlayerEntity && this.cooldown <= 0) {
            this.cooldown = 40;
            onInteracted(serverPlayerEntity);
        }
        return class_1269.field_5811;
    }

    /**
     * Hook for subclasses; NightTrader calls this and then opens its GUI.
     */
    public void onInteracted(class_3222 serverPlayer){
        speakTo(serverPlayer);
    }

    public void speakTo(class_3222 serverPlayer) {
        var list = this.getVoiceLinesFor(serverPlayer);
        // Guards the random pick, whose bound is list.size() and must not be 0; an empty list only
        // logs.
        if(list.isEmpty()) {
            Zerospace.LOGGER.info("NPC ("+this.getClass().getSimpleName()+") can not speak because there were no Text's defined.");
            return;
        }
        // Draws an index from the player's own random source, e.g. 3 lines give 0, 1 or 2.
        class_2561 voiceLine = list.get(serverPlayer.method_59922().method_43048(list.size()));
        serverPlayer.method_43496(voiceLine);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        // Copies each line with method_27661 and restyles it with the new color; lines added later
        // keep their own style.
        voiceLines = voiceLines.stream().map(text -> text.method_27661().method_54663(textColor)).collect(Collectors.toList());
        this.textColor = textColor;
    }

    public void setTexture(String texture, String signature) {
        this.texture = texture;
        this.signature = signature;
        this.gameProfile.getProperties().clear();
        this.gameProfile.getProperties().put("textures", new Property("textures", texture, signature));

        // Same entry as onBeforeSpawnPacket, built once with the new profile and reused for every
        // tracked player.
        var packet = PolymerEntityUtils.createMutablePlayerListPacket(EnumSet.of(class_2703.class_5893.field_29136, class_2703.class_5893.field_40700, class_2703.class_5893.field_29139));
        packet.method_46329().add(new class_2703.class_2705(this.method_5667(), gameProfile, false, 0, class_1934.field_9220, null, null));

        // Respawn the NPC for every tracking player so the new skin is shown.
        trackedPlayers.forEach(serverPlayer -> {
            // Order per player: drop the old list entry and entity id, send the new entry, then
            // fresh spawn packets, and last the ride packet so the holder's elements mount the
            // respawned NPC.
            serverPlayer.field_13987.method_14364(new class_7828(List.of(method_5667())));
            serverPlayer.field_13987.method_14364(new class_2716(method_5628()));
            serverPlayer.field_13987.method_14364(packet);

            List<class_2596<? super class_2602>> list = new ArrayList<>();
            // Spawn packets come from the world's tracker entry for this entity id and go out
            // together in one class_8042 bundle; the cast needs the world to be a class_3218.
            class_3231 trackEntry = ((class_3218) method_37908()).method_14178().field_17254.field_18242.get(method_5628()).field_18246;
            trackEntry.method_18757(serverPlayer, list::add);
            serverPlayer.field_13987.method_14364(new class_8042(list));

            int id = this.method_5628();
            IntList ids = this.holder.getEntityIds();
            serverPlayer.field_13987.method_14364(VirtualEntityUtils.createRidePacket(id, ids));
        });
    }

    /**
     * Removes by position; an index outside the list throws from List.remove.
     */
    public void removeVoiceLines(int index) {
        voiceLines.remove(index);
    }

    public void addVoiceLines(class_2561 voiceLine) {
        voiceLines.add(voiceLine);
    }

    public List<class_2561> getVoiceLines() {
        return voiceLines;
    }

    /**
     * Per-player hook; the base version ignores the player and returns the shared list, so speakTo
     * picks from all lines.
     */
    public List<class_2561> getVoiceLinesFor(class_3222 serverPlayer) {
        return getVoiceLines();
    }

}
