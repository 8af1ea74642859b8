/*
 * View holder for section header rows. On bind it writes the category's header text into a
 * ListSectionHeader and decides whether the spacer above it is visible, based on the row's
 * position. Only position 0 hides the spacer.
 */
package com.norrarex.ordering.liveorders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.ordering.list.item.OrderCategoryItem;
import com.norrarex.ordering.list.item.OrderListItem;
import com.norrarex.norrarex.components.ListSectionHeader;
import com.norrarex.norrarex.components.ListSpacer;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHeaderViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public OrderHeaderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @Override
    public void bind(OrderListItem item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((ListSectionHeader) view.findViewById(R.id.live_orders_recents_header)).setHeader(((OrderCategoryItem) item).getHeader());
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        ListSpacer listSpacer = (ListSpacer) view2.findViewById(R.id.live_orders_recents_top_spacer);
        // The first header in the list has no spacer above it
        if (position == 0) {
            ViewExtensionsKt.gone(listSpacer);
        } else {
            // The spacer is shown explicitly because view holders are reused. A holder that once
            // hid its spacer at position 0 must show it again when rebound elsewhere.
            ViewExtensionsKt.show(listSpacer);
        }
    }
}
