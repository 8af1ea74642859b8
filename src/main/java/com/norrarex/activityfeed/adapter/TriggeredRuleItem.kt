/*
 * Feed row for a triggered rule with a fixed view type. bind casts the payload to TriggeredPayload
 * and passes it to onTriggered, throwing on any other payload class.
 */
package com.norrarex.activityfeed.adapter

import com.norrarex.activityfeed.view.FeedView
import com.norrarex.activityfeed.events.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.TriggeredPayload
import com.norrarex.norrarex.viewholders.ActivityFeedItem

class TriggeredRuleItem(private val activity: Activity) : ActivityFeedItem {
    override fun getType(): ActivityItemType = ActivityItemType.TRIGGERED_RULE_TYPE

    override fun bind(binder: FeedView) {
        binder.onTriggered(activity.payload as TriggeredPayload)
    }
}
