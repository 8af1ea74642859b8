/*
 * Feed row for a qualified competition entry with a fixed view type. bind casts the payload to
 * QualifiedEntryPayload and forwards it along with the optional competition entry.
 */
package com.norrarex.activityfeed.adapter

import com.norrarex.activityfeed.view.FeedView
import com.norrarex.activityfeed.events.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.ActivityMediator
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload
import com.norrarex.norrarex.viewholders.ActivityFeedItem

class QualifiedEntryItem(private val activity: Activity) : ActivityFeedItem {
    /**
     * Starts null and is never assigned in this class. Whatever it holds when bind runs is passed
     * straight to onQualifiedEntry.
     */
    var competitionEntry: CompetitionEntry? = null
    val entity: ActivityMediator? = activity.entity
    override fun getType(): ActivityItemType = ActivityItemType.QUALIFIED_ENTRY_TYPE

    override fun bind(binder: FeedView) {
        binder.onQualifiedEntry(activity.payload as QualifiedEntryPayload,
                competitionEntry)
    }
}
