/*
 * Receives the campaign list that a referrals cell should display.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

public interface ReferralsView {
   void showReferrals(List<ReferredCampaign> campaigns);
}
