/*
 * Feed row for a shared voucher with a fixed view type. Unlike ReferralItem, it queries the
 * activity's received flag on every bind rather than once at construction.
 */
package com.norrarex.activityfeed.adapter

import com.norrarex.activityfeed.view.FeedView
import com.norrarex.activityfeed.events.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload
import com.norrarex.norrarex.viewholders.ActivityFeedItem

class SharedVoucherItem(private val activity: Activity) : ActivityFeedItem {
    override fun getType(): ActivityItemType = ActivityItemType.SHARED_VOUCHER

    override fun bind(binder: FeedView) {
        // The payload cast happens here, so a payload of the wrong class throws on bind.
        binder.onSharedVoucher(activity.payload as SharedVoucherPayload, activity.didReceiveVoucher ())
    }
}
