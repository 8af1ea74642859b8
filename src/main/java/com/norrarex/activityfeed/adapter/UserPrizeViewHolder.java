/*
 * Row for an earned prize: it inflates the prize layout, implements PrizeItemView and exposes an
 * EarnedPrizeBinder built on itself as the binder. The setters fill the title, subtitle, tinted
 * background and icon. showPrizeLink and showPrizeAction each replace the row's single click
 * listener: the first only tracks the tap, while the second also asks the feed listener to show
 * the prize. Whichever of the two runs last decides what a tap does.
 */
package com.norrarex.activityfeed.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.itembinding.EarnedPrizeBinder;
import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.view.PrizeItemView;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.context.ViewBackgroundKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.text.StringsKt;

public final class UserPrizeViewHolder extends ListenerViewHolder<FeedView, com.norrarex.activityfeed.events.FeedView> implements PrizeItemView {
    private final FeedView binder;
    private final com.norrarex.activityfeed.events.FeedView listener;

    @Override
    public FeedView getBinder() {
        return this.binder;
    }

    public UserPrizeViewHolder(ViewGroup viewGroup, com.norrarex.activityfeed.events.FeedView feedView) {
        super(R.layout.view_item_activity_userprize, viewGroup, feedView);
        // The listener is kept in a field so that the click handler created in showPrizeAction can
        // reach it.
        this.listener = feedView;
        // Built last, after the listener is stored, with this holder as the view it drives.
        this.binder = new EarnedPrizeBinder(this);
    }

    @Override
    public void setTitle(String title) {
        TextView textView = this.itemView.findViewById(R.id.activity_userprize_title);
        // A null, empty or whitespace-only title, such as "  ", falls back to the default feed
        // title string.
        if (title == null || StringsKt.isBlank(title)) {
            View view = this.itemView;
            title = view.getContext().getString(R.string.activityfeed_default_title);
        }
        textView.setText(title);
    }

    @Override
    public void showSubtitle(String subtitle) {
        TextView textView = this.itemView.findViewById(R.id.activity_userprize_subtitle);
        // Unlike setTitle, no fallback is applied here, so the subtitle is passed straight to
        // setText.
        textView.setText(subtitle);
    }

    @Override
    public void setBackground(int backgroundRes) {
        ConstraintLayout constraintLayout = this.itemView.findViewById(R.id.activity_userprize_background);
        // Tints the card background with resource backgroundRes, using the lite accent colour.
        ViewBackgroundKt.setTintedBackground(constraintLayout, backgroundRes, R.color.alligator_accent_2_lite);
    }

    @Override
    public void setIcon(int iconRes) {
        ImageView imageView = this.itemView.findViewById(R.id.activity_userprize_icon);
        ImageExtensionsKt.setVectorDrawable(imageView, iconRes);
    }

    @Override
    public void showPrizeLink(EarnedPrizePayload earnedPrizePayload, String eventTitle) {
        // setOnClickListener replaces any earlier listener, so a reused row loses the action that
        // showPrizeAction set.
        this.itemView.setOnClickListener(new UserPrizeClickListener(eventTitle, earnedPrizePayload));
    }

    @Override
    public void showPrizeAction(final EarnedPrizePayload earnedPrizePayload, final String eventTitle) {
        // Tracks the tap and hands the prize to the listener
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MixpanelUtils.Companion.trackActivityEvent(eventTitle, earnedPrizePayload.getRetailerId(), earnedPrizePayload.getRetailerName(), earnedPrizePayload.getPrizeName());
                listener.showEarnedPrize(earnedPrizePayload);
            }
        });
    }
}
