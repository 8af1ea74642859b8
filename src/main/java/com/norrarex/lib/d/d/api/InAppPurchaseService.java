package com.norrarex.lib.d.d.api;

import com.norrarex.lib.cardvalidation.PbbaExclusivity;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;

import java.util.List;

public interface InAppPurchaseService {
    io.reactivex.Observable<DataPbbaPayment> getPbbaPayment(long j, String str);

    io.reactivex.Observable<DataPbbaPaymentStatus> getPbbaPaymentStatus(long j);

    io.reactivex.Observable<List<Voucher>> getPbbaVouchers(long j, String str);

    /**
     * The wildcard accepts a list of any PbbaExclusivity subtype.
     */
    io.reactivex.Observable<List<InAppPurchase>> getInAppPurchases(String str, Long l, List<? extends PbbaExclusivity> list, boolean z);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class InAppPurchaseDefaults {
        public static io.reactivex.Observable getInAppPurchases$default(InAppPurchaseService inAppPurchaseService, String str, Long l, List list, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInAppPurchases");
            }
            // Bit 2 nulls the Long, bit 4 replaces the list with kotlin.collections.CollectionsKt.emptyList() and bit 8 sets
            // the flag to true. The string never defaults. Mask 14 gives (str, null,
            // kotlin.collections.CollectionsKt.emptyList(), true).
            return inAppPurchaseService.getInAppPurchases(str, (i & 2) != 0 ? null : l, (i & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : list, (i & 8) != 0 ? true : z);
        }
    }
}
