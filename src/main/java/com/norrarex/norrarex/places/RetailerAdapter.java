/*
 * RecyclerView adapter that shows RetailerItem rows, each choosing its view holder through its
 * PlaceType value. getItemViewType reports that value, onCreateViewHolder maps it back to a
 * university, workplace or store holder wired to the shared parent view, and onBindViewHolder
 * resets the holder's binder before the item draws itself into it. setItems replaces the whole
 * list and redraws every row.
 */
package com.norrarex.norrarex.places;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.places.viewholders.PlacesStoreViewHolder;
import com.norrarex.norrarex.places.viewholders.PlacesUniversityViewHolder;
import com.norrarex.norrarex.places.viewholders.PlacesWorkplaceViewHolder;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class RetailerAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends StoreBinder, ? extends RetailerParentView>> {

    private final RetailerParentView parentView;
    /**
     * Starts empty so getItemCount returns 0 before setItems; the given list is held by reference,
     * so later changes to it reach the view only on the next setItems.
     */
    private List<? extends RetailerItem> items;

    public RetailerAdapter(RetailerParentView parentView) {
        this.parentView = parentView;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first PlaceType whose value equals this number is what onCreateViewHolder later
        // picks.
        return ((RetailerItem) items.get(position)).getViewType().getValue();
    }

    /**
     * Clearing first removes whatever a previous item left in a recycled holder before the new
     * item binds.
     */
    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends StoreBinder, ? extends RetailerParentView> holder, int position) {
        ((StoreBinder) holder.getBinder()).clear();
        items.get(position).bind((StoreBinder) holder.getBinder());
    }

    @Override
    public ListenerViewHolder<StoreBinder, RetailerParentView> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Linear scan of PlaceType.values(); for example an item of type WORKPLACE reports
        // WORKPLACE's value and gets a PlacesWorkplaceViewHolder. Any matched PlaceType other than
        // the three handled throws NoWhenBranchMatchedException.
        final PlaceType[] array = PlaceType.values();
        for (int i = 0; i < array.length; ++i) {
            PlaceType element = array[i];
            if (element.getValue() == viewType) {
                switch (element) {
                    case UNIVERSITY:
                        return new PlacesUniversityViewHolder(parent, parentView);
                    case WORKPLACE:
                        return new PlacesWorkplaceViewHolder(parent, parentView);
                    case STORE:
                        return new PlacesStoreViewHolder(parent, parentView);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        // A viewType matching no PlaceType value ends here with an exception.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public final void setItems(List<? extends RetailerItem> value) {
        this.items = value;
        // No diffing: every visible row is rebound after a replacement.
        this.notifyDataSetChanged();
    }
}
