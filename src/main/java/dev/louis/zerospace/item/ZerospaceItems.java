/*
 * Creates the mod's three item instances and registers them in the static initializer. This runs
 * once, when the class is first loaded; init has an empty body and only triggers that loading.
 * Each item is then passed to RegistrySyncUtils.setServerEntry on the class_7923.field_41178
 * registry.
 */
package dev.louis.zerospace.item;

import dev.louis.zerospace.Zerospace;

import eu.pb4.polymer.core.api.item.PolymerBlockItem;
import eu.pb4.polymer.rsm.api.RegistrySyncUtils;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ZerospaceItems {

    /**
     * CROWN and GOGGLES use the same settings chain except for the method_7895 argument, which is
     * -1 for the crown and 1 for the goggles.
     */
    public static final CrownItem CROWN = new CrownItem(new class_1792.class_1793().method_7889(1).method_7895(-1).method_7894(class_1814.field_8903));
    public static final GogglesItem GOGGLES = new GogglesItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903).method_7895(1));
    /**
     * This field wraps Zerospace.RESET_BLOCK, so that block must already exist when this class is
     * loaded. Otherwise the item is built around a null block.
     */
    public static final class_1747 RESET_BLOCK_ITEM = new PolymerBlockItem(Zerospace.RESET_BLOCK, new class_1792.class_1793(), class_1802.field_8197);

    static {
        class_1802.method_7990(class_2960.method_60655("zerospace", "crown"), CROWN);
        class_1802.method_7990(class_2960.method_60655("zerospace", "goggles"), GOGGLES);
        // Unlike the two items above, this one is registered through method_7993, and no
        // identifier is given here.
        class_1802.method_7993(RESET_BLOCK_ITEM);

        RegistrySyncUtils.setServerEntry(class_7923.field_41178, CROWN);
        RegistrySyncUtils.setServerEntry(class_7923.field_41178, GOGGLES);
        RegistrySyncUtils.setServerEntry(class_7923.field_41178, RESET_BLOCK_ITEM);
    }

    /**
     * This method only exists to guarantee class loading
     */
    public static void init() {
    }
}
