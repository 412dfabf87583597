/*
 * Collects a shared gold total toward GOLD_AMOUNT. Each handled use takes up to the missing amount
 * of class_1802.field_8695 items from the player, adds them through Zerospace.increaseGold, and
 * answers with a message chosen by the new total. A player with nothing to give is moved to
 * Zerospace.getNightPortalDestination instead. The static delay counter is shared by every oracle
 * and every player, and once the total reaches GOLD_AMOUNT, every use only gets the thank-you
 * message.
 */
package dev.louis.zerospace.blocks;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.item.ZerospaceItems;

import eu.pb4.polymer.core.api.block.PolymerBlock;

import net.minecraft.class_124;
import net.minecraft.class_1262;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

@SuppressWarnings("deprecation")
public class OracleBlock extends class_2248 implements PolymerBlock {

    public static final int GOLD_AMOUNT = 4000;

    public OracleBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Uses are handled only when delay has reached 0. From the initial 2, the third call runs;
     * delay then resets to 2 and the decrement leaves 1, so every second call after that runs.
     */
    public static int delay = 2;
    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Returns before the counter is touched, so the crown below is given only on the use that
        // reaches the target.
        if (Zerospace.getGold() >= GOLD_AMOUNT) {
            player.method_43496(class_2561.method_43470("Danke für das Gold...").method_10862(class_2583.field_24360.method_10977(class_124.field_1058)));
            return class_1269.field_5811;
        }

        if (delay <= 0) {
            delay = 2;
            int goldToAdd = getGoldAndRemove(player);
            if (goldToAdd > 0) {
                player.method_5783(class_3417.field_20614, 1.0F, -0.2F);
                player.method_5783(class_3417.field_20614, 1.0F, 0.2F);
                Zerospace.increaseGold(goldToAdd);
            }
            else {
                var vec = Zerospace.getNightPortalDestination();
                player.method_6082(vec.method_10216(), vec.method_10214(), vec.method_10215(), true);
                player.method_5783(class_3417.field_40073, 1.0F, -0.2F);

            }
            int newGold = Zerospace.getGold();
            System.out.println(newGold);
            var text = "Gold...";
            // Later checks overwrite earlier ones and all are strict: 500 gives "Mehr Gold...",
            // while exactly 400 still gives "Mehr...".
            if (newGold > 200)
                text = "Mehr...";
            if (newGold > 400)
                text = "Mehr Gold...";
            if (newGold > 800)
                text = "Ohhh noch viel mehr...";
            if (newGold > 1600)
                text = "Sehr gut...";
            if (newGold > 3200)
                text = "Sehr sehr gut...";
            // Reaching the target hands out the mod's crown item, dropped at the player's feet when
            // the inventory is full.
            if (newGold >= GOLD_AMOUNT) {
                text = "Danke! Ich kann dir was schenken...";
                player.method_31548().method_7398(ZerospaceItems.CROWN.method_7854());
            }
            player.method_43496(class_2561.method_43470(text).method_10862(class_2583.field_24360.method_10977(class_124.field_1058)));
        }
        delay--;
        return class_1269.field_21466;
    }

    public int getGoldAndRemove(class_1657 player) {
        // Asks for at most GOLD_AMOUNT minus the current total, so the total cannot pass the
        // target: at 3900 with 150 items held, 100 are taken and added.
        return class_1262.method_29234(player.method_31548(), s -> s.method_31574(class_1802.field_8695), GOLD_AMOUNT - Zerospace.getGold(), false);
    }

    public class_2680 getPolymerBlockState(class_2680 state) {
        return class_2246.field_22423.method_9564();
    }

}
