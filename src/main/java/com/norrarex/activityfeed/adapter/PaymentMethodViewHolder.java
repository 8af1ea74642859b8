/*
 * Row for a payment method: it inflates the payment-method layout and exposes a
 * PaymentDetailsBinder built on this holder. Its setters fill the title and icon, while showSum
 * and hideSum switch the amount text on and off. Because holders are reused, each bind has to call
 * one of the two so the sum is not left in the state of an earlier row.
 */
package com.norrarex.activityfeed.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.itembinding.PaymentDetailsBinder;
import com.norrarex.activityfeed.adapter2.ViewHolderContent;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class PaymentMethodViewHolder extends ListenerViewHolder<PaymentDetailsBinder, ViewHolderContent> {
    /**
     * Built after the super constructor returns, so the binder gets a holder whose itemView
     * already exists.
     */
    private final PaymentDetailsBinder binder = new PaymentDetailsBinder(this);

    @Override
    public PaymentDetailsBinder getBinder() {
        return this.binder;
    }

    public PaymentMethodViewHolder(ViewGroup viewGroup, ViewHolderContent viewHolderContent) {
        super(R.layout.view_item_payment_method, viewGroup, viewHolderContent);
    }

    public void setTitle(String title) {
        TextView textView = this.itemView.findViewById(R.id.payment_method_title);
        textView.setText(title);
    }

    public void setIconResource(int iconRes) {
        ((ImageView) this.itemView.findViewById(R.id.payment_method_iv)).setImageResource(iconRes);
    }

    public void showSum(double amount, String currency) {
        TextView textView = this.itemView.findViewById(R.id.payment_method_sum);
        // Makes the sum visible again, since hideSum may have hidden it while this holder showed
        // an earlier row.
        ViewExtensionsKt.show(textView);
        TextView textView2 = this.itemView.findViewById(R.id.payment_method_sum);
        // The amount is formatted with the currency code.
        textView2.setText(PriceFormatter.formatAmount$default(currency, Double.valueOf(amount), null, false, 12, null));
    }

    public void hideSum() {
        TextView textView = this.itemView.findViewById(R.id.payment_method_sum);
        // Nothing else in this class makes the sum visible again, so a later row that needs it
        // must call showSum.
        ViewExtensionsKt.gone(textView);
    }
}
