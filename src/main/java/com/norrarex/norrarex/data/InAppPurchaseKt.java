/*
 * Decides whether a purchase counts as a ticket: true only when its category is exactly "ticket"
 * or "season_ticket", compared case-sensitively; any other category gives false.
 */
package com.norrarex.norrarex.data;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import kotlin.text.StringsKt;

public final class InAppPurchaseKt {

    public static final boolean isTicket(InAppPurchase purchase) {
        if (!StringsKt.equals("ticket", purchase.getCategory(), false) && !StringsKt.equals("season_ticket", purchase.getCategory(), false)) {
            return false;
        }
        return true;
    }
}
