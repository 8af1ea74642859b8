/*
 * Recycler row that shows one text cell and sends taps to a PaymentCardView listener from the
 * fragments package. It acts as its own CardBindable binder, so getBinder hands back the holder
 * itself, and each bind call rewrites both the label and the click handler.
 */
package com.norrarex.norrarex.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.PaymentCardView;

public final class AddCardViewHolder extends ListenerViewHolder<CardBindable, PaymentCardView> implements CardBindable {
    private final PaymentCardView cardListener;

    public AddCardViewHolder(ViewGroup viewGroup, PaymentCardView paymentCardView) {
        super(R.layout.view_item_add_card, viewGroup, paymentCardView);
        this.cardListener = paymentCardView;
    }

    @Override
    public CardBindable getBinder() {
        asBindable();
        return this;
    }

    @Override
    public void bind(final PaymentCard paymentCard, boolean manageCards) {
        View view = this.itemView;
        // The card argument is ignored. Only manageCards picks the label and which listener
        // callback a tap fires. The click listener is replaced on every bind, so a recycled row
        // never keeps its old action.
        if (manageCards) {
            TextView textView = view.findViewById(R.id.view_item_add_card_text);
            textView.setText(view.getResources().getString(R.string.payment_manage_cards));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardListener.showCardError();
                }
            });
            return;
        }
        TextView textView2 = view.findViewById(R.id.view_item_add_card_text);
        textView2.setText(view.getResources().getString(R.string.payment_add_card));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardListener.showEmptyState();
            }
        });
    }

    public CardBindable asBindable() {
        return this;
    }
}
