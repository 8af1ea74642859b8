/*
 * RecyclerView adapter that lists feedback choices. setChoices wraps each UserFeedbackChoice in a
 * FeedbackChoiceDataHolder and stores the list. On bind, each item hands itself to the holder's
 * presenter through FeedbackItem.bind, and the presenter fills the row. Every row uses the same
 * view holder type, so viewType is ignored.
 */
package com.norrarex.norrarex.feedback2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.UserFeedbackChoice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeedbackAdapter extends RecyclerView.Adapter<FeedbackChoiceViewHolder> {
    /**
     * Starts as an empty list, so the count is 0 until items are set. Typed as FeedbackItem, so
     * any item that can bind through the presenter fits.
     */
    private List<? extends FeedbackItem> items;

    public FeedbackAdapter() {
        items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final FeedbackChoiceViewHolder feedbackChoiceViewHolder, final int position) {
        // The item, not the adapter, decides which presenter method to call; for a choice that is
        // bindChoice, which sets the name and the click listener.
        items.get(position).bind(feedbackChoiceViewHolder.getBinder());
    }

    @Override
    public FeedbackChoiceViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new FeedbackChoiceViewHolder(viewGroup, this);
    }

    public final void setChoices(final List<UserFeedbackChoice> list) {
        // Presized to the list's size: collectionSizeOrDefault returns the size for any Collection
        // and falls back to 10 otherwise.
        final ArrayList<FeedbackChoiceDataHolder> dataHolders = new ArrayList<FeedbackChoiceDataHolder>(CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator<UserFeedbackChoice> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Order follows the input list, so adapter positions match the order of the choices.
            dataHolders.add(new FeedbackChoiceDataHolder(iterator.next()));
        }
        this.setItems(dataHolders);
        this.notifyDataSetChanged();
    }

    public final void setItems(final List<? extends FeedbackItem> items) {
        // The list is stored as given, not copied, so the adapter shows the caller's list;
        // redrawing is requested at once.
        this.items = items;
        this.notifyDataSetChanged();
    }
}
