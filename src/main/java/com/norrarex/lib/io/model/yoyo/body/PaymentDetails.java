/*
 * Holds a provider's optional payment values: card token, consumer reference, CVV token and a list
 * of BodySwitchToken. Every field may be null and no argument is checked. The no-argument and mask
 * constructors both end in the four-argument one, which assigns the values as given.
 */
package com.norrarex.lib.io.model.yoyo.body;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class PaymentDetails {
    @Nullable
    private final String cardToken;
    @Nullable
    private final String consumerReference;
    @Nullable
    private final String cvvToken;
    @Nullable
    private final List<BodySwitchToken> switchTokens;

    public PaymentDetails() {
        // 15 is 0xF, setting all four default bits, so each field is null whatever the explicit
        // arguments are.
        this((String) null, (String) null, (String) null, (List) null, 15, (DefaultConstructorMarker) null);
    }

    /**
     * The parameter order here is cardToken, consumerReference, cvvToken, which differs from
     * Provider's constructor, where cvvToken comes before consumerReference.
     */
    public PaymentDetails(@Nullable String cardToken, @Nullable String consumerReference, @Nullable String cvvToken, @Nullable List<BodySwitchToken> switchTokens) {
        this.cardToken = cardToken;
        this.consumerReference = consumerReference;
        this.cvvToken = cvvToken;
        this.switchTokens = switchTokens;
    }

    // Each set bit of defaultsMask replaces the matching argument with null.
    public PaymentDetails(String cardToken, String consumerReference, String cvvToken, List<BodySwitchToken> switchTokens, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : cardToken, (defaultsMask & 2) != 0 ? null : consumerReference, (defaultsMask & 4) != 0 ? null : cvvToken, (defaultsMask & 8) != 0 ? null : switchTokens);
    }

    @Nullable
    public final String getCardToken() {
        return this.cardToken;
    }

    @Nullable
    public final String getConsumerReference() {
        return this.consumerReference;
    }

    @Nullable
    public final String getCvvToken() {
        return this.cvvToken;
    }

    @Nullable
    public final List<BodySwitchToken> getSwitchTokens() {
        return this.switchTokens;
    }
}
