/*
 * Wraps a DateHeader as a feed list item whose view type is always DATE_HEADER_TYPE; bind passes
 * the header unchanged to the FeedView's onDateHeader.
 */
package com.norrarex.activityfeed.adapter;

import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.events.ActivityItemType;
import com.norrarex.activityfeed.events.DateHeader;
import com.norrarex.norrarex.viewholders.ActivityFeedItem;

public final class DateHeaderItem implements ActivityFeedItem {
    private final DateHeader dateHeader;
    private final ActivityItemType type;

    public DateHeaderItem(DateHeader dateHeader2) {
        this.dateHeader = dateHeader2;
        // The type never depends on the header's content, so every date header shares one view
        // type.
        this.type = ActivityItemType.DATE_HEADER_TYPE;
    }

    @Override
    public void bind(FeedView feedView) {
        feedView.onDateHeader(this.dateHeader);
    }

    @Override
    public ActivityItemType getType() {
        return this.type;
    }
}
