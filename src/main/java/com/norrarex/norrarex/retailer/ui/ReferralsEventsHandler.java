/*
 * Acts as the dashboard cell listener for the referrals cell. A referral data holder has its
 * campaign list handed to the ReferralsView. Every other kind of data holder is passed, together
 * with this handler, to the matching shared default in DashboardCellListener.ListenerDefaults, so
 * this class adds no behaviour of its own for those cell types.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.DiscountDataHolder;
import com.norrarex.norrarex.retailer.MenuDataHolder;
import com.norrarex.norrarex.retailer.OfferDataHolder;
import com.norrarex.norrarex.retailer.OrderingDataHolder;
import com.norrarex.norrarex.retailer.OutletDataHolder;
import com.norrarex.norrarex.retailer.ReferralDataHolder;
import com.norrarex.norrarex.retailer.RewardDataHolder;
import com.norrarex.norrarex.retailer.SeasonDataHolder;
import com.norrarex.norrarex.retailer.StampCardDataHolder;
import com.norrarex.norrarex.retailer.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer.TicketDataHolder;
import com.norrarex.norrarex.retailer.TutorialDataHolder;
import com.norrarex.norrarex.retailer.VoucherDataHolder;

public final class ReferralsEventsHandler implements DashboardCellListener {
   /**
    * The only target this handler writes to, and only from showReferral.
    */
   private final ReferralsView view;

   /**
    * ReferralsViewHolder builds this handler with itself as the view, so campaigns go back to the
    * holder that owns it.
    */
   public ReferralsEventsHandler(ReferralsView view) {
      this.view = view;
   }

   @Override
   public void showMenu(MenuDataHolder menuDataHolder) {
      // Like every other method here except showReferral, this hands this handler and the holder
      // to the shared default, so what happens for this cell type is set by that code, not by this
      // class.
      DashboardCellListener.ListenerDefaults.defaultShowMenu(this, menuDataHolder);
   }

   @Override
   public void showOffer(OfferDataHolder offerDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowOffer(this, offerDataHolder);
   }

   @Override
   public void showOrdering(OrderingDataHolder orderingDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowOrdering(this, orderingDataHolder);
   }

   @Override
   public void showOutlet(OutletDataHolder outletDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowOutlet(this, outletDataHolder);
   }

   @Override
   public void showReferral(ReferralDataHolder referralCampaignDataHolder) {
      // Only the campaign list is taken from the holder; nothing else in it reaches the view.
      this.view.showReferrals(referralCampaignDataHolder.getCampaigns());
   }

   @Override
   public void showReward(RewardDataHolder rewardDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowReward(this, rewardDataHolder);
   }

   @Override
   public void showRetailerSpace(DiscountDataHolder retailerSpaceDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowRetailerSpace(this, retailerSpaceDataHolder);
   }

   @Override
   public void showSeason(SeasonDataHolder seasonDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowSeason(this, seasonDataHolder);
   }

   @Override
   public void showStampCard(StampCardDataHolder stampCardDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowStampCard(this, stampCardDataHolder);
   }

   @Override
   public void showStudentVerification(StudentVerificationDataHolder studentVerificationHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowStudentVerification(this, studentVerificationHolder);
   }

   @Override
   public void showTicket(TicketDataHolder ticketDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowTicket(this, ticketDataHolder);
   }

   @Override
   public void showTutorial(TutorialDataHolder tutorialDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowTutorial(this, tutorialDataHolder);
   }

   @Override
   public void showVoucher(VoucherDataHolder voucherDataHolder) {
      DashboardCellListener.ListenerDefaults.defaultShowVoucher(this, voucherDataHolder);
   }
}
