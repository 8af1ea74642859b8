/*
 * Clearable binder contract for a referral campaign cell. It either shows an error item, or shows
 * a campaign along with flags marking its first or last position in the list.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.ReferralErrorItem;
import com.norrarex.norrarex.account.model.RetailerReferralCampaignItem;
import com.norrarex.norrarex.viewholders.Clearable;

public interface ReferralRetailerView extends Clearable {

    /**
     * Empty static fallbacks. Delegating to them makes the call do nothing, as
     * ReferralRetailerPresenter does for error items.
     */
    public static final class ReferralRetailerViewDefaults {

        public static void showErrorDefault(ReferralRetailerView $this, ReferralErrorItem referralErrorItem) {
        }

        public static void showReferralCampaignDefault(ReferralRetailerView $this, RetailerReferralCampaignItem retailerReferralCampaignItem, boolean isFirstItem, boolean isLastItem) {
        }
    }

    void showError(ReferralErrorItem referralErrorItem);

    void showReferralCampaign(RetailerReferralCampaignItem retailerReferralCampaignItem, boolean isFirstItem, boolean isLastItem);
}
