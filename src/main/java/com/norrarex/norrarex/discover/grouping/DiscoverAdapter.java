/*
 * RecyclerView adapter for the discover list. It holds a list of DiscoverItem and maps each item's
 * view type id to one of four holder classes. On bind, it clears the holder's binder and then lets
 * the item call back the matching bind method. updateItems builds the rows to show, either a fixed
 * initial layout or a grouped one from HolderGrouper, and installs them through setItems.
 */
package com.norrarex.norrarex.discover.grouping;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class DiscoverAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends DiscoverBinder, ? extends DiscoverMvpView>> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives; it is replaced
     * whole rather than edited.
     */
    private List<? extends DiscoverItem> items;
    private final DiscoverMvpView parentView;
    
    public DiscoverAdapter(DiscoverMvpView parentView) {
        this.parentView = parentView;
        items = CollectionsKt.emptyList();
    }
    
    public void setItems(List<? extends DiscoverItem> value) {
        items = value;
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // The id returned here is what onCreateViewHolder later receives as viewType.
        return items.get(position).getViewType().getTypeId();
    }
    
    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends DiscoverBinder, ? extends DiscoverMvpView> holder, int position) {
        DiscoverItem discoverDataHolder = items.get(position);
        DiscoverBinder binder = holder.getBinder();
        // Clearing first lets a recycled holder drop what the previous item drew before the new
        // item binds.
        binder.clear();
        discoverDataHolder.bind(binder);
    }
    
    @Override
    public ListenerViewHolder<DiscoverBinder, DiscoverMvpView> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Linear search of the enum for the id. For example, viewType 2 matches HEADER and yields
        // a DiscoverHeaderViewHolder. An id that no constant has falls through to the
        // NoSuchElementException below.
        for (DiscoverViewType type : DiscoverViewType.values()) {
            if (type.getTypeId() == viewType) {
                switch (type) {
                    case PLACES:
                        return new DiscoverPlacesViewHolder(parent, parentView);
                    case RETAILER:
                        return new RetailerDiscoverViewHolder(parent, parentView);
                    case HEADER:
                        return new DiscoverHeaderViewHolder(parent, parentView);
                    case CURRENT_LOCATION:
                        return new DiscoverCurrentLocationViewHolder(parent, parentView);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
    
    public final void updateItems(List<? extends DiscoverItem> list, boolean hasPlacesResults,
                                  boolean isInitialLoad) {
        List<? extends DiscoverItem> newList;
        
        // On the initial load the current-location row always comes first. A non-empty list adds a
        // recents header and then the given items, so three items give five rows. An empty list
        // leaves just the current-location row, and hasPlacesResults is not used.
        if (isInitialLoad) {
            DiscoverHeaderItem header = list.isEmpty() ?
                    null : new DiscoverHeaderItem(false, true);
            
            newList = CollectionsKt.listOf(new DiscoverCurrentLocationItem());
            
            if (header != null) {
                newList = CollectionsKt.plus(CollectionsKt.plus(newList, header), list);
            }
        } else {
            // Otherwise grouping, including any headers, is left to HolderGrouper, which also
            // receives hasPlacesResults.
            newList = new HolderGrouper().groupHolders(list, hasPlacesResults);
        }
        
        setItems(newList);
        notifyDataSetChanged();
    }
}
