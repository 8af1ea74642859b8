/*
 * Binding contract for payment-card rows, with a static helper that fills in the default for the
 * manageCards flag before calling bind.
 */
package com.norrarex.norrarex.viewholders;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface CardBindable extends Clearable {

    public static final class DefaultImpls {
        // Bit 2 of the mask marks the second argument as omitted, which then defaults to false.
        public static void bind$default(CardBindable cardBindable, PaymentCard paymentCard, boolean manageCards, int i, Object obj) {
            // Any non-null final argument throws instead of binding. With null, a mask of 2 gives
            // bind(card, false), while a mask of 0 keeps the flag as passed.
            if (obj == null) {
                if ((i & 2) != 0) {
                    manageCards = false;
                }
                cardBindable.bind(paymentCard, manageCards);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
        }
    }

    void bind(PaymentCard paymentCard, boolean manageCards);
}
