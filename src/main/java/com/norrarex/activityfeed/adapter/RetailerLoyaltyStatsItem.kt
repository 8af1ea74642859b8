/*
 * Feed row for an activity that transfers retailer loyalty stats. getType reports a fixed view
 * type. bind casts the payload and hands it to onRetailerLoyaltyStats, so a mismatched payload
 * fails only at bind time.
 */
package com.norrarex.activityfeed.adapter

import com.norrarex.activityfeed.view.FeedView
import com.norrarex.activityfeed.events.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload
import com.norrarex.norrarex.viewholders.ActivityFeedItem

class RetailerLoyaltyStatsItem(private val activity: Activity) : ActivityFeedItem {
    override fun getType(): ActivityItemType = ActivityItemType.TRANSFERRED_RETAILER_LOYALTY_STATS

    override fun bind(binder: FeedView) {
        binder.onRetailerLoyaltyStats(activity.payload as RetailerLoyaltyStatsPayload)
    }
}
