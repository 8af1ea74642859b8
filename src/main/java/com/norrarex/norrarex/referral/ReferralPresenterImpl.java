/*
 * Drives the referral screen. fetchReferral checks connectivity, loads the referral branch off the
 * main thread with a loading indicator, and passes its link and campaign to onReferralLink. That
 * method picks one of three outcomes (immediate reward, pending reward, no reward), each in a
 * plain or a branded share layout. showCampaign separately copies a campaign's text, image and
 * reward counts onto the view. App config flags choose the layouts and the artwork.
 */
package com.norrarex.norrarex.referral;

import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign;
import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralPresenterImpl extends BasePresenter implements ReferralPresenter {
   private final AppConfigService appConfigService;
   private final NetworkGate connectivityService;
   private final Observable<LifecycleEvent> lifecycle;
   private final ReferralService referralRequester;
   private final ReferralView view;

   @Inject
   public ReferralPresenterImpl(ReferralView view, Observable<LifecycleEvent> lifecycle, ReferralService referralRequester, NetworkGate connectivityService, AppConfigService appConfigService) {
      super();
      this.view = view;
      this.lifecycle = lifecycle;
      this.referralRequester = referralRequester;
      this.connectivityService = connectivityService;
      this.appConfigService = appConfigService;
   }

   public Observable<LifecycleEvent> getLifecycleProvider() {
      return this.lifecycle;
   }

   public ReferralView getView() {
      return this.view;
   }

   /**
    * Chooses the reward screen for a referral link. Only a reward whose rewardImmediately is
    * exactly TRUE counts as immediate. A reward with false or null goes to the pending screen, and
    * a missing reward goes to the no-reward screen. Example: a reward with rewardImmediately null
    * fails the first check and lands in the pending branch. useBrandedLayout then selects the
    * Share variant of whichever screen was chosen.
    */
   public void onReferralLink(String link, ReferredCampaign campaign) {
      if (campaign.getReward() != null) {
         RewardReferralCampaign reward = campaign.getReward();
         boolean immediate = false;
         Boolean rewardImmediately;
         if (reward != null) {
            rewardImmediately = reward.getRewardImmediately();
         } else {
            rewardImmediately = null;
         }

         // areEqual is null-safe, so a missing flag counts as not immediate.
         if (Intrinsics.areEqual(rewardImmediately, Boolean.TRUE)) {
            immediate = true;
         }

         if (immediate) {
            if (this.appConfigService.useBrandedLayout()) {
               this.getView().showRewardImmediatelyShare(campaign, link);
               return;
            }

            this.getView().showRewardImmediately(campaign, link);
            return;
         }
      }

      // A reward gets here only when it was not immediate, because the immediate case has already
      // returned.
      if (campaign.getReward() != null) {
         RewardReferralCampaign pendingReward = campaign.getReward();
         Boolean pendingImmediately;
         if (pendingReward != null) {
            pendingImmediately = pendingReward.getRewardImmediately();
         } else {
            pendingImmediately = null;
         }

         if (!Intrinsics.areEqual(pendingImmediately, Boolean.TRUE)) {
            if (this.appConfigService.useBrandedLayout()) {
               this.getView().showPendingRewardShare(campaign, link);
               return;
            }

            this.getView().showPendingReward(campaign, link);
            return;
         }
      }

      // Reached when the campaign has no reward.
      if (this.appConfigService.useBrandedLayout()) {
         this.getView().showNoRewardShare(campaign, link);
      } else {
         this.getView().showNoReward(campaign, link);
      }
   }

   @Override
   public void fetchReferral(int key) {
      // Nothing is requested while offline; the view's offline alert is shown instead.
      if (this.connectivityService.isNetworkAvailable()) {
         // The view doubles as the loading view, so a loader shows on subscribe and hides on
         // success or error. Success passes the branch URL and campaign to onReferralLink, and any
         // failure goes to the view's showError.
         Disposable disposable = RxUtils.safeAsyncIoLoading(this.referralRequester.getReferralBranch(key), this.getLifecycleProvider(), this.getView()).subscribe(new Consumer<DataReferralBranch>() {
            @Override
            public final void accept(DataReferralBranch branch) {
               ReferralPresenterImpl.this.onReferralLink(branch.getBranchUrl(), branch.getReferralCampaign());
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
               ReferralView currentView = ReferralPresenterImpl.this.getView();
               currentView.showError(error);
            }
         });
         // The subscription is kept in the list from getDisposables so it can be disposed later.
         List<Disposable> disposables = this.getDisposables();
         disposables.add(disposable);
      } else {
         this.getView().showOfflineAlert();
      }

   }

   /**
    * Fills the campaign card. Default artwork from app config overrides the campaign's image URL.
    * Earned rewards are shown only when the campaign has a reward. Locked rewards depend only on
    * the user's progress: a count of 0 hides them and 3 shows 3. Both reward checks read
    * getUserProgress() without a null check, so the campaign is expected to carry progress.
    */
   @Override
   public void showCampaign(ReferredCampaign referralCampaign) {
      this.getView().setTitle(referralCampaign.getTitle());
      this.getView().setDescription(referralCampaign.getDescription());
      this.getView().setEndDate(referralCampaign.getEndDate());
      this.getView().setCampaignId(referralCampaign.getCampaignId());
      if (this.appConfigService.useDefaultArtwork()) {
         this.getView().showDefaultImage();
      } else {
         this.getView().showCampaignImage(referralCampaign.getImageURL());
      }

      if (referralCampaign.getReward() != null) {
         this.getView().showEarnedRewards(referralCampaign.getUserProgress().getEarnedRewards());
      } else {
         this.getView().hideEarnedRewards();
      }

      if (referralCampaign.getUserProgress().getLockedRewards() > 0) {
         this.getView().showLockedRewards(referralCampaign.getUserProgress().getLockedRewards());
      } else {
         this.getView().hideLockedRewards();
      }

   }
}
