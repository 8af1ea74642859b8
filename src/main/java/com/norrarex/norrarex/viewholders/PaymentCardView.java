package com.norrarex.norrarex.viewholders;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface PaymentCardView {
    void setCardClickListener(PaymentCard paymentCard);

    void setCardImage(int imageRes);

    void setDigits(String digits);

    void setTitle(String title);

    void showExpired(String expMonth, String expYear);

    void showValidExpiry(String expMonth, String expYear);
}
