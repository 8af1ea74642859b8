/*
 * Click handler for the allergen-info row. It records an analytics event, using the event name
 * from the adapter's AnalyticsStringService, then asks the ordering activity to show allergen
 * info, passing the fixed string "MenuItemFragment".
 */
package com.norrarex.ordering.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AllergenInfoClickListener extends Lambda<Unit> implements Function0<Unit> {
    final MenuItemDetailAdapter adapter;

    AllergenInfoClickListener(MenuItemDetailAdapter menuItemDetailAdapter) {
        super(0);
        this.adapter = menuItemDetailAdapter;
    }

    public final void onClick() {
        MenuItemDetailAdapter.getAnalytics(this.adapter).trackAllergenInfoClicked(MenuItemDetailAdapter.getAnalyticsStringService(this.adapter).getAllergenInfoEventName());
        MenuItemDetailAdapter.getOrderingActivity(this.adapter).showAllergenInfo("MenuItemFragment");
    }

    /**
     * This is the Function0 entry point; it delegates to onClick.
     */
    @Override
    public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
