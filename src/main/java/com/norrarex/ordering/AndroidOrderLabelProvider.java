/*
 * Resolves order summary labels from Android string resources through the held Context, turning a
 * tax flag into a subtotal label and a menu type into a location label.
 */
package com.norrarex.ordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.MenuType;

import kotlin.NoWhenBranchMatchedException;

public final class AndroidOrderLabelProvider implements OrderLabelProvider {
    private final Context context;

    public AndroidOrderLabelProvider(Context context) {
        this.context = context;
    }

    @Override
    public String subtotalLabel(String taxString, boolean hasOnlyExclusiveTax) {
        // Only when hasOnlyExclusiveTax is true is taxString formatted into the subtotal resource;
        // otherwise taxString is ignored.
        if (hasOnlyExclusiveTax) {
            return context.getString(R.string.subtotal_excl_vat, taxString);
        } else {
            return context.getString(R.string.subtotal);
        }
    }

    @Override
    public String vatLabel() {
        return context.getString(R.string.vat);
    }

    @Override
    public String menuTypeLabel(MenuType menuType) {
        // UNKNOWN gives null, so callers must handle a missing label; a null menuType throws
        // NullPointerException from the switch.
        switch (menuType) {
            case ORDER_AHEAD:
                return context.getString(R.string.order_location_label_order_for_collection);
            case ORDER_AT_TABLE:
                return context.getString(R.string.order_location_label_order_at_table);
            case UNKNOWN:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
