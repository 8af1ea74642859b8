/*
 * Binds one payment line of a transaction into a PaymentMethodViewHolder. bindPaymentDetails first
 * decides whether to show this payment's amount, then sets the title and icon from the payment
 * type. For yoyo payments, the icon is chosen by setCardIcon from the card type name. Titles are
 * read from string resources through the item view's context.
 */
package com.norrarex.activityfeed.itembinding;

import android.content.Context;
import android.view.View;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.adapter.PaymentMethodViewHolder;
import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentType;
import com.norrarex.norrarex.viewholders.Clearable;

public final class PaymentDetailsBinder implements Clearable {

    /**
     * The holder that receives the sum, title and icon.
     */
    private final PaymentMethodViewHolder view;

    public PaymentDetailsBinder(PaymentMethodViewHolder view) {
        this.view = view;
    }

    /**
     * CardType.Companion.fromName maps the name to a card type, and each known type gets its own
     * drawable.
     */
    private final void setCardIcon(String cardType) {
        switch (CardType.Companion.fromName(cardType)) {
            case VISA:
                view.setIconResource(R.drawable.ic_card_visa);
                break;
            case MASTERCARD:
                view.setIconResource(R.drawable.ic_card_master_card);
                break;
            case AMEX:
                view.setIconResource(R.drawable.ic_card_amex);
                break;
            case DINERS:
                view.setIconResource(R.drawable.wallet_paymentcard_dinersclub);
                break;
            case DISCOVER:
                view.setIconResource(R.drawable.wallet_paymentcard_discover);
                break;
            case JCB:
                view.setIconResource(R.drawable.wallet_paymentcard_jcb);
                break;
            case LASER:
                view.setIconResource(R.drawable.wallet_paymentcard_laser);
                break;
            // Any type without a case here falls back to the generic card icon.
            default:
                view.setIconResource(R.drawable.card_generic);
                break;
        }
    }

    /**
     * The amount is hidden only when it equals the transaction total exactly. For example, 4.50
     * paid against a 4.50 total hides it, while 2.00 against 4.50 shows 2.00 in the given
     * currency. This marks a payment that covers only part of the transaction.
     */
    public final void bindPaymentDetails(TransactionPaymentDetails paymentDetails, double transactionAmount, String currency) {
        if (paymentDetails.getAmount() == transactionAmount) {
            view.hideSum();
        }
        else {
            view.showSum(paymentDetails.getAmount(), currency);
        }
        TransactionPaymentType amountType = paymentDetails.getAmountType();
        switch (amountType) {
            case yoyo:
                PaymentMethodViewHolder paymentMethodViewHolder = view;
                View view2 = paymentMethodViewHolder.itemView;
                Context context = view2.getContext();
                // The yoyo and Starling titles pass the card's last four digits as a format
                // argument. The "other" title takes no arguments.
                int i = R.string.detailed_transaction_payment_yoyo_card;
                String string = context.getString(i, paymentDetails.getCardLast4());
                paymentMethodViewHolder.setTitle(string);
                String cardType = paymentDetails.getCardType();
                // A null card type leaves the icon untouched, so it keeps whatever the holder last
                // showed.
                if (cardType != null) {
                    setCardIcon(cardType);
                }
                break;
            case nonyoyo:
                PaymentMethodViewHolder paymentMethodViewHolder2 = view;
                View view3 = paymentMethodViewHolder2.itemView;
                Context context2 = view3.getContext();
                int i2 = R.string.detailed_transaction_payment_other;
                String string2 = context2.getString(i2);
                paymentMethodViewHolder2.setTitle(string2);
                // Non-yoyo and Starling payments get fixed icons whatever their card type.
                view.setIconResource(R.drawable.ic_payment_method_other);
                break;
            case starling:
                PaymentMethodViewHolder paymentMethodViewHolder3 = view;
                View view4 = paymentMethodViewHolder3.itemView;
                Context context3 = view4.getContext();
                int i3 = R.string.detailed_transaction_payment_starling_card;
                String string3 = context3.getString(i3, paymentDetails.getCardLast4());
                paymentMethodViewHolder3.setTitle(string3);
                view.setIconResource(R.drawable.ic_payment_method_starling);
                break;
            // Any other payment type changes neither the title nor the icon, although the sum has
            // already been set above.
            default:
                break;
        }
    }
}
