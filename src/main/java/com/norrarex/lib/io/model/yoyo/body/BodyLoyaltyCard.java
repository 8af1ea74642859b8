/*
 * Request body pairing a card barcode with its verification code.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class BodyLoyaltyCard {
    @Expose
    private final String cardBarcode;
    @Expose
    private final String cardVerificationCode;

    public BodyLoyaltyCard(String cardBarcode, String cardVerificationCode) {
        // Both values are required. The checks run ahead of the assignments, so a null value
        // throws before any field is set.
        Intrinsics.checkNotNullParameter(cardBarcode, "cardBarcode");
        Intrinsics.checkNotNullParameter(cardVerificationCode, "cardVerificationCode");
        this.cardBarcode = cardBarcode;
        this.cardVerificationCode = cardVerificationCode;
    }

    public final String getCardBarcode() {
        return this.cardBarcode;
    }

    public final String getCardVerificationCode() {
        return this.cardVerificationCode;
    }
}
