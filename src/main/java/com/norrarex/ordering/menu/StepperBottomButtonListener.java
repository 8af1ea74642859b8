/*
 * Click handler for the stepper's bottom button: it tells the adapter's OptionSelectionListener
 * that the options are closed. The adapter attaches it only when isOptionValid returns true.
 */
package com.norrarex.ordering.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StepperBottomButtonListener extends Lambda<Unit> implements Function0<Unit> {
    final MenuItemDetailAdapter adapter;

    StepperBottomButtonListener(MenuItemDetailAdapter menuItemDetailAdapter) {
        super(0);
        this.adapter = menuItemDetailAdapter;
    }

    public final void onClick() {
        MenuItemDetailAdapter.getMenuItemFragment(this.adapter).onOptionsClosed();
    }

    @Override
    public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
