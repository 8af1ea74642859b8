/*
 * Feed row for an earned-voucher activity with one fixed view type. The payload is cast only
 * inside bind, so a payload of the wrong class fails when the row is bound, not when the item is
 * created.
 */
package com.norrarex.activityfeed.adapter

import com.norrarex.activityfeed.view.FeedView
import com.norrarex.activityfeed.events.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload
import com.norrarex.norrarex.viewholders.ActivityFeedItem

class EarnedVoucherItem(private val activity: Activity) : ActivityFeedItem {
    override fun getType(): ActivityItemType = ActivityItemType.EARNED_VOUCHER_TYPE

    override fun bind(binder: FeedView) {
        binder.onEarnedVoucher(activity.payload as EarnedVoucherPayload)
    }
}
