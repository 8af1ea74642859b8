/*
 * Footer row for the card list that shows a limit message using the count given at construction.
 * Like the add-card row it is its own CardBindable, but bind ignores both arguments and only sets
 * the text.
 */
package com.norrarex.norrarex.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.PaymentCardView;

public final class CardLimitViewHolder extends ListenerViewHolder<CardBindable, PaymentCardView> implements CardBindable {
    private final PaymentCardView cardListener;
    private final int limit;

    public CardLimitViewHolder(ViewGroup viewGroup, PaymentCardView paymentCardView, int limit) {
        super(R.layout.view_item_cards_bottom, viewGroup, paymentCardView);
        this.cardListener = paymentCardView;
        this.limit = limit;
    }

    @Override
    public CardBindable getBinder() {
        asBindable();
        return this;
    }

    @Override
    public void bind(PaymentCard paymentCard, boolean manageCards) {
        View view = this.itemView;
        TextView textView = view.findViewById(R.id.cards_bottom_text);
        // The stored limit fills the format argument of payment_settings_card_limit, so a limit of
        // 5 is passed as 5. The text is resolved from resources on every bind.
        textView.setText(view.getResources().getString(R.string.payment_settings_card_limit, Integer.valueOf(this.limit)));
    }

    public CardBindable asBindable() {
        return this;
    }
}
