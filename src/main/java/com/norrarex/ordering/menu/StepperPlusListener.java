/*
 * Click handler for the stepper's plus icon; it raises the adapter's quantity by one, then
 * refreshes the card and notifies the listener.
 */
package com.norrarex.ordering.menu;

import com.norrarex.norrarex.components.StepperCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StepperPlusListener extends Lambda<Unit> implements Function0<Unit> {
    final StepperCard card;
    final MenuItemDetailAdapter adapter;

    StepperPlusListener(StepperCard stepperCard, MenuItemDetailAdapter menuItemDetailAdapter) {
        super(0);
        this.card = stepperCard;
        this.adapter = menuItemDetailAdapter;
    }

    /**
     * No bound is checked before adding one. Example: 3 becomes 4, the card's controls and text
     * update for 4, then onQuantityChanged(4) is called. Because the count is stored in the
     * adapter, it is kept when the row is rebound.
     */
    public final void increment() {
        MenuItemDetailAdapter menuItemDetailAdapter = this.adapter;
        MenuItemDetailAdapter.setQuantity(menuItemDetailAdapter, MenuItemDetailAdapter.getQuantity(menuItemDetailAdapter) + 1);
        this.card.updateControlsForState(MenuItemDetailAdapter.getQuantity(this.adapter));
        this.card.setQuantityText(String.valueOf(MenuItemDetailAdapter.getQuantity(this.adapter)));
        MenuItemDetailAdapter.getMenuItemFragment(this.adapter).onQuantityChanged(MenuItemDetailAdapter.getQuantity(this.adapter));
    }

    @Override
    public Unit invoke() {
        increment();
        return Unit.INSTANCE;
    }
}
