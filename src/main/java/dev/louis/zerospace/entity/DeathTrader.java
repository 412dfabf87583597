/*
 * NPC that holds item stacks per player UUID and returns them once that player interacts and pays
 * a price of 12 of one item. addItem gathers stacks. onInteracted checks for a stored list and the
 * full price, moves the shuffled stacks into the player's inventory, plays a sound and drops the
 * entry, or plays a different sound otherwise. The write and read overrides store the map in NBT
 * under "playerItems".
 */
package dev.louis.zerospace.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4048;

public class DeathTrader extends NPCEntity {
    private static final String TEXTURE = "ewogICJ0aW1lc3RhbXAiIDogMTcxMTc5MTYzODk1NywKICAicHJvZmlsZUlkIiA6ICI0ODllODliZTRiNzU0ZjFiYWIyZjc0MDM5YzMzMjUxOSIsCiAgInByb2ZpbGVOYW1lIiA6ICJjcmVlcGVyX2trIiwKICAic2lnbmF0dXJlUmVxdWlyZWQiIDogdHJ1ZSwKICAidGV4dHVyZXMiIDogewogICAgIlNLSU4iIDogewogICAgICAidXJsIiA6ICJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzY0NzFjZTFlN2FlZDMyYmQ3Mjc5ZDczY2E4N2Q0YTU2YjM1ODliYWU4ZTExNzgxMTk0OGRlNDU0Y2MwOGFhNmQiCiAgICB9CiAgfQp9";
    private static final String SIGNATURE = "g3rXZY45RAIES2lAf5GMtjXj1T/OGjFddZ1vSjlQgp9Gmtzjjnfm3KVU8BsoiieGcIY9NR5dZCui+GcNNoGfP2AHrkh1B1NgRz/5HAI06bhO/6oMM1XEo8keawwtMCUr4C8wmR+tpQnpzxsJMyjdeQihtEyoUcOJtN4cM92tHxzCamx4YOjed88bkyz0+fNgtzodRbnisrepQKF12hn6doXXCjAKnILn0uNN8ev80np3P7Z8qU3HBklKdfi+SfOgnKLixgqCxfiD4l5OCTYepAV+f7GF7sOaexByGIATdLzGonVFchY3g9dQs2FwK7AZYZDK9AVj7btQgTI40jV279gpHoN7jZGln+6Xhkh8yeBb3sEtkDfpvFfmCrQObxFtxDDpqdEN+o4rcRP5oIbT0pV3j3uTSUOOZ8JOJfFtI9admeGF5azkTSpxWFjiAVHE+uL1SCYEALssgl2vi5e+ggISAZsPGVqhsFJid6FcfRc8Xzl9KkL0A999L0g5SF95YsKTCVI3nfi7nD/xYQSFRfEb0zI6HtmsiyssGzeh+K0zQJp8OQhmJ8wkn95z9JCDXHXoi1MJJ1g2SIuMvPATRQz3NU9BIAX1duR5BSLYz6fY4l1xHtptjLcasrmRIkAJlS7RrDuiGzhbltb48M11fa6JUQHKRA81/T0q7pff1w8=";
    public static class_1299<DeathTrader> TYPE = FabricEntityTypeBuilder
            .create()
            .entityFactory(DeathTrader::new)
            .dimensions(class_4048.method_18385(0.6f, 1.8f))
            .build();

    /**
     * Maps each player's method_5667 UUID to the stacks added for that player, in the order added,
     * until they are redeemed.
     */
    private HashMap<UUID, List<class_1799>> playerItems = new HashMap<>();
    private class_1799 price = new class_1799(class_1802.field_8695, 12);

    protected DeathTrader(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    public void addItem(class_1657 player, class_1799 itemStack) {
        // getOrDefault returns the list already stored, so the put matters only for a new player,
        // whose first item makes a one-element list.
        List<class_1799> list = playerItems.getOrDefault(player.method_5667(), new ArrayList<>());
        list.add(itemStack);
        playerItems.put(player.method_5667(), list);
    }

    @Override
    public void onInteracted(class_3222 serverPlayer) {
        super.onInteracted(serverPlayer);
        List<class_1799> list = playerItems.get(serverPlayer.method_5667());
        // The null check comes first, so a player with nothing stored is never charged.
        if (list != null && removePrice(serverPlayer.method_31548())) {
            // Shuffling reorders the stored list in place, which is harmless since the entry is
            // removed a few lines later.
            Collections.shuffle(list);
            list.forEach(itemStack -> serverPlayer.method_31548().method_7398(itemStack));
            serverPlayer.method_5783(class_3417.field_15197, 1, 1);
            playerItems.remove(serverPlayer.method_5667());
        } else {
            // Missing items and missing payment both lead here and play the same sound.
            serverPlayer.method_5783(class_3417.field_14727, 1.4f, 0);
        }
    }

    // Checks with a dry run first so nothing is taken unless the full price is present
    public boolean removePrice(class_1661 inv) {
        // Example with a price of 12: an inventory holding 8 matching items returns 8 on the dry
        // run, so the method returns false and nothing is taken; with 15 the count is at least 12,
        // and the second call with false removes 12.
        int amount = class_1262.method_29234(inv, testedItemStack -> testedItemStack.method_31574(price.method_7909()), price.method_7947(), true);
        if (amount >= price.method_7947()) {
            class_1262.method_29234(inv, testedItemStack -> testedItemStack.method_31574(price.method_7909()), price.method_7947(), false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Stored stacks are saved under each player's UUID, so they outlast a reload.
        class_2487 playerItemsNbt = new class_2487();
        // Each UUID string becomes a key whose list holds the stacks encoded with method_57358, in
        // stored order.
        playerItems.forEach((uuid, list) -> {
            class_2499 nbtList = new class_2499();
            list.forEach(itemStack -> nbtList.add(itemStack.method_57358(this.method_56673())));
            playerItemsNbt.method_10566(uuid.toString(), nbtList);
        });
        nbt.method_10566("playerItems", playerItemsNbt);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Entries read are put into the current map, replacing any list already held under the
        // same UUID.
        class_2487 playerItemsNbt = nbt.method_10562("playerItems");
        for (String uuid : playerItemsNbt.method_10541()) {
            List<class_1799> list = new ArrayList<>();
            // Each element is cast to class_2487 and decoded with the same method_56673 lookup
            // used when saving.
            playerItemsNbt.method_10554(uuid, 10).forEach(itemNbt -> list.add(class_1799.method_57359(this.method_56673(), (class_2487) itemNbt)));
            // UUID.fromString throws IllegalArgumentException on a key that is not in UUID form,
            // so keys must be those written by method_5652.
            playerItems.put(UUID.fromString(uuid), list);
        }
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
    }
}
