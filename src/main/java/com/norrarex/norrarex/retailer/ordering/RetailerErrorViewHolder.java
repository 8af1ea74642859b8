/*
 * Shows the connection-error state in the inflated empty-state layout. The constructor builds a
 * renderer function, wraps it in ReferralErrorCallback and exposes that as the binder. A call to
 * showError on the binder then sets the error image, title and description on this holder's item
 * view.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.account.model.ReferralErrorItem;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetailerErrorViewHolder extends ListenerViewHolder<ReferralRetailerView, EventsInterface> {
    private final ReferralRetailerView binder;

    public RetailerErrorViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_empty_alligator, parent, eventsInterface);
        // This is a local class so that render can reach the holder's itemView through
        // RetailerErrorViewHolder.this. super(1) declares the function's single parameter.
        class ConnectionErrorRenderer extends Lambda<Unit> implements Function1<ReferralErrorItem, Unit> {
            ConnectionErrorRenderer() {
                super(1);
            }

            /**
             * The item's contents are only null-checked. Every error shows the same connection
             * image and strings, read from the item view's context.
             */
            public void render(ReferralErrorItem data) {
                Intrinsics.checkNotNullParameter(data, "it");
                View itemView = RetailerErrorViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ((ImageView) itemView.findViewById(R.id.retailer_widget_empty_image)).setImageResource(R.drawable.alligator_connection_error);
                TextView textView = RetailerErrorViewHolder.this.itemView.findViewById(R.id.voucher_empty_title);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.voucher_empty_title");
                textView.setText(RetailerErrorViewHolder.this.itemView.getContext().getString(R.string.retailer_error_connection_title));
                TextView textView2 = RetailerErrorViewHolder.this.itemView.findViewById(R.id.voucher_empty_description);
                Intrinsics.checkNotNullExpressionValue(textView2, "itemView.voucher_empty_description");
                textView2.setText(RetailerErrorViewHolder.this.itemView.getContext().getString(R.string.retailer_campaigns_error_connection_description));
            }

            @Override
            public Unit invoke(ReferralErrorItem referralErrorItem) {
                render(referralErrorItem);
                return Unit.INSTANCE;
            }
        }

        // The renderer is built once per holder, so a recycled holder reuses it and writes the
        // same three views again.
        this.binder = new ReferralErrorCallback(new ConnectionErrorRenderer());
    }

    @Override
    public ReferralRetailerView getBinder() {
        return this.binder;
    }
}
