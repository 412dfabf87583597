/*
 * Effects for a crown item entity: two sounds with a pitch drawn from the world's random source,
 * and a group teleport. The teleport moves the crown and the entities in the caller's list to one
 * random surface column whose x and z are each drawn between -32 and 32.
 */
package dev.louis.zerospace;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5454;

public class CrownUtil {
    public static void playHoleOpenSound(class_1542 itemEntity) {
        // The pitch is a random float times 4, so it changes on every call.
        itemEntity.method_5783(class_3417.field_14981, 0.1f, itemEntity.method_37908().method_8409().method_43057() * 4f);
    }

    public static void playPingSound(class_1542 itemEntity) {
        // Uses the same random pitch as the hole sound, shifted up by 1.
        itemEntity.method_5783(class_3417.field_14793.comp_349(), 0.1f, itemEntity.method_37908().method_8409().method_43057() * 4f + 1f);
    }


    public static void teleportAroundSpawnOnGround(class_1542 crown, List<class_1297> entities) {
        // The crown is appended to the caller's list, so the list must be mutable and is changed
        // for the caller.
        entities.add(crown);
        int x = crown.method_37908().field_9229.method_39332(-32, 32);
        int z = crown.method_37908().field_9229.method_39332(-32, 32);
        // Height is taken from the overworld's heightmap at the picked column, so everyone lands on
        // the surface rather than inside terrain.
        int y = crown.method_37908().method_8503().method_30002().method_8624(class_2902.class_2903.field_13203, x, z);

        // The crown itself was just added, so a size above 1 means at least one other entity moves
        // with it; only then does the loud sound play.
        if(entities.size() > 1)
            crown.method_5783(class_3417.field_14879, 10f, 0f);

        for (class_1297 entity : entities) {
            entity.method_37908().method_8421(entity, (byte) 46);
            // Every entity gets the same target position, and all of them reuse the crown's
            // velocity and rotation.
            entity.method_5731(new class_5454(crown.method_37908().method_8503().method_30002(),  new class_243(x, y, z), crown.method_18798(), crown.method_36454(), crown.method_36455(), class_5454.field_52245));
            if(entity.method_37908() instanceof class_3218 serverWorld) {
                // Particles appear one block above the landing point and only when the entity's
                // world is a class_3218.
                serverWorld.method_14199(class_2398.field_38908, x, y + 1, z, 1, 0d, 0.1D, 0d, 0.05d);
            }
        }

    }
}
