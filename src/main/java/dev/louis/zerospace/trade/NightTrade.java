/*
 * Describes a trade of a list of price stacks for one sold stack, plus operator commands that
 * store trades into slots 0 to 8 through Zerospace.setNightTrade. canBuy checks the inventory
 * against every price, with prices of one item summed. buy repeats that check, pays each price,
 * then gives a copy of the sold stack. getDisplayedSoldItem returns a copy of the sold stack whose
 * lore shows held against required counts.
 */
package dev.louis.zerospace.trade;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.louis.zerospace.Zerospace;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1262;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2287;
import net.minecraft.class_2290;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public record NightTrade(List<class_1799> prices, class_1799 soldItem) {
    /**
     * Encodes a trade as a map holding a "prices" list and a "soldItem" entry, both through the
     * class_1799.field_49266 codec.
     */
    public static final Codec<NightTrade> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_1799.field_49266.listOf().fieldOf("prices").forGetter(NightTrade::prices),
                    class_1799.field_49266.fieldOf("soldItem").forGetter(NightTrade::soldItem)
            ).apply(instance, NightTrade::new));
    /**
     * Has no prices and class_1799.field_8037 as its sold stack; removeTrade stores it to clear a
     * slot.
     */
    public static NightTrade EMPTY = new NightTrade(List.of(), class_1799.field_8037);

    /**
     * Returns true only when canBuy passes and every price's method_29234 call returns at least
     * that price's count; only then is the sold copy given.
     */
    public boolean buy(class_1661 inv) {
        if (canBuy(inv)) {
            boolean afterCheck = true;
            for (class_1799 price : prices) {
                // This is the same method_29234 call as in getAmountInInv, but with the last flag
                // false. Once one result falls below its count, the && stops making calls for the
                // later prices.
                afterCheck = afterCheck && class_1262.method_29234(inv, testedItemStack -> testedItemStack.method_31574(price.method_7909()), price.method_7947(), false) >= price.method_7947();
            }
            if (!afterCheck) {
                // Reached when canBuy passed but a payment came up short; the player gets a
                // message and the sold item is not given.
                inv.field_7546.method_43496(class_2561.method_43470("Buy Failed Contact Support!").method_10862(class_2583.field_24360.method_10977(class_124.field_1079)));
                return false;
            }
            // Gives a copy so the stored sold stack is never moved into the player's inventory;
            // what does not fit is dropped at the player's feet.
            inv.method_7398(this.soldItem.method_7972());
            return true;
        }
        return false;
    }

    /**
     * checks if the player has enough items in their inventory
     */
    public boolean canBuy(class_1661 inv) {
        // Every price is checked even after one fails. The result also requires isUseable, so a
        // sold item matching class_1802.field_8162 never passes.
        boolean canBuy = true;
        for (class_1799 price : prices) {
            canBuy = canBuy && hasEnoughOf(inv, price);
        }
        return this.isUseable() && canBuy;
    }

    private boolean hasEnoughOf(class_1661 inv, class_1799 price) {
        // Prices of the same item are paid from the same stacks, so their amounts add up.
        int needed = prices.stream().filter(p -> p.method_31574(price.method_7909())).mapToInt(class_1799::method_7947).sum();
        // For example, prices of 3 and 2 of the same item give needed = 5, which is compared with
        // what getAmountInInv reports for this price.
        return getAmountInInv(inv, price) >= needed;
    }

    public int getAmountInInv(class_1661 inv, class_1799 itemStack) {
        // Matches stacks by item alone through method_31574, with itemStack's count as the limit
        // and the last flag true.
        return class_1262.method_29234(inv, testedItemStack -> testedItemStack.method_31574(itemStack.method_7909()), itemStack.method_7947(), true);
    }

    public class_1799 getDisplayedSoldItem(class_1661 inv) {
        class_1799 displayedSoldItem = this.soldItem.method_7972();
        List<class_2561> texts = new ArrayList<>();
        for (class_1799 price : this.prices) {
            int amountInInv = getAmountInInv(inv, price);
            // Each line reads held over required, then a copy of the price's name; holding 2 of 5
            // gives "2 / 5 " plus the name, in the unmet color.
            boolean isGreen = amountInInv >= price.method_7947();
            class_124 color = isGreen ? class_124.field_1060 : class_124.field_1061;
            class_5250 lore = class_2561.method_43470(amountInInv + " / " +  price.method_7947() + " ").method_10852(price.method_7964().method_27661()).method_10862(class_2583.field_24360.method_10977(color));
            texts.add(lore);
        }
        NightTrade.setLore(displayedSoldItem, texts);
        return displayedSoldItem;
    }

    private static void setLore(class_1799 itemStack, List<class_2561> texts) {
        itemStack.method_57379(class_9334.field_49632, new class_9290(texts));
    }

    public boolean isUseable() {
        return !this.soldItem.method_31574(class_1802.field_8162);
    }

    public static class Command {
        public static void init() {
            CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
                // Both commands require method_9259(4) on the source. addTrade takes a slot from 0
                // to 8 and two item and amount pairs, each amount at least 1.
                LiteralArgumentBuilder<class_2168> addTradeCommand = class_2170.method_9247("addTrade").requires(source -> source.method_9259(4))
                    .then(class_2170.method_9244("slot", IntegerArgumentType.integer(0, 8))
                            .then(class_2170.method_9244("priceItem", class_2287.method_9776(registryAccess))
                            .then(class_2170.method_9244("priceAmount", IntegerArgumentType.integer(1))
                            .then(class_2170.method_9244("secondPriceItem", class_2287.method_9776(registryAccess))
                            .then(class_2170.method_9244("secondPriceAmount", IntegerArgumentType.integer(1))
                            .executes(context -> {
                                // Returns 0 and changes no slot unless method_43737 is true,
                                // because the next line reads the stack through method_44023.
                                if (!context.getSource().method_43737()) return 0;
                                class_1799 soldItemStack = context.getSource().method_44023().method_6047().method_7972();
                                int slot = IntegerArgumentType.getInteger(context, "slot");
                                class_2290 priceItemArgument = class_2287.method_9777(context, "priceItem");
                                int priceAmount = IntegerArgumentType.getInteger(context, "priceAmount");
                                class_1799 priceItemStack = priceItemArgument.method_9781(priceAmount, false);

                                class_2290 secondPriceItemArgument = class_2287.method_9777(context, "secondPriceItem");
                                int secondPriceAmount = IntegerArgumentType.getInteger(context, "secondPriceAmount");
                                class_1799 secondPriceItemStack = secondPriceItemArgument.method_9781(secondPriceAmount, false);

                                // Exactly two prices are stored; the sold stack is a copy of the
                                // held stack.
                                Zerospace.setNightTrade(slot, new NightTrade(List.of(priceItemStack, secondPriceItemStack), soldItemStack));
                                return 1;
                    }))))));
                LiteralArgumentBuilder<class_2168> removeTradeCommand = class_2170.method_9247("removeTrade").requires(source -> source.method_9259(4))
                        .then(class_2170.method_9244("slot", IntegerArgumentType.integer(0, 8))
                                .executes(context -> {
                                    int slot = IntegerArgumentType.getInteger(context, "slot");
                                    // Clearing overwrites the slot with the shared EMPTY trade
                                    // instead of removing it.
                                    Zerospace.setNightTrade(slot, EMPTY);
                                    return 1;
                                }));
                dispatcher.register(addTradeCommand);
                dispatcher.register(removeTradeCommand);
        });
        }
    }
}
