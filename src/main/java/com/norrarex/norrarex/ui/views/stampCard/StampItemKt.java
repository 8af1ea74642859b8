package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampItemKt {
    /**
     * True for exactly the types Bonus, Prize, Promo and Referral. Any other type string is not a
     * bonus.
     */
    public static final boolean isBonus(StampItem stampItem) {
        kotlin.a0.d.k_2.f(stampItem, "$this$isBonus");
        return kotlin.a0.d.k_2.b(stampItem.getType(), "Bonus") || kotlin.a0.d.k_2.b(stampItem.getType(), "Prize") || kotlin.a0.d.k_2.b(stampItem.getType(), "Promo") || kotlin.a0.d.k_2.b(stampItem.getType(), "Referral");
    }
}
