/*
 * Presenter contract for the referral screen: it loads a referral by key and fills the view from a
 * campaign.
 */
package com.norrarex.norrarex.referral;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ReferralPresenter extends BasePresenter2<ReferralView> {
   void fetchReferral(int key);

   void showCampaign(ReferredCampaign campaign);
}
