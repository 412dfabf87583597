/*
 * Shows each night trade from Zerospace in one slot of an sgui SimpleGui, in the order the trades
 * are indexed. A left click tries to buy the trade in that slot. A successful buy rebuilds the
 * slots so that the displayed items match the player's inventory again. A failed buy closes the
 * menu.
 */
package dev.louis.zerospace.gui;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.trade.NightTrade;

import eu.pb4.sgui.api.ClickType;
import eu.pb4.sgui.api.gui.SimpleGui;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

public class NightTraderGui extends SimpleGui {

	public NightTraderGui(class_3222 player) {
		super(class_3917.field_17328, player, false);
		this.setTitle(class_2561.method_30163("§0???"));
		// The slots are filled in the constructor, so the menu already has content when it is
		// first opened.
		this.refreshNightTrades();
	}

	/**
	 * Slot i shows trade i. The display stack depends on the player's inventory, so it is
	 * recomputed on every refresh. Slots past the trade count are never set or cleared.
	 */
	private void refreshNightTrades() {
		for (int i = 0;i<Zerospace.getNightTrades().size();i++) {
			NightTrade nightTrade = Zerospace.getNightTrade(i);
			class_1799 displayItemStack = nightTrade.getDisplayedSoldItem(this.player.method_31548());
			this.setSlot(i, displayItemStack, (index, type, action, gui) -> {
				onTradeClicked(type, nightTrade);
			});
		}
	}

	/**
	 * Only left clicks act; every other click type is ignored.
	 */
	private void onTradeClicked(ClickType type, NightTrade nightTrade) {
		if(type.isLeft) {
			boolean hasBought = nightTrade.buy(this.getPlayer().method_31548());
			if(hasBought) {
				this.refreshNightTrades();
			}else {
				this.close();
			}
		}
	}

}
