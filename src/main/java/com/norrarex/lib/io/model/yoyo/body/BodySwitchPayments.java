/*
 * Card payment body whose fields are renamed for JSON by @SerializedName: chargeId as charge,
 * cardNumber as number, userName as name, cvv as cvc, and the expiry parts as expiration_month and
 * expiration_year.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BodySwitchPayments {
    @SerializedName("charge")
    private final String chargeId;
    @SerializedName("number")
    private final String cardNumber;
    @SerializedName("expiration_month")
    private final int expirationMonth;
    @SerializedName("expiration_year")
    private final int expirationYear;
    @SerializedName("name")
    private final String userName;
    /**
     * Held as an int, so it is written as a JSON number rather than a string.
     */
    @SerializedName("cvc")
    private final int cvv;

    /**
     * Parameter order is chargeId, userName, cardNumber, month, year, cvv, which differs from the
     * field order. The three strings must be non-null, while the int values are taken without
     * range checks.
     */
    public BodySwitchPayments(String chargeId, String userName, String cardNumber, int expirationMonth, int expirationYear, int cvv) {
        Intrinsics.checkNotNullParameter(chargeId, "chargeId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        this.chargeId = chargeId;
        this.userName = userName;
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvv = cvv;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getChargeId() {
        return this.chargeId;
    }

    public final int getCvv() {
        return this.cvv;
    }

    public final int getExpirationMonth() {
        return this.expirationMonth;
    }

    public final int getExpirationYear() {
        return this.expirationYear;
    }

    public final String getUserName() {
        return this.userName;
    }
}
