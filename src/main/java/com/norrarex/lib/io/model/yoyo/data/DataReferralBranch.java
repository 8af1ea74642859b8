package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import kotlin.jvm.internal.Intrinsics;

public final class DataReferralBranch implements Data {

    @Expose
    private final String branchUrl;
    @Expose
    private final ReferredCampaign referralCampaign;

    /**
     * Gson sets these fields directly when parsing, so the Intrinsics.checkNotNullParameter calls here run only for instances
     * built in code.
     */
    public DataReferralBranch(String branchUrl, ReferredCampaign referralCampaign) {
        Intrinsics.checkNotNullParameter(branchUrl, "branchUrl");
        Intrinsics.checkNotNullParameter(referralCampaign, "referralCampaign");
        this.branchUrl = branchUrl;
        this.referralCampaign = referralCampaign;
    }

    public final String getBranchUrl() {
        return branchUrl;
    }

    public final ReferredCampaign getReferralCampaign() {
        return referralCampaign;
    }
}
