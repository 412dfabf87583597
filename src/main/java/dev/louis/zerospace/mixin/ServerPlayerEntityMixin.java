/*
 * Adds tick-time behaviours to the server player. During playerTick in singleplayer, stacks tagged
 * as story items are emptied. While the stack at index 3 of field_7548 is the crown, nearby
 * projectiles are pushed away, with sound and particles, and one mana is added every 40 world
 * ticks. In the world returned by the server's method_30002, stepping inside RIFT_BOX teleports
 * the player to a fixed point in Zerospace. regenMana supplies the sound and particle feedback,
 * and it runs only when mana actually rose.
 */
package dev.louis.zerospace.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.authlib.GameProfile;

import dev.louis.zerospace.AntiCheat;
import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.ZerospaceTags;
import dev.louis.zerospace.item.ZerospaceItems;

import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5454;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1657  {

    public ServerPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(world, pos, yaw, gameProfile);
    }

    @Shadow private float field_13997;

    @Shadow public abstract class_3218 method_51469();

    /**
     * Removes items in your inventory that shouldn't be accessible
     * if the player is actually in singleplayer.
     */
    @Inject(method = "playerTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getItem()Lnet/minecraft/item/Item;", ordinal = 0))
    public void removeItemsInSingleplayer(CallbackInfo ci, @Local class_1799 itemStack) {
        if (AntiCheat.isInSingleplayer()) {
            if (itemStack.method_31573(ZerospaceTags.STORY_ITEMS)) {
                itemStack.method_7939(0);
            }
        }
    }

    /**
     * Deflects projectiles near you while you are wearing the crown and regenerates mana.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    public void addMana(CallbackInfo ci) {
        // Deflection and mana regeneration both require the crown at index 3 of field_7548;
        // without it, only the rift check below runs.
        if (method_31548().field_7548.get(3).method_31574(ZerospaceItems.CROWN)) {
            // Collects projectiles inside the player's box grown by 3 in every direction,
            // excluding those with field_7588 set and those whose method_24921 result is this
            // player.
            var persistentProjectileEntitiesNearPlayer = method_37908().method_8390(
                    class_1665.class,
                    this.method_5829().method_1014(3),
                    persistentProjectileEntity -> !persistentProjectileEntity.field_7588 && persistentProjectileEntity.method_24921() != this
            );
            persistentProjectileEntitiesNearPlayer.forEach( persistentProjectileEntity -> {
                class_243 to = persistentProjectileEntity.method_19538();
                class_243 from = this.method_19538();
                this.method_51469().method_8396(null, class_2338.method_49638(to), class_3417.field_15150, class_3419.field_15248, 1, 1.3f);
                this.method_51469().method_14199(class_2398.field_11203, to.method_10216(), to.method_10214(), to.method_10215(), 3,0,0,0,0);
                // The new velocity is the old one scaled by 0.1 plus the unit vector from the
                // player to the projectile. For example, a projectile 5 units along +X moving
                // (-2,0,0) becomes (-0.2,0,0)+(1,0,0) = (0.8,0,0), so it now travels away.
                persistentProjectileEntity.method_18799(persistentProjectileEntity.method_18798().method_1021(0.1).method_1019(to.method_1020(from).method_1029()));
                persistentProjectileEntity.field_6007 = true;
                persistentProjectileEntity.field_6037 = true;
            });
            // Fires only on world times that are exact multiples of 40, such as 0, 40 and 80, and
            // only if the crown is worn on that tick.
            if (method_37908().method_8510() % 40 == 0) {
                int oldMana = getManaManager().getMana();
                getManaManager().addMana(1);
                // Mana is compared before and after addMana, so a call that leaves the value
                // unchanged produces no sound or particles.
                if (getManaManager().getMana() > oldMana) {
                    regenMana((class_3222) (Object) this);
                }
            }
        }

        if (this.method_5682().method_30002() == method_37908()) {
            if (Zerospace.RIFT_BOX.method_1006(method_19538())) {
                // Fixed destination at (5.5, 164, 15.5) in Zerospace, with yaw 140, pitch 0 and
                // zero velocity.
                this.method_5731(new class_5454(Zerospace.getZerospace(), new class_243(5.5, 164, 15.5), class_243.field_1353, 140, 0, class_5454.field_52245));
            }
        }

    }

    @Unique
    private static void regenMana(class_3222 player) {
        player.method_5783(class_3417.field_20610, 1, 1.25f);
        // Spawns one particle one unit above the player's Y, passing the player's velocity with 2
        // added to its Y component, and 0.1 as the last argument.
        player.method_51469().method_14199(
                class_2398.field_22246, player.method_23317(), player.method_23318() + 1, player.method_23321(),
                1,player.method_18798().field_1352, player.method_18798().field_1351 + 2, player.method_18798().field_1350, 0.1
        );
    }

}
