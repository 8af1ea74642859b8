/*
 * Wraps one feed Activity as a list item: the constructor fixes the item's view type once from the
 * activity's type, and bind later hands the activity's payload to the FeedView it is given.
 */
package com.norrarex.activityfeed.adapter;

import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.events.ActivityItemType;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.norrarex.viewholders.ActivityFeedItem;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityItem implements ActivityFeedItem {
    private final Activity activity;
    private final ActivityItemType type;

    public ActivityItem(Activity activity2) {
        ActivityItemType activityItemType;
        this.activity = activity2;
        // Only reversed and purchased baskets get their own item types; every other activity type
        // becomes NOT_EXISTENT.
        switch (activity2.getActivityType()) {
            case REVERSED_BASKET:
                activityItemType = ActivityItemType.REVERSED_BASKET_TYPE;
                break;
            case PURCHASED_BASKET:
                activityItemType = ActivityItemType.PURCHASED_BASKET_TYPE;
                break;
            default:
                activityItemType = ActivityItemType.NOT_EXISTENT;
                break;
        }
        this.type = activityItemType;
    }

    @Override
    public void bind(FeedView feedView) {
        Payload payload = this.activity.getPayload();
        // Throws if the activity has no payload, so onPayload is never reached with null.
        Intrinsics.checkNotNull(payload);
        feedView.onPayload(payload);
    }

    @Override
    public ActivityItemType getType() {
        return this.type;
    }
}
