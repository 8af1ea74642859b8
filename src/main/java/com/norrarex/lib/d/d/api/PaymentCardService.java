/*
 * Declares payment card and payment source calls. These cover listing cards behind a cache flag,
 * deleting and renaming cards (each answering with a card list), adding Google Pay or a raw card
 * as a source, and validating a 3-D Secure session as a Single. A nested helper class supplies
 * defaults for the listing and validation calls, then delegates to the same instance.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources;

import java.util.List;

public interface PaymentCardService {
    /**
     * Answers with a card list rather than a Completable, as renamePaymentCard does.
     */
    io.reactivex.Observable<List<PaymentCard>> deletePaymentCard(String cardId);

    io.reactivex.Observable<List<PaymentCard>> getPaymentCards(String trigger, String featureQuery, boolean useCache);

    io.reactivex.Observable<List<PaymentCard>> renamePaymentCard(String cardId, String nickname);

    io.reactivex.Observable<PaymentSource> addGooglePay(BodyGooglePay bodyGooglePay);

    io.reactivex.Observable<PaymentSource> addPaymentSource(String cardNumber, String expiry, String cvv, String postCode, String fullName, String email);

    /**
     * The second string may be omitted through the helper below, which then passes null.
     */
    io.reactivex.Single<DataPaymentSources> validate3dsSession(String checkoutSessionId, String cardVerificationData);

    // Kotlin default-argument bridges: each set bit in the mask selects the default for that parameter.
    public final class PaymentCardDefaults {
        /**
         * Bit 1 is ignored, so trigger always passes through. Bit 2 replaces featureQuery with
         * FeatureKeys.getFeatureKeys(), and bit 4 forces useCache true. Mask 6 gives
         * getPaymentCards(trigger, FeatureKeys.getFeatureKeys(), true), while mask 2 keeps the
         * caller's flag.
         */
        public static io.reactivex.Observable getPaymentCards$default(PaymentCardService paymentCardService, String trigger, String featureQuery, boolean useCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPaymentCards");
            }
            return paymentCardService.getPaymentCards(trigger, (mask & 2) != 0 ? FeatureKeys.getFeatureKeys() : featureQuery, (mask & 4) != 0 ? true : useCache);
        }

        public static io.reactivex.Single validate3dsSession$default(PaymentCardService paymentCardService, String checkoutSessionId, String cardVerificationData, int mask, Object marker) {
            // Callers must pass a null marker; any other value throws before the session is
            // validated.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validate3dsSession");
            }
            // Only the second string may default, to null, so mask 2 calls
            // validate3dsSession(checkoutSessionId, null).
            return paymentCardService.validate3dsSession(checkoutSessionId, (mask & 2) != 0 ? null : cardVerificationData);
        }
    }
}
