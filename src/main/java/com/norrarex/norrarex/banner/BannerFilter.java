/*
 * Filters a loaded banner list into a new ArrayList, keeping input order and leaving out each item
 * for which ReferralUtilsKt.isDeeplinkReferral returns true.
 */
package com.norrarex.norrarex.banner;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.utils.ReferralUtilsKt;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Drops banners that are deeplink referrals.
final class BannerFilter<T, R> implements Function<List<? extends BannerItem>, List<? extends BannerItem>> {
    public static final BannerFilter instance = new BannerFilter();

    BannerFilter() {}

    @Override
    public final List<BannerItem> apply(List<? extends BannerItem> it1) {
        // A null list fails here with an exception before iteration starts; an empty list returns
        // an empty ArrayList.
        Intrinsics.checkNotNullParameter(it1, "it");
        Collection arrayList = (Collection)(new ArrayList());
        Iterator iterator = it1.iterator();

        while(true) {
            Object item;
            // The inner loop skips referral banners; it exits either by returning the result when
            // the iterator runs out or by falling through to the add with a kept item.
            do {
                if (!iterator.hasNext()) {
                    return (List)arrayList;
                }

                Object element = iterator.next();
                item = element;
            } while(ReferralUtilsKt.isDeeplinkReferral((BannerItem)item));

            // Only items that failed the referral check reach this add, so for [A, R, B] with R a
            // referral the result is [A, B].
            arrayList.add(item);
        }
    }
}
