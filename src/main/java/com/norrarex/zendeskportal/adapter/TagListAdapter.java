/*
 * RecyclerView adapter for a list of tag buttons that act as a single choice. It tracks the chosen
 * row in selectedPosition, -1 for none, and a search text that, when set, auto-selects rows whose
 * tag name contains it. Each bind first lets the holder render the tag, which clears the button's
 * selected state, then reapplies selection from the search text or from selectedPosition. Tapping
 * a button reports the tag to the listener, moves the selection to that row and clears the search
 * text.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.TagAttachmentListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TagListAdapter extends RecyclerView.Adapter<TagViewHolder> {
    private final List<Tag> tags;
    private final TagAttachmentListener uiInterface;
    private final AnalyticsTracker analytics;
    /**
     * Adapter position of the selected tag, or -1 when none is selected; set by search matches and
     * by taps.
     */
    private int selectedPosition;
    /**
     * Name fragment to auto-select; empty means no search-driven selection.
     */
    private String searchText;

    public TagListAdapter(List<Tag> tagList,
                          TagAttachmentListener createTicketFragmentInterface,
                          AnalyticsTracker analyticsServiceInterface) {
        Intrinsics.checkNotNullParameter(tagList, "tagList");
        Intrinsics.checkNotNullParameter(createTicketFragmentInterface, "createTicketFragmentInterface");
        Intrinsics.checkNotNullParameter(analyticsServiceInterface, "analyticsServiceInterface");

        this.tags = tagList;
        this.uiInterface = createTicketFragmentInterface;

        this.analytics = analyticsServiceInterface;

        selectedPosition = -1;

        searchText = "";

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getPresenter().presentTag(tags.get(position));

        // doesExist is true only when a search text is set, so an empty search never matches, as
        // an empty string would be contained in every tag name.
        boolean doesExist = true;
        if (searchText.length() == 0) {
            doesExist = false;
        }

        // Matching is a case-sensitive substring test: with search text "Wi", a tag named "Wifi"
        // is selected and one named "wifi" is not. Each matching row is marked as it binds, and
        // selectedPosition ends at the last matching row bound.
        if (doesExist && StringsKt.contains(tags.get(position).getName(), searchText, false)) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");

            AppCompatButton fragment_create_ticket_item_view_button = itemView
                    .findViewById(R.id.fragment_create_ticket_item_view_button);
            Intrinsics.checkNotNullExpressionValue(fragment_create_ticket_item_view_button, "holder.itemView.fragment…e_ticket_item_view_button");
            if (!fragment_create_ticket_item_view_button.isSelected()) {
                View itemView1 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView1, "holder.itemView");

                AppCompatButton fragment_create_ticket_item_view_button1 = itemView1
                        .findViewById(R.id.fragment_create_ticket_item_view_button);
                fragment_create_ticket_item_view_button1.setSelected(true);
                selectedPosition = position;
            }
        }

        // Reapplies the recorded selection, since renderTag cleared it when this holder was bound.
        if (position == selectedPosition) {
            ((AppCompatButton) holder.itemView.findViewById(R.id.fragment_create_ticket_item_view_button))
                    .setSelected(true);
        }

        View itemView2 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
        ((AppCompatButton) itemView2.findViewById(R.id.fragment_create_ticket_item_view_button))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Clearing the search text stops later rebinds from reselecting rows by
                        // name, so the tapped choice holds.
                        searchText = "";

                        uiInterface.onTagSelected(tags.get(position));

                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        if (it.isSelected()) {
                            it.setSelected(true);
                        } else {
                            // notifyItemChanged schedules a rebind of the previously selected row;
                            // by the time it runs selectedPosition holds this row, so renderTag's
                            // reset leaves the old button unselected.
                            if (selectedPosition != -1) {
                                TagListAdapter.this.notifyItemChanged(selectedPosition);
                            }

                            it.setSelected(true);
                            selectedPosition = position;
                        }
                    }
                });
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_create_ticket_tags_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater\n         …item_view, parent, false)");
        return new TagViewHolder(view);
    }

    /**
     * The new text is read only when rows are next bound; this method does not itself trigger a
     * rebind.
     */
    public final void setSearchText(String lastSelectedTagNameAfterImageDetailedView) {
        Intrinsics.checkNotNullParameter(lastSelectedTagNameAfterImageDetailedView, "lastSelectedTagNameAfterImageDetailedView");
        searchText = lastSelectedTagNameAfterImageDetailedView;
    }

}
