/*
 * Binds one live-order row by filling the row's list item with the order's header and body text,
 * and sends taps back to the callback the adapter passes in.
 */
package com.norrarex.ordering.liveorders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.ordering.list.item.LiveOrderItem;
import com.norrarex.ordering.list.item.OrderListItem;
import com.norrarex.norrarex.components.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveOrderViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    private final Function1<LiveOrderItem, Unit> onItemClick;

    public LiveOrderViewHolder(View itemView, Function1<? super LiveOrderItem, Unit> onItemClick) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        // The cast only narrows the wildcard type, so the same callback object is stored.
        this.onItemClick = (Function1<LiveOrderItem, Unit>) onItemClick;
    }

    @Override
    public void bind(OrderListItem item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ListItem listItem = itemView.findViewById(R.id.live_orders_order_item);
        // Assumes only LiveOrderItem values reach this holder, which the adapter ensures by
        // creating it for view type 0; any other OrderListItem would throw ClassCastException
        // here.
        final LiveOrderItem orderItem = (LiveOrderItem) item;
        listItem.setHeaderText(orderItem.getHeader());
        listItem.setBodyText(orderItem.getBody());
        // The listener is replaced on every bind, so a recycled holder reports the item it shows
        // now rather than one it showed earlier.
        listItem.setOnClickListener(view -> onItemClick.invoke(orderItem));
    }
}
