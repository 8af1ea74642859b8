package com.norrarex.activityfeed.mapping;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.norrarex.viewholders.ActivityFeedItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.a0.d.k_2;

public final class DefaultActivityMapper implements ActivityMapper {
    @Override // com.norrarex.activityfeed.mapping.ActivityMapper
    public ArrayList<ActivityFeedItem> map(List<Activity> activities) {
        k_2.f(activities, "activities");
        return toFeedItems(activities);
    }

    /**
     * Both entry points end in groupByDate with this mapper, so they give the same result for the
     * same list.
     */
    public ArrayList<ActivityFeedItem> toFeedItems(List<Activity> list) {
        k_2.f(list, "list");
        return ActivityGrouping.groupByDate(this, list);
    }
}
