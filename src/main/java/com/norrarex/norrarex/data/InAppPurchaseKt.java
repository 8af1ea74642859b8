package com.norrarex.norrarex.data;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import kotlin.f0.g_2;

public final class InAppPurchaseKt {

    /**
     * True only when the category passes the check against "ticket" or against "season_ticket";
     * any other category gives false.
     */
    public static final boolean isTicket(InAppPurchase purchase) {
        if (!g_2.g("ticket", purchase.getCategory(), false) && !g_2.g("season_ticket", purchase.getCategory(), false)) {
            return false;
        }
        return true;
    }
}
