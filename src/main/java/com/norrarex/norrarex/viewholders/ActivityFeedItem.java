/*
 * Contract for feed entries: each binds itself onto a FeedView and reports its ActivityItemType.
 */
package com.norrarex.norrarex.viewholders;

import com.norrarex.activityfeed.events.ActivityItemType;
import com.norrarex.activityfeed.view.FeedView;

public interface ActivityFeedItem {
    void bind(FeedView feedView);

    ActivityItemType getType();
}
