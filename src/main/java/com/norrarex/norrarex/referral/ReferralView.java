/*
 * View contract for the referral screen, combining loading, error and campaign display callbacks.
 * Each reward outcome comes as a plain method and a Share method; the presenter picks the Share
 * one when the branded layout is enabled.
 */
package com.norrarex.norrarex.referral;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.Date;

public interface ReferralView extends LoadingView2, LoadingView, ErrorView {
   /** The device is offline, so the campaign could not be loaded. */
   void showOfflineAlert();

   void hideEarnedRewards();

   void hideLockedRewards();

   void setCampaignId(int campaignId);

   void setDescription(String description);

   void setEndDate(Date endDate);

   void setTitle(String title);

   void showCampaignImage(String imageUrl);

   void showDefaultImage();

   void showEarnedRewards(int earnedRewards);

   void showLockedRewards(int lockedRewards);

   /**
    * The no-reward, pending and immediate screens each receive the campaign and the referral link
    * to share.
    */
   void showNoReward(ReferredCampaign campaign, String link);

   void showNoRewardShare(ReferredCampaign campaign, String link);

   void showPendingReward(ReferredCampaign campaign, String link);

   void showPendingRewardShare(ReferredCampaign campaign, String link);

   void showRewardImmediately(ReferredCampaign campaign, String link);

   void showRewardImmediatelyShare(ReferredCampaign campaign, String link);

   /**
    * Forwards showError to ErrorView's shared default behaviour.
    */
   public static final class DefaultImpls {
      public static void showError(ReferralView view, Throwable error) {
         ErrorView.DefaultImpls.showError(view, error);
      }
   }
}
