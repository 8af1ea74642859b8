/*
 * Adapts an activity carrying an earned-prize payload into a feed row. The constructor casts the
 * payload once and stores a view type based on the prize type. getType returns that stored type,
 * and bind passes the already-cast payload to onEarnedPrize. A payload of any other class throws
 * ClassCastException when the item is built.
 */
package com.norrarex.activityfeed.adapter

import com.norrarex.activityfeed.view.FeedView
import com.norrarex.activityfeed.events.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload
import com.norrarex.norrarex.viewholders.ActivityFeedItem

class EarnedPrizeItem(private val activity: Activity) : ActivityFeedItem {
    private val earnedPrize: EarnedPrizePayload
    private val itemType: ActivityItemType
    override fun getType(): ActivityItemType = itemType

    override fun bind(binder: FeedView) {
        binder.onEarnedPrize(earnedPrize)
    }

    init {
        earnedPrize = activity.payload as EarnedPrizePayload
        // An UNKNOWN prize type maps to NOT_EXISTENT instead of throwing, so the item still
        // reports a type.
        itemType = when (earnedPrize.prizeType) {
            EarnedPrizePayload.PrizeType.THIRD_PARTY -> ActivityItemType.EARNED_PRIZE_THIRDPARTY_TYPE
            EarnedPrizePayload.PrizeType.VOUCHERS -> ActivityItemType.EARNED_PRIZE_VOUCHER_TYPE
            EarnedPrizePayload.PrizeType.STAMPS -> ActivityItemType.EARNED_PRIZE_STAMP_TYPE
            EarnedPrizePayload.PrizeType.POINTS -> ActivityItemType.EARNED_PRIZE_POINTS_TYPE
            EarnedPrizePayload.PrizeType.UNKNOWN -> ActivityItemType.NOT_EXISTENT
        }
    }
}
