/*
 * Click handler for the stepper's minus icon; it lowers the adapter's quantity by one, then
 * refreshes the card and notifies the listener.
 */
package com.norrarex.ordering.menu;

import com.norrarex.norrarex.components.StepperCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StepperMinusListener extends Lambda<Unit> implements Function0<Unit> {
    final StepperCard card;
    final MenuItemDetailAdapter adapter;

    StepperMinusListener(StepperCard stepperCard, MenuItemDetailAdapter menuItemDetailAdapter) {
        super(0);
        this.card = stepperCard;
        this.adapter = menuItemDetailAdapter;
    }

    /**
     * Acts only when the quantity is above 1, so this listener never takes it below 1. Example: 3
     * becomes 2 and onQuantityChanged(2) is called, while at 1 nothing changes and no callback
     * fires. The adapter's value is updated first so the card and the callback read the new count.
     */
    public final void decrement() {
        if (MenuItemDetailAdapter.getQuantity(this.adapter) > 1) {
            MenuItemDetailAdapter menuItemDetailAdapter = this.adapter;
            MenuItemDetailAdapter.setQuantity(menuItemDetailAdapter, MenuItemDetailAdapter.getQuantity(menuItemDetailAdapter) - 1);
            this.card.updateControlsForState(MenuItemDetailAdapter.getQuantity(this.adapter));
            this.card.setQuantityText(String.valueOf(MenuItemDetailAdapter.getQuantity(this.adapter)));
            MenuItemDetailAdapter.getMenuItemFragment(this.adapter).onQuantityChanged(MenuItemDetailAdapter.getQuantity(this.adapter));
        }
    }

    @Override
    public Unit invoke() {
        decrement();
        return Unit.INSTANCE;
    }
}
