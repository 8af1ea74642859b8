/*
 * Declares one show callback for each kind of dashboard cell data. A data holder's bind method
 * casts a view holder's binder to this interface and calls the callback for its own class; for
 * example, OfferDataHolder calls showOffer. An implementer therefore only needs real bodies for
 * the holder types it is actually bound to. ListenerDefaults supplies an empty body for each
 * callback.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.viewholders.Clearable;

public abstract interface DashboardCellListener
  extends Clearable
{
  public abstract void showOutlet(OutletDataHolder outletDataHolder);
  
  public abstract void showTutorial(TutorialDataHolder tutorialDataHolder);
  
  public abstract void showReward(RewardDataHolder rewardDataHolder);
  
  public abstract void showOrdering(OrderingDataHolder orderingDataHolder);
  
  public abstract void showVoucher(VoucherDataHolder voucherDataHolder);
  
  public abstract void showStudentVerification(StudentVerificationDataHolder studentVerificationHolder);
  
  public abstract void showOffer(OfferDataHolder offerDataHolder);
  
  public abstract void showSeason(SeasonDataHolder seasonDataHolder);
  
  public abstract void showReferral(ReferralDataHolder referralCampaignDataHolder);
  
  public abstract void showMenu(MenuDataHolder menuDataHolder);
  
  public abstract void showStampCard(StampCardDataHolder stampCardDataHolder);
  
  public abstract void showTicket(TicketDataHolder ticketDataHolder);
  
  /**
   * This is the only callback that takes a DiscountDataHolder; the adapter renders Discount items
   * with RetailerBannerViewHolder.
   */
  public abstract void showRetailerSpace(DiscountDataHolder retailerSpaceDataHolder);
  
  // Default no-op implementations of the listener methods
  public static final class ListenerDefaults
  {
    /**
     * Each method takes the listener as an explicit first argument and does nothing. An
     * implementation can forward a callback it ignores to one of these, and the call leaves both
     * the listener and the holder unchanged.
     */
    public static void defaultShowRetailerSpace(DashboardCellListener listener, DiscountDataHolder retailerSpaceDataHolder)
    {
    }
    
    public static void defaultShowMenu(DashboardCellListener listener, MenuDataHolder menuDataHolder)
    {
    }
    
    public static void defaultShowOffer(DashboardCellListener listener, OfferDataHolder offerDataHolder)
    {
    }
    
    public static void defaultShowOrdering(DashboardCellListener listener, OrderingDataHolder orderingDataHolder)
    {
    }
    
    public static void defaultShowOutlet(DashboardCellListener listener, OutletDataHolder outletDataHolder)
    {
    }
    
    public static void defaultShowReferral(DashboardCellListener listener, ReferralDataHolder referralCampaignDataHolder)
    {
    }
    
    public static void defaultShowReward(DashboardCellListener listener, RewardDataHolder rewardDataHolder)
    {
    }
    
    public static void defaultShowSeason(DashboardCellListener listener, SeasonDataHolder seasonDataHolder)
    {
    }
    
    public static void defaultShowStampCard(DashboardCellListener listener, StampCardDataHolder stampCardDataHolder)
    {
    }
    
    public static void defaultShowStudentVerification(DashboardCellListener listener, StudentVerificationDataHolder studentVerificationHolder)
    {
    }
    
    public static void defaultShowTicket(DashboardCellListener listener, TicketDataHolder ticketDataHolder)
    {
    }
    
    public static void defaultShowTutorial(DashboardCellListener listener, TutorialDataHolder tutorialDataHolder)
    {
    }
    
    public static void defaultShowVoucher(DashboardCellListener listener, VoucherDataHolder voucherDataHolder)
    {
    }
  }
}
