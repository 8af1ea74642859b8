/*
 * Card operations the referral presenter drives: width, title, subtitle, campaign click target,
 * background or placeholder image, and the margin for the first or last card.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

public interface ReferralRetailerItemView {
    void applyMediumEndMargin();

    void applyNanoStartMargin();

    void loadBackgroundImage(String imageUrl);

    void setCardWidth();

    void setClickListener(ReferredCampaign referredCampaign);

    void setSubtitle(String subtitle);

    void setTitle(String title);

    void showPlaceholderImage();
}
