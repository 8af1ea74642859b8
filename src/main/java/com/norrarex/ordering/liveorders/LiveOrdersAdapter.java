/*
 * Feeds the live-orders RecyclerView from a flat list of OrderListItem values that mixes order
 * rows and category headers. Each item reports its own view type. Type 0 is inflated as an order
 * row wired to the click callback, and every other type becomes a header row. Binding goes through
 * ItemBinder, so each holder fills itself from its item.
 */
package com.norrarex.ordering.liveorders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.ordering.list.item.LiveOrderItem;
import com.norrarex.ordering.list.item.OrderListItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setItems is first called; each reader treats null as an empty list.
     */
    private List<? extends OrderListItem> items;
    private final Function1<LiveOrderItem, Unit> onItemClick;

    public LiveOrdersAdapter(Function1<? super LiveOrderItem, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = (Function1<LiveOrderItem, Unit>) onItemClick;
    }

    public final void setItems(List<? extends OrderListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        // Redraws the whole list with no diffing, so every visible row is rebound after each
        // update.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<? extends OrderListItem> currentItems;
        currentItems = this.items;
        return currentItems != null ? currentItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        OrderListItem item;
        List<? extends OrderListItem> currentItems;
        currentItems = this.items;
        // Falls back to the default RecyclerView type, which is 0, only when there is no list or
        // the item at that position is null; onCreateViewHolder then builds an order row for it.
        if (currentItems != null && (item = currentItems.get(position)) != null) {
            return item.getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderListItem item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<? extends OrderListItem> currentItems = this.items;
        // Hands the item and its position to the holder through ItemBinder; a null item skips
        // binding.
        if (currentItems != null && (item = currentItems.get(position)) != null) {
            ((ItemBinder) holder).bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            // Example: an item whose getViewType returns 0 gets an item_live_order row, and any
            // other value, such as a header's type, falls to the default branch.
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_order, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ive_order, parent, false)");
                return new LiveOrderViewHolder(view, this.onItemClick);
            default:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_category_header, parent, false);
                Intrinsics.checkNotNullExpressionValue(headerView, "LayoutInflater.from(pare\u2026ry_header, parent, false)");
                return new OrderHeaderViewHolder(headerView);
        }
    }
}
