/*
 * Shows a stamp card area's empty view in its connection-error form. The holder passes the
 * empty-view layout to its base class and exposes, as its binder, an ErrorForwarder wrapping the
 * inner ErrorEffect function. When showError is called on that binder, ErrorEffect swaps the item
 * view's image and its two texts to their connection-error resources. Stamp card state calls on
 * the binder go to the interface's default handling inside ErrorForwarder.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.account.model.StampCardCampaignAdapter;
import com.norrarex.norrarex.account.model.StampCardErrorItem;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class ConnectionErrorViewHolder2 extends ListenerViewHolder<StampCardRetailerView, StampCardCampaignAdapter> {

    /**
     * Created once per holder and returned unchanged by every getBinder call, so callers always
     * reach the same forwarder.
     */
    private final StampCardRetailerView presenter;

    /**
     * Switches the empty view to the connection error image and texts.
     */
    final class ErrorEffect extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        /**
         * The 1 passed up is the function's arity: invoke takes exactly one argument.
         */
        public ErrorEffect() {
            super(1);
        }

        /**
         * The error item is only null-checked and its contents are never read, so every error
         * produces the same image, title and description. The views are looked up by id on each
         * call rather than cached.
         */
        public final void handleError(StampCardErrorItem it) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            View itemView = ConnectionErrorViewHolder2.this.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ((ImageView) itemView.findViewById(R.id.retailer_widget_empty_image)).setImageResource(R.drawable.alligator_connection_error);
            TextView textView = ConnectionErrorViewHolder2.this.itemView.findViewById(R.id.voucher_empty_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "itemView.voucher_empty_title");
            textView.setText(ConnectionErrorViewHolder2.this.itemView.getContext().getString(R.string.retailer_error_connection_title));
            TextView textView2 = ConnectionErrorViewHolder2.this.itemView.findViewById(R.id.voucher_empty_description);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "itemView.voucher_empty_description");
            textView2.setText(ConnectionErrorViewHolder2.this.itemView.getContext().getString(R.string.retailer_stamp_card_error_connection_description));
        }

        /**
         * Untyped entry point reached through Function1. The argument is cast to
         * StampCardErrorItem, so any other type raises ClassCastException. Unit is returned
         * because the effect yields no value.
         */
        @Override
        public Object invoke(Object errorItem) {
            handleError((StampCardErrorItem) errorItem);
            return kotlin.Unit.INSTANCE;
        }
    }

    public ConnectionErrorViewHolder2(ViewGroup parent, StampCardCampaignAdapter mvpView) {
        // The layout id, parent and listener go to the base holder. The parent and listener null
        // checks can only run after this call, because the super call must come first.
        super(R.layout.view_empty_alligator, parent, mvpView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mvpView, "mvpView");
        // ErrorEffect reads this holder's itemView, so a showError call on the returned binder
        // updates this very holder's views.
        this.presenter = new ErrorForwarder(new ErrorEffect());
    }

    @Override
    public StampCardRetailerView getBinder() {
        return this.presenter;
    }
}
