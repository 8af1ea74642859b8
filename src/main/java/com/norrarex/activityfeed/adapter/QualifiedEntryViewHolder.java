/*
 * Displays a feed row for a qualified or competition entry, with a CompetitionEntryBinder built
 * over this holder and exposed through getBinder. The show and set methods fill the row's title,
 * subtitle, icon and background tint, and install tap handlers. showQualifiedEntry and
 * showCompetitionEntry both replace the same item-view click listener, so whichever runs last
 * decides what a tap does. setSubtitle, showProgress and showMessageRes all write the same
 * subtitle view, so the last of them wins.
 */
package com.norrarex.activityfeed.adapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.CompetitionItemView;
import com.norrarex.activityfeed.itembinding.CompetitionEntryBinder;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.Retailer;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.context.ViewBackgroundKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class QualifiedEntryViewHolder extends ListenerViewHolder<com.norrarex.activityfeed.view.FeedView, com.norrarex.activityfeed.events.FeedView> implements CompetitionItemView {
    /**
     * Field initializers run after super(...) returns, so the binder receives a holder whose
     * superclass state is already set up.
     */
    private final com.norrarex.activityfeed.view.FeedView presenter = new CompetitionEntryBinder(this);

    public QualifiedEntryViewHolder(ViewGroup parent, com.norrarex.activityfeed.events.FeedView listener) {
        super(R.layout.view_item_activity_qualified, parent, listener);
    }

    @Override
    public void showEntryLabel(String entry, boolean showDefaultEntry) {
        // A blank entry with showDefaultEntry true shows activityfeed_default_title, and a blank
        // entry with it false shows qualified_rba_title. Any non-blank entry is shown unchanged.
        boolean shouldShowDefault = entry == null || StringsKt.isBlank(entry);

        if (shouldShowDefault && showDefaultEntry) {
            entry = itemView.getContext().getString(R.string.activityfeed_default_title);
        } else if (entry == null || StringsKt.isBlank(entry)) {
            entry = itemView.getContext().getString(R.string.qualified_rba_title);
        }

        ((TextView) itemView.findViewById(R.id.activity_qualified_title)).setText(entry);
    }

    @Override
    public void showQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload) {
        // A tap here only logs "Opened Entry" with the payload's retailer id and name. It does not
        // navigate.
        itemView.setOnClickListener(view ->
                MixpanelUtils.Companion.trackActivityEvent("Opened Entry", qualifiedEntryPayload.getRetailerId(), qualifiedEntryPayload.getRetailerName(), null)
        );
    }

    @Override
    public com.norrarex.activityfeed.view.FeedView getBinder() {
        return presenter;
    }

    @Override
    public void showCompetitionEntry(QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry competitionEntry) {
        itemView.setOnClickListener(view -> {

            // The retailer and prize are read through null checks, so a missing entry, competition
            // or prize logs nulls instead of throwing.
            Retailer retailer = competitionEntry != null && competitionEntry.getCompetition() != null ?
                    competitionEntry.getCompetition().getRetailer() :
                    null;
            MixpanelUtils.Companion.trackActivityEvent("Unopened Entry",
                    retailer != null ? retailer.getId() : null,
                    retailer != null ? retailer.getName() : null,
                    competitionEntry != null && competitionEntry.getPrize() != null ? competitionEntry.getPrize().getName() : null
            );

            // Opens the competition screen with a one-element list holding competitionEntry, and
            // tags the launch source as "Activity".
            itemView.getContext().startActivity(new Intent(itemView.getContext(), YoyoCompetitionActivity.class)
                    .putParcelableArrayListExtra("competition_entry_extra", CollectionsKt.arrayListOf(competitionEntry))
                    .putExtra("competition_entry_source", "Activity"));
        });
    }

    @Override
    public void showEntryCount(Integer count) {
        // A null count clears the background. Any non-null count, including 0, is passed to
        // setTintedBackground with the lite accent colour.
        if (count == null) {
            ConstraintLayout constraintLayout = itemView.findViewById(R.id.activity_qualified_background);
            constraintLayout.setBackground(null);
        } else {
            ConstraintLayout constraintLayout = itemView.findViewById(R.id.activity_qualified_background);
            ViewBackgroundKt.setTintedBackground(constraintLayout, count, R.color.alligator_accent_2_lite);
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        boolean shouldShowDefault = subtitle == null || StringsKt.isBlank(subtitle);

        // A null or blank subtitle falls back to the generic no-win competition text.
        if (shouldShowDefault)
            subtitle = itemView.getContext().getString(R.string.competition_title_no_win_generic);

        ((TextView) itemView.findViewById(R.id.activity_qualified_subtitle)).setText(subtitle);
    }

    @Override
    public void showProgress(int resId, int progress, String progressString) {
        // Formats resId with progress through setColoredSubstringRes in the accent_2 colour,
        // overwriting any text setSubtitle placed in the subtitle view.
        TextViewUtilsKt.setColoredSubstringRes((TextView) itemView.findViewById(R.id.activity_qualified_subtitle), resId, progress, R.color.alligator_accent_2);
    }

    @Override
    public void setIcon(int iconRes) {
        ImageView icon = itemView.findViewById(R.id.activity_qualified_icon);
        ImageExtensionsKt.setVectorDrawable(icon, iconRes);
    }

    /**
     * Replaces the subtitle with the plain string for messageRes.
     */
    @Override
    public void showMessageRes(int messageRes) {
        ((TextView) itemView.findViewById(R.id.activity_qualified_subtitle)).setText(itemView.getResources().getString(messageRes));
    }
}
