/*
 * Sorts stamp items into bonus and regular by their type string.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampItemKt {
    public static final boolean isBonus(StampItem stampItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampItem, "$this$isBonus");
        // This is an exact, case-sensitive match against four type strings. Any other type,
        // including null, counts as not a bonus.
        return kotlin.jvm.internal.Intrinsics.areEqual(stampItem.getType(), "Bonus") || kotlin.jvm.internal.Intrinsics.areEqual(stampItem.getType(), "Prize") || kotlin.jvm.internal.Intrinsics.areEqual(stampItem.getType(), "Promo") || kotlin.jvm.internal.Intrinsics.areEqual(stampItem.getType(), "Referral");
    }
}
