package com.norrarex.lib.d.d.api;

import com.norrarex.lib.cardvalidation.PbbaExclusivity;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;

import java.util.List;

public interface InAppPurchaseService {
    io.reactivex.Observable<DataPbbaPayment> getPbbaPayment(long inAppPurchaseId, String returnUri);

    io.reactivex.Observable<DataPbbaPaymentStatus> getPbbaPaymentStatus(long transactionId);

    io.reactivex.Observable<List<Voucher>> getPbbaVouchers(long inAppPurchaseId, String cardId);

    /**
     * The wildcard accepts a list of any PbbaExclusivity subtype.
     */
    io.reactivex.Observable<List<InAppPurchase>> getInAppPurchases(String trigger, Long retailerId, List<? extends PbbaExclusivity> exclusivities, boolean useCache);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class InAppPurchaseDefaults {
        public static io.reactivex.Observable getInAppPurchases$default(InAppPurchaseService inAppPurchaseService, String trigger, Long retailerId, List exclusivities, boolean useCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInAppPurchases");
            }
            // Bit 2 nulls the Long, bit 4 replaces the list with kotlin.collections.CollectionsKt.emptyList() and bit 8 sets
            // the flag to true. The string never defaults. Mask 14 gives (trigger, null,
            // kotlin.collections.CollectionsKt.emptyList(), true).
            return inAppPurchaseService.getInAppPurchases(trigger, (mask & 2) != 0 ? null : retailerId, (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : exclusivities, (mask & 8) != 0 ? true : useCache);
        }
    }
}
