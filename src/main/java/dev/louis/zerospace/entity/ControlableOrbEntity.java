/*
 * Projectile whose velocity, on the server and while it has an owner, is recomputed on each update
 * from the owner's method_5720 vector times a speed that rises by 0.01 per update up to 2. On an
 * entity hit it deals damage that grows with its age, through a damage source tagged with 12000
 * zerospace ticks. On any hit it calls method_55117 at its position with a similarly tagged
 * source, then method_31472. The orb rejects all incoming damage. Polymer sends it to clients as
 * class_1299.field_6129 with an extra item entry in its tracked data.
 */
package dev.louis.zerospace.entity;

import eu.pb4.polymer.core.api.entity.PolymerEntity;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1668;
import net.minecraft.class_1672;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3966;
import net.minecraft.class_5361;
import net.minecraft.class_8111;

public class ControlableOrbEntity extends class_1668 implements PolymerEntity {
    public static final class_1299<ControlableOrbEntity> TYPE =
            class_1299.class_1300.<ControlableOrbEntity>method_5903(ControlableOrbEntity::new, class_1311.field_17715)
                    .method_17687(1f, 1f)
                    .method_27299(10)
                    .method_27300(10)
                    .method_5905("tracking_wither_skull");

    private float speed;

    public ControlableOrbEntity(class_1299<? extends ControlableOrbEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.speed = 1;
    }

    public ControlableOrbEntity(class_1937 world, class_3222 owner) {
        super(TYPE, owner, class_243.field_1353, world);
        // Starts at a random speed from method_43385(0.7, 0.5); the world-only constructor starts
        // at 1 instead.
        this.speed = (float) this.field_5974.method_43385(0.7, 0.5);
    }

    // Steers the orb along the owner's look direction, speeding up over time
    @Override
    public void method_5773() {
        // Client side or without an owner, the velocity is left as it is and only the superclass
        // update runs.
        if (!this.method_37908().method_8608() && this.method_24921() != null) {
            // Example: from a start of 0.7 the speed reaches the cap of 2 after about 130 updates,
            // (2 − 0.7) / 0.01.
            this.speed = Math.min(this.speed + 0.01f, 2f);
            this.method_18799(this.method_24921().method_5720().method_1021(speed));
            this.field_6007 = true;
            this.field_6037 = true;
        }
        super.method_5773();
    }


    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);

        if (!this.method_37908().method_8608()) {
            class_1297 hitEntity = entityHitResult.method_17782();
            // The superclass handler has already run; the owner and other orbs are skipped, so no
            // orb damages its shooter or another orb.
            if (hitEntity == this.method_24921() || hitEntity instanceof ControlableOrbEntity) return;
            class_1297 owner = this.method_24921();
            var registry = this.method_37908().method_48963().field_42296;
            // Built fresh for every hit and tagged through the ZerospaceDamageSource setter.
            var damageSource = new class_1282(registry.method_40290(class_8111.field_42329), this, this.method_24921());
            damageSource.setZerospaceTicks(12000);
            if (owner instanceof class_1309 livingOwner) {
                if (livingOwner instanceof class_1657 playerOwner) {
                    playerOwner.method_5783(class_3417.field_15224, 0.18f, 0.45f);
                }
                // Bonus damage grows with the orb's age, capped at 50
                float damageAdded = Math.min(this.field_6012 / 2f, 50f);
                // Example: field_6012 = 40 gives damageAdded 20, so a target where method_6039
                // holds gets method_6056(60) and is pushed with the orb's velocity scaled by 4, 6,
                // 4, while any other target takes 28 through method_5643; from 100 onward the
                // bonus stays at 50.
                if (hitEntity instanceof class_1309 hitLivingEntity && hitLivingEntity.method_6039()) {
                    hitLivingEntity.method_6056(40f + damageAdded);
                    hitEntity.method_18799(this.method_18798().method_18805(4d, 6d, 4d));
                    hitEntity.field_6037 = true;
                    hitEntity.field_6007 = true;
                } else {
                    boolean damaged = hitEntity.method_5643(damageSource, 8f + damageAdded);
                    // The cast to class_3218 relies on the server-side check above; the follow-up
                    // runs only when method_5643 reported success and method_5805 holds for the
                    // target.
                    if (damaged && hitEntity.method_5805()) {
                        class_1890.method_60107((class_3218) hitEntity.method_37908(), hitEntity, damageSource);
                    }
                }
            } else {
                // Without an owner of type class_1309, a flat 5 is dealt with no age bonus.
                hitEntity.method_5643(damageSource, 5f);
            }
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!this.method_37908().field_9236) {
            var registry = this.method_37908().method_48963().field_42296;
            var damageSource = new class_1282(registry.method_40290(class_8111.field_42329), this, this.method_24921());
            damageSource.setZerospaceTicks(12000);
            // Passes the same 12000-tick source and the orb's current coordinates, with value 0.75
            // and false.
            this.method_37908().method_55117(this, damageSource, new class_5361(this), this.method_23317(), this.method_23318(), this.method_23321(), 0.75f, false, class_1937.class_7867.field_40890);
            this.method_31472();

        }

    }

    /**
     * Always returns false, so any damage call on the orb reports no effect.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {

        return false;
    }

    public boolean method_30949(class_1297 other) {
        return false;
    }

    public boolean method_7468() {
        return false;
    }

    public boolean method_31746() {
        return false;
    }

    @Override
    public class_1299<?> getPolymerEntityType(class_3222 player) {
        return class_1299.field_6129;
    }

    @Override
    public void modifyRawTrackedData(List<class_2945.class_7834<?>> data, class_3222 player, boolean initial) {
        // Adds one entry pairing class_1672.field_17080 with a new stack of class_1802.field_8301
        // to the tracked data sent to this player.
        data.add(class_2945.class_7834.method_46360(class_1672.field_17080, class_1802.field_8301.method_7854()));
    }
}
