/*
 * Turns a PaymentCard into calls on the viewholders PaymentCardView: icon, title, last four
 * digits, expiry state and click target. It keeps no per-card state, so one instance can be
 * rebound to any card. PaymentCardViewHolder creates it with itself as the view.
 */
package com.norrarex.norrarex.viewholders;

import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.CardExpiryKt;

public final class PaymentCardPresenter implements CardBindable {
    private final com.norrarex.norrarex.viewholders.PaymentCardView view;

    public PaymentCardPresenter(com.norrarex.norrarex.viewholders.PaymentCardView paymentCardView) {
        this.view = paymentCardView;
    }

    @Override
    public void bind(PaymentCard paymentCard, boolean manageCards) {
        // A null card leaves the row exactly as the previous bind set it.
        if (paymentCard != null) {
            CardType cardType = CardType.Companion.fromName(paymentCard.getType());
            // Only VISA, MASTERCARD and AMEX have their own icon; every other result of fromName
            // gets the generic card image.
            switch (cardType) {
                case VISA:
                    this.view.setCardImage(R.drawable.ic_card_visa);
                    break;
                case MASTERCARD:
                    this.view.setCardImage(R.drawable.ic_card_master_card);
                    break;
                case AMEX:
                    this.view.setCardImage(R.drawable.ic_card_amex);
                    break;
                default:
                    this.view.setCardImage(R.drawable.card_generic);
                    break;
            }
            CharSequence nickname = paymentCard.getNickname();
            // A null or empty nickname falls back to the raw type string as the title.
            if (nickname == null || nickname.length() == 0) {
                this.view.setTitle(paymentCard.getType());
            } else {
                com.norrarex.norrarex.viewholders.PaymentCardView paymentCardView = this.view;
                String nickname2 = paymentCard.getNickname();
                paymentCardView.setTitle(nickname2);
            }
            this.view.setDigits(paymentCard.getLast4());
            // The mask 4 leaves isExpired's third argument at its default. The result picks
            // showExpired or showValidExpiry, and both receive the same month and year.
            if (CardExpiryKt.isExpired$default(paymentCard.getExpMonth(), paymentCard.getExpYear(), null, 4, null)) {
                this.view.showExpired(paymentCard.getExpMonth(), paymentCard.getExpYear());
            } else {
                this.view.showValidExpiry(paymentCard.getExpMonth(), paymentCard.getExpYear());
            }
            this.view.setCardClickListener(paymentCard);
        }
    }
}
