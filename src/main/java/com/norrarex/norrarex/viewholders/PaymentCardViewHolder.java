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
        // The presenter gets this holder as its view. getBinder returns the presenter, so every
        // bind goes through it.
        this.presenter = new PaymentCardPresenter(this);
    }

    /**
     * The month goes through padMonth and the year keeps only its last two characters, so "2027"
     * becomes "27".
     */
    private final String formatExpiry(Context context, String str, String str2) {
        return context.getResources().getString(R.string.payment_settings_expiry, CardExpiryKt.appendCardMonth(str), StringsKt.takeLast(str2, 2));
    }

    /**
     * The colour is a resource id and is resolved through the context.
     */
    private final void showExpiry(Context context, String str, String str2, int i) {
        TextView textView = (TextView) this.itemView.findViewById(R.id.payment_card_expiry);
        textView.setTextColor(ContextExtensionsKt.getColorCompat(context, i));
        textView.setText(formatExpiry(context, str, str2));
    }

    @Override
    public CardBindable getBinder() {
        return this.presenter;
    }

    @Override
    public void setCardImage(int i) {
        View view = this.itemView;
        ((ImageView) view.findViewById(R.id.payment_card_iv)).setImageResource(i);
    }

    @Override
    public void showValidExpiry(String str, String str2) {
        View view = this.itemView;
        Context context = view.getContext();
        // Grey for a valid card and red for an expired one; the text format is the same for both.
        showExpiry(context, str, str2, R.color.alligator_grey);
    }

    @Override
    public void showExpired(String str, String str2) {
        View view = this.itemView;
        Context context = view.getContext();
        showExpiry(context, str, str2, R.color.red);
    }

    @Override
    public void setDigits(String str) {
        View view = this.itemView;
        TextView textView = (TextView) view.findViewById(R.id.payment_card_digits);
        View view2 = this.itemView;
        textView.setText(view2.getResources().getString(R.string.obfuscated_card_number_text, str));
    }

    @Override
    public void setTitle(String str) {
        View view = this.itemView;
        TextView textView = (TextView) view.findViewById(R.id.payment_card_name);
        textView.setText(str);
    }

    @Override
    public void setCardClickListener(final PaymentCard paymentCard) {
        // Replaces any earlier listener, so a reused row opens the card it now shows.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                cardListener.showPaymentCard(paymentCard);
            }
        });
    }
}
