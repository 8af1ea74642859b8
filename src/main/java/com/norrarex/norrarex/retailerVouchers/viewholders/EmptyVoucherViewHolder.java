package com.norrarex.norrarex.retailerVouchers.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter;

/**
 * Placeholder row for an empty voucher list; its content comes only from fixed resources.
 */
public final class EmptyVoucherViewHolder extends ListenerViewHolder<VoucherDetailPresenter, EventsInterface> implements EmptyStateView {

    public EmptyVoucherViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_empty_alligator, parent, eventsInterface);
    }

    @Override
    public VoucherDetailPresenter getBinder() {
        // A new presenter is built on every call; it holds only this view, so nothing is carried
        // between calls.
        return new EmptyVoucherPresenter(this);
    }

    @Override
    public void showEmptyState() {
        View itemView = this.itemView;
        ImageView imageView = itemView.findViewById(R.id.retailer_widget_empty_image);
        imageView.setImageResource(R.drawable.alligator_voucher_empty);
        View itemView2 = this.itemView;
        TextView textView = itemView2.findViewById(R.id.voucher_empty_title);
        View itemView3 = this.itemView;
        textView.setText(itemView3.getContext().getString(R.string.retailer_voucher_empty_title));
        View itemView4 = this.itemView;
        TextView textView2 = itemView4.findViewById(R.id.voucher_empty_description);
        View itemView5 = this.itemView;
        textView2.setText(itemView5.getContext().getString(R.string.retailer_voucher_empty_description));
    }

}
