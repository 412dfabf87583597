/*
 * Defines an NPC that differs from NPCEntity only by turning off player following. Its method_5773
 * still counts the cooldown down but never looks up or turns toward a nearby player. TYPE is built
 * from the constructor reference, and voice lines, the interaction cooldown and the stored skin
 * are inherited unchanged.
 */
package dev.louis.zerospace.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1937;

public class LastRebel extends NPCEntity{

    private final static String TEXTURE = "ewogICJ0aW1lc3RhbXAiIDogMTY4OTA4NTAxMzk2NywKICAicHJvZmlsZUlkIiA6ICIyNjRkYzBlYjVlZGI0ZmI3OTgxNWIyZGY1NGY0OTgyNCIsCiAgInByb2ZpbGVOYW1lIiA6ICJNb2phbmdIYXNBU3R1ZGlvIiwKICAic2lnbmF0dXJlUmVxdWlyZWQiIDogdHJ1ZSwKICAidGV4dHVyZXMiIDogewogICAgIlNLSU4iIDogewogICAgICAidXJsIiA6ICJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2U2NTFlOWQ1NzdjZmExOTNhZDY1NzM0OGMzNDlkNjhjZjE2MTNmOGRiYmQ1ZWE0YWFjMjM1NDA0MWJiZjQ2NDQiCiAgICB9CiAgfQp9";
    private final static String SIGNATURE = "HEIl6P9HmkpnGrdd+shzyO72RYNsDYR7WG6pDy2A+wYJzNXLuWC0imMhl7b2zXpIYbyTtK1cb6zkA9VW7XgwTibjj6ssCSmygYUlpBSLVkdBO4ayeXvscMxpS4CBLbQTJoMzHibJPGSYsmwbGnptTT+tcGU9p6K7vTzgZpnmK/G/CzoEbUuoRo3TPa29gvAplf1T+WCpY/lehvW8HNAfri2HVGJmTwBGjFD8Eou0YlhE/FwDsIdmLMCtQmRoGU0AKY2dbya2o4QFeRLmecudkRIdlwGiBD394dAu66bwdEkVaKYv/gYHpIcix9fLlPq9mjWVHHcjLGtjDAS1KjFfYz10QgfGloZ2WVGoM95CkuzareMiGWpZsJoXtFXlLrDKOI0P+35EZGx7qy62mkdd/q9T4cmqC4mLQiAHLETP6BlaqZI/w7ER+8E3u4fpCWqZissJ3YPBXMftQp/a0lR3HSw3V9jU3xsLQfzc8UmOFPY601Estj4+0MinCBWeQkrhUHxI1FeketMwOTnUDUfdAhhFKuKQ1qyHKYAg3wchJEHwOcXMT5Z4U/zW6U4xLGhFDWHsSJTCyydldsfLpUEzrGFjkoFZlhgxuZils8yYY/GesonHVQ8+yNskuWBdJUCSSdc8esgGmf/bBJ1dVRo8OgiqLOQhtboyGRICtWgXQPY=";

    /**
     * Entity type built with spawn group class_1311.field_17715 and size arguments 0.6 by 1.8, the
     * same values NightTrader uses.
     */
    public static class_1299<LastRebel> TYPE = class_1299.class_1300.method_5903(LastRebel::new, class_1311.field_17715).method_17687(0.6f, 1.8f).build();

    protected LastRebel(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected boolean followPlayer() {
        return false;
    }

}
