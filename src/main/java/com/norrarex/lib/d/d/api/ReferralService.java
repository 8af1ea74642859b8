/*
 * Declares reads of referral branch data by an int and of referred campaigns behind a cache flag.
 * A helper defaults that flag to true before delegating.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;

import java.util.List;

public interface ReferralService {
    io.reactivex.Observable<DataReferralBranch> getReferralBranch(int branch);

    io.reactivex.Observable<List<ReferredCampaign>> getReferredCampaigns(boolean useCache);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class ReferralDefaults {
        /**
         * Mask 1 forces the flag true, so (false, 1, null) calls getReferredCampaigns(true); with
         * mask 0 the caller's value passes unchanged.
         */
        public static io.reactivex.Observable getReferredCampaigns$default(ReferralService referralService, boolean useCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getReferredCampaigns");
            }
            return referralService.getReferredCampaigns((mask & 1) != 0 ? true : useCache);
        }
    }
}
