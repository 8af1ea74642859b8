package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources;

import java.util.List;

public interface PaymentCardService {
    io.reactivex.Observable<List<PaymentCard>> getPaymentCardList(String str);

    io.reactivex.Observable<List<PaymentCard>> getPaymentCards(String str, String str2, boolean z);

    io.reactivex.Observable<List<PaymentCard>> getPaymentCardsForUser(String str, String str2);

    io.reactivex.Observable<PaymentSource> addGooglePay(BodyGooglePay bodyGooglePay);

    /**
     * All six strings are positional with no defaults, so their order must match exactly.
     */
    io.reactivex.Observable<PaymentSource> addPaymentSource(String str, String str2, String str3, String str4, String str5, String str6);

    io.reactivex.Single<DataPaymentSources> validate3dsSession(String str, String str2);

    // Kotlin default-argument bridges: each set bit in the mask selects the default for that parameter.
    public final class PaymentCardDefaults {
        public static io.reactivex.Observable getPaymentCards$default(PaymentCardService paymentCardService, String str, String str2, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPaymentCards");
            }
            // Bit 2 replaces the second string with FeatureKeys.getFeatureKeys(), which is
            // evaluated only when that bit is set, on each such call. Bit 4 sets the flag to true.
            // The first string always passes through.
            return paymentCardService.getPaymentCards(str, (i & 2) != 0 ? FeatureKeys.getFeatureKeys() : str2, (i & 4) != 0 ? true : z);
        }

        public static io.reactivex.Single validate3dsSession$default(PaymentCardService paymentCardService, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validate3dsSession");
            }
            // Only the second string may default, to null, so mask 2 calls validate3dsSession(str,
            // null).
            return paymentCardService.validate3dsSession(str, (i & 2) != 0 ? null : str2);
        }
    }
}
