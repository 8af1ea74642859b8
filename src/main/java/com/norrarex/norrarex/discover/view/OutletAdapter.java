/*
 * RecyclerView adapter for the outlet list. setOutlets wraps each OutletWithRetailer in an
 * OutletItem. onCreateViewHolder picks a carousel or drawer row using the flag fixed at
 * construction. onBindViewHolder clears the holder's binder, then lets the item bind itself
 * through it. Position and id lookups both read the same items list.
 */
package com.norrarex.norrarex.discover.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.discover.map.OutletWithRetailer;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OutletAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends OutletBinder, ? extends OutletListener>> {
    private final OutletListener parentView;
    private final boolean useCarousel;
    private List<OutletItem> items;

    public OutletAdapter(OutletListener parentView, boolean useCarousel) {
        this.parentView = parentView;
        this.useCarousel = useCarousel;
        // Starts empty, so getItemCount returns 0 until items are set.
        this.items = CollectionsKt.emptyList();
    }

    public final void setOutlets(List<OutletWithRetailer> list) {
        // Presizes the list to the input's size, or to 10 when the size cannot be read.
        ArrayList<OutletItem> outlets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (OutletWithRetailer outlet : list) {
            outlets.add(new OutletItem(outlet));
        }
        setItems(outlets);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The position must be within the current items.
     */
    public final long getOutletId(int position) {
        return items.get(position).getOutlet().getOutlet().getId();
    }

    public final int indexOfOutlet(String outletId) {
        int index = 0;
        for (OutletItem item : items) {
            // Compares the id's string form, so id 42 matches "42". The scan is linear and returns
            // -1 when no item matches or the list is empty.
            if (String.valueOf(item.getOutlet().getOutlet().getId()).equals(outletId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends OutletBinder, ? extends OutletListener> holder, int position) {
        ((OutletBinder) holder.getBinder()).clear();
        items.get(position).bind(holder.getBinder());
    }

    @Override
    public ListenerViewHolder<OutletBinder, OutletListener> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in one adapter is the same kind.
        if (useCarousel) {
            return new CarouselViewHolder(parent, parentView);
        } else {
            return new DrawerViewHolder(parent, parentView);
        }
    }

    public final void setItems(List<OutletItem> value) {
        items = value;
        notifyDataSetChanged();
    }
}
