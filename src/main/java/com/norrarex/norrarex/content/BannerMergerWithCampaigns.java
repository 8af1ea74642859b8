/*
 * Concatenates campaign announcements and campaign discounts into one banner list. It serves as
 * the combiner for getBannersByPlacement, so every combined emission is a freshly built list.
 */
package com.norrarex.norrarex.content;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.Discount;

import io.reactivex.functions.BiFunction;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class BannerMergerWithCampaigns<T1, T2, R> implements BiFunction<List<Announcement>, List<Discount>, List<BannerItem>> {
    public static final BannerMergerWithCampaigns INSTANCE = new BannerMergerWithCampaigns();

    BannerMergerWithCampaigns() {
    }

    @Override // io.reactivex.functions.BiFunction
    public final List<BannerItem> apply(List<Announcement> announcements, List<Discount> discounts) {
        // Both arguments must be non-null; a null throws before the lists are joined.
        Intrinsics.checkNotNullParameter(announcements, "announcements");
        Intrinsics.checkNotNullParameter(discounts, "discounts");
        // The order is announcements, then discounts. An empty announcement list gives just the
        // discounts, and two empty inputs give an empty list.
        return CollectionsKt.<BannerItem>plus(CollectionsKt.<BannerItem>plus(CollectionsKt.<BannerItem>emptyList(), (Iterable<? extends Announcement>)announcements), (Iterable<? extends Discount>)discounts);
    }
}
