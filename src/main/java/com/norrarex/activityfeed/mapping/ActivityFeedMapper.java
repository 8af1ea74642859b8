/*
 * Converts a list of activities into date-grouped feed items by handing the whole list to a
 * DefaultActivityMapper that each instance creates for itself.
 */
package com.norrarex.activityfeed.mapping;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.viewholders.ActivityFeedItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFeedMapper {
    @Inject
    public ExperimentService formatter;

    private final ActivityMapper mapper = new DefaultActivityMapper();

    /**
     * Rejects a null list, then returns the list the mapper builds.
     */
    public final ArrayList<ActivityFeedItem> toFeedItems(List<Activity> activities) {
        Intrinsics.checkNotNullParameter(activities, "activities");
        return mapper.map(activities);
    }
}
