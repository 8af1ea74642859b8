/*
 * Renders a triggered-rule row of the activity feed from the view_item_activity_triggered layout,
 * with a TriggeredBinder built on this holder and returned through getBinder. The
 * TriggeredItemView methods write the title, subtitle, icon and tinted background into fixed view
 * ids and install a click listener that only logs analytics. Unlike the transaction row, none of
 * these setters changes visibility, so each view keeps the visibility it already has.
 */
package com.norrarex.activityfeed.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.itembinding.TriggeredBinder;
import com.norrarex.activityfeed.view.TriggeredItemView;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.context.ViewBackgroundKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.text.StringsKt;

public final class TriggeredViewHolder extends ListenerViewHolder<com.norrarex.activityfeed.view.FeedView, com.norrarex.activityfeed.events.FeedView> implements TriggeredItemView {
    private final com.norrarex.activityfeed.view.FeedView binder = new TriggeredBinder(this);

    public TriggeredViewHolder(ViewGroup parent, com.norrarex.activityfeed.events.FeedView listener) {
        super(R.layout.view_item_activity_triggered, parent, listener);
    }

    @Override
    public com.norrarex.activityfeed.view.FeedView getBinder() {
        return binder;
    }

    @Override
    public void showSubtitle(String subtitle) {
        TextView root = itemView.findViewById(R.id.activity_triggered_subtitle);
        root.setText(subtitle);
    }

    @Override
    public void setBackground(int backgroundColor) {
        ConstraintLayout root = itemView.findViewById(R.id.activity_triggered_background);
        ViewBackgroundKt.setTintedBackground(root, backgroundColor, R.color.alligator_accent_2_lite);
    }

    @Override
    public void setIcon(int iconRes) {
        ImageView root = itemView.findViewById(R.id.activity_triggered_image);
        ImageExtensionsKt.setVectorDrawable(root, iconRes);
    }

    @Override
    public void showTriggered(TriggeredPayload triggeredPayload) {
        // A new listener object is created for each call and replaces the previous one, so a
        // reused row logs the current item's retailer.
        itemView.setOnClickListener(new TriggeredClickListener(triggeredPayload));
    }

    @Override
    public void setTitle(String title) {
        TextView root = itemView.findViewById(R.id.activity_triggered_title);

        // isBlank treats empty and whitespace-only text alike, so null, "" or "   " all fall back
        // to the default title string; any other title is shown unchanged.
        if (title == null || StringsKt.isBlank(title)) {
            title = itemView.getContext().getString(R.string.activityfeed_default_title);
        }

        root.setText(title);
    }
}
