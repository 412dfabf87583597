/*
 * Defines an NPC that, on top of the inherited voice-line behaviour, periodically spawns two kinds
 * of particles around itself and opens a NightTraderGui for the player after speaking. A player
 * who hits it is sent elsewhere while the damage is still refused.
 */
package dev.louis.zerospace.entity;

import dev.louis.zerospace.gui.NightTraderGui;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;

public class NightTrader extends NPCEntity{

    private final static String TEXTURE = "ewogICJ0aW1lc3RhbXAiIDogMTY4OTA4NTAxMzk2NywKICAicHJvZmlsZUlkIiA6ICIyNjRkYzBlYjVlZGI0ZmI3OTgxNWIyZGY1NGY0OTgyNCIsCiAgInByb2ZpbGVOYW1lIiA6ICJNb2phbmdIYXNBU3R1ZGlvIiwKICAic2lnbmF0dXJlUmVxdWlyZWQiIDogdHJ1ZSwKICAidGV4dHVyZXMiIDogewogICAgIlNLSU4iIDogewogICAgICAidXJsIiA6ICJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2U2NTFlOWQ1NzdjZmExOTNhZDY1NzM0OGMzNDlkNjhjZjE2MTNmOGRiYmQ1ZWE0YWFjMjM1NDA0MWJiZjQ2NDQiCiAgICB9CiAgfQp9";
    private final static String SIGNATURE = "HEIl6P9HmkpnGrdd+shzyO72RYNsDYR7WG6pDy2A+wYJzNXLuWC0imMhl7b2zXpIYbyTtK1cb6zkA9VW7XgwTibjj6ssCSmygYUlpBSLVkdBO4ayeXvscMxpS4CBLbQTJoMzHibJPGSYsmwbGnptTT+tcGU9p6K7vTzgZpnmK/G/CzoEbUuoRo3TPa29gvAplf1T+WCpY/lehvW8HNAfri2HVGJmTwBGjFD8Eou0YlhE/FwDsIdmLMCtQmRoGU0AKY2dbya2o4QFeRLmecudkRIdlwGiBD394dAu66bwdEkVaKYv/gYHpIcix9fLlPq9mjWVHHcjLGtjDAS1KjFfYz10QgfGloZ2WVGoM95CkuzareMiGWpZsJoXtFXlLrDKOI0P+35EZGx7qy62mkdd/q9T4cmqC4mLQiAHLETP6BlaqZI/w7ER+8E3u4fpCWqZissJ3YPBXMftQp/a0lR3HSw3V9jU3xsLQfzc8UmOFPY601Estj4+0MinCBWeQkrhUHxI1FeketMwOTnUDUfdAhhFKuKQ1qyHKYAg3wchJEHwOcXMT5Z4U/zW6U4xLGhFDWHsSJTCyydldsfLpUEzrGFjkoFZlhgxuZils8yYY/GesonHVQ8+yNskuWBdJUCSSdc8esgGmf/bBJ1dVRo8OgiqLOQhtboyGRICtWgXQPY=";


    public static class_1299<NightTrader> TYPE = class_1299.class_1300.method_5903(NightTrader::new, class_1311.field_17715).method_17687(0.6f, 1.8f).build();

    protected NightTrader(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        // The superclass call keeps the cooldown countdown and player-facing behaviour running
        // before the particles.
        super.method_5773();

        // Runs when field_6012 is a multiple of 10, e.g. 0, 10, 20; each burst sends one particle
        // of each type at x and z from method_23322 and method_23325 with 0.7 and y from
        // method_23319, differing only in the last argument, 0.05 versus 1.
        if(this.field_6012 % 10 == 0) {
            ((class_3218) method_37908()).method_14199(class_2398.field_11237, this.method_23322(0.7d), this.method_23319(), this.method_23325(0.7d), 1, 0.0, 0.1, 0.0, 0.05);
            ((class_3218) method_37908()).method_14199(class_2398.field_22247, this.method_23322(0.7d), this.method_23319(), this.method_23325(0.7d), 1, 0.0, 0.1, 0.0, 1);
        }
    }

    @Override
    public void onInteracted(class_3222 serverPlayer) {
        // Speaks a voice line first; since the base method_5992 gates onInteracted, the GUI also
        // opens at most once per 40-step cooldown.
        super.onInteracted(serverPlayer);
        new NightTraderGui(serverPlayer).open();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // A hit from a player teleports that player to (0.5, 70, 0.5) in the overworld, keeping
        // their facing; damage is still refused.
        if (source.method_5529() instanceof class_3222 player){
            // The destination uses the server's method_30002 world and the player's current
            // method_36454 and method_36455 values.
            player.method_5731(new class_5454(player.method_5682().method_30002(), new class_243(0.5, 70, 0.5), class_243.field_1353, player.method_36454(), player.method_36455(), class_5454.field_52245));
        }
        return false;
    }

}
