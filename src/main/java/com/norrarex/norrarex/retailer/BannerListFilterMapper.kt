/*
 * Drops every banner for which ReferralUtilsKt.isDeeplinkReferral returns true and keeps the rest
 * in order; an empty list yields an empty list.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.BannerItem
import com.norrarex.norrarex.utils.ReferralUtilsKt
import io.reactivex.functions.Function

object BannerListFilterMapper : Function<List<BannerItem>, List<BannerItem>> {

    override fun apply(it: List<BannerItem>): List<BannerItem> {
        return it.filter {
            !ReferralUtilsKt.isDeeplinkReferral(it)
        }
    }

}
