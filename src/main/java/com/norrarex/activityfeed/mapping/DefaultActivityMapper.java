/*
 * Implements ActivityMapper by null-checking the list and passing itself and the list to
 * ActivityGrouping.groupByDate, so map and toFeedItems return the same date-grouped feed.
 */
package com.norrarex.activityfeed.mapping;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.norrarex.viewholders.ActivityFeedItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultActivityMapper implements ActivityMapper {
    @Override // com.norrarex.activityfeed.mapping.ActivityMapper
    public ArrayList<ActivityFeedItem> map(List<Activity> activities) {
        Intrinsics.checkNotNullParameter(activities, "activities");
        return toFeedItems(activities);
    }

    /**
     * Public entry point that map delegates to.
     */
    public ArrayList<ActivityFeedItem> toFeedItems(List<Activity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return ActivityGrouping.groupByDate(this, list);
    }
}
