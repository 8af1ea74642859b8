/*
 * Resolves basket and order text labels from Android string resources via the held Context. These
 * are a subtotal label chosen by a tax flag, the VAT and total labels, and a location label for
 * each menu type.
 */
package com.norrarex.ordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.MenuType;

import kotlin.NoWhenBranchMatchedException;

public final class AndroidOrderTextProvider implements OrderTextProvider {
    private final Context context;

    public AndroidOrderTextProvider(Context context) {
        this.context = context;
    }

    @Override
    public String subtotalLabel(String taxString, boolean hasOnlyExclusiveTax) {
        // taxString is formatted into the label only when all tax is exclusive; the plain subtotal
        // resource takes no argument.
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
    public String totalLabel() {
        return context.getString(R.string.menu_total);
    }

    @Override
    public String menuTypeLabel(MenuType menuType) {
        // UNKNOWN returns null rather than a label, and a null menuType throws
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
