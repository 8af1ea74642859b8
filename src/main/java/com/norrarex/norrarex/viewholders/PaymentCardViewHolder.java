/*
 * Card row that splits its work between a PaymentCardPresenter, which it returns as the binder,
 * and the holder itself, which the presenter calls back to fill the views. An adapter calls
 * getBinder().bind, and the presenter then calls setCardImage, setTitle, setDigits, one of the
 * expiry methods and setCardClickListener here. The presenter is built in the constructor with
 * this, so it is ready before any bind.
 */
package com.norrarex.norrarex.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.CardExpiryKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import kotlin.text.StringsKt;

/**
 * Acts as the view for its own PaymentCardPresenter. The listener type is the other
 * PaymentCardView, in fragments, so both are written fully qualified.
 */
public final class PaymentCardViewHolder extends ListenerViewHolder<CardBindable, com.norrarex.norrarex.fragments.PaymentCardView> implements PaymentCardView {
    private final com.norrarex.norrarex.fragments.PaymentCardView cardListener;
    private final CardBindable presenter;

    public PaymentCardViewHolder(ViewGroup viewGroup, com.norrarex.norrarex.fragments.PaymentCardView paymentCardView) {
        super(R.layout.view_item_payment_card, viewGroup, paymentCardView);
        this.cardListener = paymentCardView;
        this.presenter = new PaymentCardPresenter(this);
    }

    /**
     * Builds the expiry label from the month passed through appendCardMonth and the last two
     * characters of the year, so "2027" contributes "27".
     */
    private final String formatExpiry(Context context, String expMonth, String expYear) {
        return context.getResources().getString(R.string.payment_settings_expiry, CardExpiryKt.appendCardMonth(expMonth), StringsKt.takeLast(expYear, 2));
    }

    /**
     * Both expiry states share this path and differ only in text colour: alligator_grey when
     * valid, red when expired.
     */
    private final void showExpiry(Context context, String expMonth, String expYear, int colorRes) {
        TextView textView = this.itemView.findViewById(R.id.payment_card_expiry);
        textView.setTextColor(ContextExtensionsKt.getColorCompat(context, colorRes));
        textView.setText(formatExpiry(context, expMonth, expYear));
    }

    @Override
    public CardBindable getBinder() {
        // The presenter is the binder, not the holder; binding through it is what reaches the
        // setters below.
        return this.presenter;
    }

    @Override
    public void setCardImage(int imageRes) {
        View view = this.itemView;
        ((ImageView) view.findViewById(R.id.payment_card_iv)).setImageResource(imageRes);
    }

    @Override
    public void showValidExpiry(String expMonth, String expYear) {
        View view = this.itemView;
        Context context = view.getContext();
        showExpiry(context, expMonth, expYear, R.color.alligator_grey);
    }

    @Override
    public void showExpired(String expMonth, String expYear) {
        View view = this.itemView;
        Context context = view.getContext();
        showExpiry(context, expMonth, expYear, R.color.red);
    }

    @Override
    public void setDigits(String digits) {
        View view = this.itemView;
        TextView textView = view.findViewById(R.id.payment_card_digits);
        textView.setText(view.getResources().getString(R.string.obfuscated_card_number_text, digits));
    }

    @Override
    public void setTitle(String title) {
        View view = this.itemView;
        TextView textView = view.findViewById(R.id.payment_card_name);
        textView.setText(title);
    }

    @Override
    public void setCardClickListener(final PaymentCard paymentCard) {
        // Replaced on every bind, so a recycled row reports the card it currently shows. A tap
        // passes that card to the fragments listener's showPaymentCard.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                cardListener.showPaymentCard(paymentCard);
            }
        });
    }
}
