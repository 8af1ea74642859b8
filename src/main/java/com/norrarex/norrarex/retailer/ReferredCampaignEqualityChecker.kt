/*
 * RxJava BiPredicate that returns true only when both ReferredCampaign lists match element by
 * element in the same order, using contentDeepEquals on array copies; two empty lists count as
 * equal, while lists of different lengths never do.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import io.reactivex.functions.BiPredicate

internal object ReferredCampaignEqualityChecker : BiPredicate<List<ReferredCampaign>, List<ReferredCampaign>> {
    override fun test(prev: List<ReferredCampaign>, curr: List<ReferredCampaign>): Boolean = referredCampaignsEqual(prev, curr)

    private fun referredCampaignsEqual(prev: List<ReferredCampaign>, curr: List<ReferredCampaign>): Boolean =
        prev.toTypedArray().contentDeepEquals(curr.toTypedArray())
}
