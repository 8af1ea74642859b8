package com.norrarex.activityfeed.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.itembinding.FeedViewPresenter;
import com.norrarex.activityfeed.view.DateHeaderView;
import com.norrarex.activityfeed.adapter.view.FeedView;
import com.norrarex.activityfeed.events.ActivityFeedListener;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class DateHeaderViewHolder extends ListenerViewHolder<FeedView, ActivityFeedListener> implements DateHeaderView {
    /**
     * The presenter gets this holder as its view and fills the header through setDateText.
     */
    private final FeedView binder = new FeedViewPresenter(this);

    @Override
    public FeedView getBinder() {
        return this.binder;
    }

    public DateHeaderViewHolder(ViewGroup viewGroup, ActivityFeedListener feedView) {
        super(R.layout.view_item_activity_date_header, viewGroup, feedView);
    }

    @Override
    public void setDateText(String str) {
        // The title view is looked up on every call rather than cached.
        TextView textView = (TextView) this.itemView.findViewById(R.id.date_header_title);
        textView.setText(str);
    }
}
