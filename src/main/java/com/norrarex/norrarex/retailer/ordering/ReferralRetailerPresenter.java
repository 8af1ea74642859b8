/*
 * Binds one referral campaign item to a ReferralRetailerItemView. It sets width, text and the
 * click target from the campaign, then chooses the image mode and at most one edge margin.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.account.model.ReferralErrorItem;
import com.norrarex.norrarex.account.model.RetailerReferralCampaignItem;

public final class ReferralRetailerPresenter implements ReferralRetailerView {

    private final ReferralRetailerItemView view;

    public ReferralRetailerPresenter(ReferralRetailerItemView view) {
        this.view = view;
    }

    @Override
    public void showError(ReferralErrorItem errorDataHolder) {
        // Delegates to an empty default, so an error item causes no view change here.
        ReferralRetailerView.ReferralRetailerViewDefaults.showErrorDefault(this, errorDataHolder);
    }

    @Override
    public void showReferralCampaign(RetailerReferralCampaignItem referralCampaignHolder, boolean isFirst, boolean isLast) {
        // The campaign is used without a null check, so a null from getReferralCampaign throws on
        // the next getter.
        ReferredCampaign campaign = referralCampaignHolder.getReferralCampaign();
        view.setCardWidth();
        view.setTitle(campaign.getTitle());
        view.setSubtitle(campaign.getSubtitle());
        view.setClickListener(campaign);
        // When the brand companion's getYoyoLazy flag is true, the image URL is ignored and the
        // placeholder is shown instead.
        if (CafeBrand.companion.getYoyoLazy()) {
            view.showPlaceholderImage();
        } else {
            view.loadBackgroundImage(campaign.getImageURL());
        }
        // A single-item list, with isFirst and isLast both true, gets only the start margin
        // because the else-if skips the end margin.
        if (isFirst) {
            view.applyNanoStartMargin();
        } else if (isLast) {
            view.applyMediumEndMargin();
        }
    }
}
