/*
 * Feed row for referral activities. The payload cast and the didReceiveReferral result are
 * captured once, at construction. bind then chooses how to report the viewpoint based on the
 * activity type.
 */
package com.norrarex.activityfeed.adapter

import com.norrarex.activityfeed.view.FeedView
import com.norrarex.activityfeed.events.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.ReferralPayload
import com.norrarex.norrarex.viewholders.ActivityFeedItem

class ReferralItem(private val activity: Activity) : ActivityFeedItem {

    private val referralPayload: ReferralPayload = activity.payload as ReferralPayload
    private val receivedReferral: Boolean? = activity.didReceiveReferral ()
    override fun getType(): ActivityItemType = ActivityItemType.REFERRAL_TYPE

    override fun bind(binder: FeedView) {
        when (activity.activityType) {
            Activity.ActivityType.REFERRED_USER -> binder.onReferral(referralPayload, receivedReferral, null)
            // Completed referrals invert the flag: it is true only when didReceiveReferral
            // returned exactly false. A null result becomes false here, but it is passed as null
            // for REFERRED_USER. Any other activity type binds nothing.
            Activity.ActivityType.COMPLETED_REFERRAL -> binder.onReferral(referralPayload, receivedReferral == false, null)
            else -> {
            }
        }
    }
}
