/*
 * Date-header row of the feed list: it inflates the header layout, acts as a DateHeaderView, and
 * exposes a FeedViewPresenter built on this holder as its binder. setDateText writes a string into
 * the header's title TextView.
 */
package com.norrarex.activityfeed.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.itembinding.FeedViewPresenter;
import com.norrarex.activityfeed.view.DateHeaderView;
import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class DateHeaderViewHolder extends ListenerViewHolder<FeedView, com.norrarex.activityfeed.events.FeedView> implements DateHeaderView {
    /**
     * Field initialisers run after the super constructor, so the presenter receives this holder
     * only once ListenerViewHolder's constructor has returned.
     */
    private final FeedView binder = new FeedViewPresenter(this);

    @Override
    public FeedView getBinder() {
        return this.binder;
    }

    public DateHeaderViewHolder(ViewGroup viewGroup, com.norrarex.activityfeed.events.FeedView feedView) {
        super(R.layout.view_item_activity_date_header, viewGroup, feedView);
    }

    @Override
    public void setDateText(String dateText) {
        TextView textView = this.itemView.findViewById(R.id.date_header_title);
        textView.setText(dateText);
    }
}
