package com.norrarex.norrarex.viewholders;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface PaymentCardView {
    void setCardClickListener(PaymentCard paymentCard);

    void setCardImage(int i);

    void setDigits(String str);

    void setTitle(String str);

    void showExpired(String str, String str2);

    void showValidExpiry(String str, String str2);
}
