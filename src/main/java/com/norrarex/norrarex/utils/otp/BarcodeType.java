/*
 * Defines each barcode kind by its four-digit prefix, the number of OTP digits and the ordered
 * components encoded after the prefix. PAYMENT and GIFT_CARD_PAYMENT differ only in prefix, and
 * VOUCHER carries ENTITY where the other two carry CARD_IDENTIFIER.
 */
package com.norrarex.norrarex.utils.otp;

import java.util.List;

import kotlin.collections.CollectionsKt;

public enum BarcodeType {

    PAYMENT("4040", 12, 0, 8, CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.emptyList(), BarcodeComponent.SESSION), BarcodeComponent.PASSWORD), BarcodeComponent.CARD_IDENTIFIER)),

    VOUCHER("4041", 12, 16, 8, CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.emptyList(), BarcodeComponent.SESSION), BarcodeComponent.PASSWORD), BarcodeComponent.ENTITY)),

    GIFT_CARD_PAYMENT("4044", 12, 0, 8, CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.emptyList(), BarcodeComponent.SESSION), BarcodeComponent.PASSWORD), BarcodeComponent.CARD_IDENTIFIER));

    private final String prefix;

    private final List<BarcodeComponent> components;
    /**
     * Length of the OTP: OtpGenerator takes the code modulo 10^digits and pads it with zeros, so 8
     * gives codes from 00000000 to 99999999.
     */
    private final int digits;

    BarcodeType(final String prefix, final int minWidth,
                final int maxWidth, final int digits, final List<BarcodeComponent> components) {
        this.prefix = prefix;
        this.digits = digits;
        this.components = components;
    }

    public final int getDigits() {
        return digits;
    }

    public final String getPrefix() {
        return prefix;
    }

    public final List<BarcodeComponent> getComponents() {
        return components;
    }
}
