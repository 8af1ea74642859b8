/*
 * Adapts one function into a ReferralRetailerView, so a view holder only has to supply the error
 * rendering. Errors reach the callback, and referral campaign data with its show and refer flags
 * goes to the interface defaults helper.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.ReferralErrorItem;
import com.norrarex.norrarex.account.model.RetailerReferralCampaignItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralErrorCallback implements ReferralRetailerView {
    private final Function1<ReferralErrorItem, Unit> callback;

    /**
     * The cast only drops the wildcard. A function taking a supertype of ReferralErrorItem also
     * accepts a ReferralErrorItem, so each invoke call gets a valid argument.
     */
    public ReferralErrorCallback(Function1<? super ReferralErrorItem, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "func");
        this.callback = (Function1<ReferralErrorItem, Unit>) callback;
    }

    @Override
    public void showReferralCampaign(RetailerReferralCampaignItem data, boolean show, boolean refer) {
        Intrinsics.checkNotNullParameter(data, "referralCampaignHolder");
        ReferralRetailerView.ReferralRetailerViewDefaults.showReferralCampaignDefault(this, data, show, refer);
    }

    @Override
    public void showError(ReferralErrorItem data) {
        Intrinsics.checkNotNullParameter(data, "errorDataHolder");
        this.callback.invoke(data);
    }
}
