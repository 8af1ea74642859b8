/*
 * Shows a feed row for a voucher that was either sent or received, with a SharedVoucherBinder
 * built from this holder and the feed listener. The public setters fill the title, subtitle count,
 * icon and tinted background. bindVoucherClick decides what a tap logs and whether it opens the
 * voucher.
 */
package com.norrarex.activityfeed.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.itembinding.SharedVoucherBinder;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.context.ViewBackgroundKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.text.StringsKt;

public final class TriggeredActivityViewHolder extends ListenerViewHolder<com.norrarex.activityfeed.view.FeedView, com.norrarex.activityfeed.events.FeedView> {
    private final com.norrarex.activityfeed.events.FeedView listener;
    private final com.norrarex.activityfeed.view.FeedView presenter;

    public TriggeredActivityViewHolder(ViewGroup parent, com.norrarex.activityfeed.events.FeedView listener) {
        super(R.layout.view_item_activity_triggered, parent, listener);
        this.listener = listener;
        presenter = new SharedVoucherBinder(this, listener);
    }

    public void setTitleText(String title, boolean received) {
        boolean shouldShowDefault = title == null || StringsKt.isBlank(title);

        // A blank title uses shared_voucher_received when received is true and shared_voucher_sent
        // otherwise. A non-blank title is shown as given.
        if (shouldShowDefault && received) {
            title = itemView.getContext().getString(R.string.shared_voucher_received);
        } else if (title == null || StringsKt.isBlank(title)) {
            title = itemView.getContext().getString(R.string.shared_voucher_sent);
        }
        ((TextView) itemView.findViewById(R.id.activity_triggered_title)).setText(title);
    }

    @Override
    public com.norrarex.activityfeed.view.FeedView getBinder() {
        return presenter;
    }

    public void bindVoucherClick(Boolean received, SharedVoucherPayload sharedVoucherPayload) {
        // A null received installs no click listener in this call.
        if (received != null) {
            itemView.setOnClickListener(view -> {
                if (received) {
                    MixpanelUtils.Companion.trackActivityEvent("Voucher Received", sharedVoucherPayload.getRetailerId(), sharedVoucherPayload.getRetailerName(), null);
                    // Only a received voucher with a non-null id reaches onVoucherClicked, with
                    // the id narrowed to int. A sent voucher only logs "Voucher Shared".
                    Number voucherId = sharedVoucherPayload.getVoucherId();
                    if (voucherId != null) {
                        getListener().onVoucherClicked(voucherId.intValue());
                    }
                } else {
                    MixpanelUtils.Companion.trackActivityEvent("Voucher Shared", sharedVoucherPayload.getRetailerId(), sharedVoucherPayload.getRetailerName(), null);
                }
            });
        }
    }

    public void setSubtitleCount(int subtitleRes, Integer count) {
        // With no count, the subtitle is the plain resource string. With a count, the resource
        // goes through setColoredSubstringRes in the accent_2 colour.
        if (count == null) {
            ((TextView) itemView.findViewById(R.id.activity_triggered_subtitle)).setText(itemView.getResources().getString(subtitleRes));
        } else {
            TextViewUtilsKt.setColoredSubstringRes((TextView) itemView.findViewById(R.id.activity_triggered_subtitle), subtitleRes, count, R.color.alligator_accent_2);
        }
    }

    public void setBackgroundColor(int color) {
        ConstraintLayout constraintLayout = itemView.findViewById(R.id.activity_triggered_background);
        // color is passed to setTintedBackground together with the lite accent colour resource.
        ViewBackgroundKt.setTintedBackground(constraintLayout, color, R.color.alligator_accent_2_lite);
    }

    /**
     * Sets the row image directly from an image resource id.
     */
    public void setIcon(int iconRes) {
        ((ImageView) itemView.findViewById(R.id.activity_triggered_image)).setImageResource(iconRes);
    }
}
