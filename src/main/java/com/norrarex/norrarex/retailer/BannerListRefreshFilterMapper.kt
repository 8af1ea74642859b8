/*
 * Removes deeplink referral banners from a refreshed list with the same filter as
 * BannerListFilterMapper, keeping the remaining banners in order.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.BannerItem
import com.norrarex.norrarex.utils.ReferralUtilsKt
import io.reactivex.functions.Function

object BannerListRefreshFilterMapper : Function<List<BannerItem>, List<BannerItem>> {
    override fun apply(it: List<BannerItem>): List<BannerItem> {
        return it.filter {
            !ReferralUtilsKt.isDeeplinkReferral(it)
        }
    }
}
