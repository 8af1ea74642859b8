/*
 * View holder for the voucher list's empty row: it inflates the empty layout and, acting as its
 * own EmptyStateView, fills in the image and both texts when its presenter receives an empty item.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter;

public final class EmptyVoucherViewHolder extends ListenerViewHolder<VoucherDetailPresenter, EventsInterface> implements EmptyStateView {

    public EmptyVoucherViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_empty_alligator, parent, eventsInterface);
    }

    @Override
    public VoucherDetailPresenter getBinder() {
        // Builds a new EmptyVoucherPresenter on each call, each one wired back to this holder as
        // its view.
        return new EmptyVoucherPresenter(this);
    }

    @Override
    public void showEmptyState() {
        // Views are looked up by id on each call rather than kept in fields, and both texts are
        // resolved from string resources through the item view's context.
        View itemView = this.itemView;
        ImageView imageView = itemView.findViewById(R.id.retailer_widget_empty_image);
        imageView.setImageResource(R.drawable.alligator_voucher_empty);
        TextView textView = itemView.findViewById(R.id.voucher_empty_title);
        textView.setText(itemView.getContext().getString(R.string.retailer_voucher_empty_title));
        TextView textView2 = itemView.findViewById(R.id.voucher_empty_description);
        textView2.setText(itemView.getContext().getString(R.string.retailer_voucher_empty_description));
    }

}
