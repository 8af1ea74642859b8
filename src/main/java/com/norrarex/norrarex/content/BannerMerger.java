/*
 * Merges one retailer's announcement list and discount list into a single banner list.
 * RetailerSpaceRepository.getBanners passes it to Observable.combineLatest as the combiner. The
 * one stateless INSTANCE is shared by every subscription.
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

final class BannerMerger<T1, T2, R> implements BiFunction<List<Announcement>, List<Discount>, List<BannerItem>> {
    public static final BannerMerger INSTANCE = new BannerMerger();

    BannerMerger() {
    }

    @Override // io.reactivex.functions.BiFunction
    public final List<BannerItem> apply(List<Announcement> announcements, List<Discount> discounts) {
        // A null list throws here, before any result is built; inside combineLatest that throw
        // reaches subscribers as an error.
        Intrinsics.checkNotNullParameter(announcements, "announcements");
        Intrinsics.checkNotNullParameter(discounts, "discounts");
        // Announcements come first and discounts follow, each in the order it arrived. For
        // example, two announcements and three discounts give a new five-item list.
        return CollectionsKt.<BannerItem>plus(CollectionsKt.<BannerItem>plus(CollectionsKt.<BannerItem>emptyList(), (Iterable<? extends Announcement>)announcements), (Iterable<? extends Discount>)discounts);
    }
}
