/*
 * Carries a list of ReferredCampaign entries as a Data payload.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataReferralCampaigns implements Data {

    @Expose
    private final List<ReferredCampaign> referralCampaigns;

    public DataReferralCampaigns(List<ReferredCampaign> referralCampaigns) {
        // Throws for a null list when built in code. An empty list passes, and
        // getReferralCampaigns returns the same reference.
        Intrinsics.checkNotNullParameter(referralCampaigns, "referralCampaigns");
        this.referralCampaigns = referralCampaigns;
    }

    public final List<ReferredCampaign> getReferralCampaigns() {
        return this.referralCampaigns;
    }
}
