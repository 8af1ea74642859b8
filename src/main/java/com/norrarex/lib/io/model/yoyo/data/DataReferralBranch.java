package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import kotlin.a0.d.k_2;

public final class DataReferralBranch implements Data {

    @Expose
    private final String branchUrl;
    @Expose
    private final ReferredCampaign referralCampaign;

    /**
     * Gson sets these fields directly when parsing, so the k_2.f calls here run only for instances
     * built in code.
     */
    public DataReferralBranch(String branchUrl, ReferredCampaign referralCampaign) {
        k_2.f(branchUrl, "branchUrl");
        k_2.f(referralCampaign, "referralCampaign");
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
