/*
 * Handles in-app purchase tickets on the retailer dashboard. For a ticket cell, it shows the
 * purchase list and then, depending on how many purchases there are, either shows the individual
 * items with the retailer id or calls onPurchaseStarted on the view. Every other cell type is
 * forwarded to DashboardCellListener.ListenerDefaults, and the only state is the InAppCallbacks
 * view given at construction.
 */
package com.norrarex.norrarex.retailerspace;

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
import com.norrarex.norrarex.retailer.callbacks.InAppCallbacks;

public final class TicketPresenter implements DashboardCellListener {
    /**
     * Each showTicket call makes exactly two calls on it: showPurchaseList, then either
     * showPurchaseItems or onPurchaseStarted.
     */
    private final InAppCallbacks view;

    public TicketPresenter(InAppCallbacks view) {
        this.view = view;
    }

    @Override
    public void showOutlet(final OutletDataHolder outletDataHolder) {
        // Hands this presenter and the holder to the shared default, so outlet cells, like every
        // cell type here except tickets, get no presenter-specific handling.
        DashboardCellListener.ListenerDefaults.defaultShowOutlet(this, outletDataHolder);
    }

    @Override
    public void showTutorial(final TutorialDataHolder tutorialDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowTutorial(this, tutorialDataHolder);
    }

    @Override
    public void showReward(final RewardDataHolder rewardDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowReward(this, rewardDataHolder);
    }

    @Override
    public void showOrdering(final OrderingDataHolder orderingDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowOrdering(this, orderingDataHolder);
    }

    @Override
    public void showVoucher(final VoucherDataHolder voucherDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowVoucher(this, voucherDataHolder);
    }

    @Override
    public void showStudentVerification(final StudentVerificationDataHolder studentVerificationHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowStudentVerification(this, studentVerificationHolder);
    }

    @Override
    public void showOffer(final OfferDataHolder offerDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowOffer(this, offerDataHolder);
    }

    @Override
    public void showSeason(final SeasonDataHolder seasonDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowSeason(this, seasonDataHolder);
    }

    @Override
    public void showReferral(final ReferralDataHolder referralCampaignDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowReferral(this, referralCampaignDataHolder);
    }

    @Override
    public void showMenu(final MenuDataHolder menuDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowMenu(this, menuDataHolder);
    }

    @Override
    public void showStampCard(final StampCardDataHolder stampCardDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowStampCard(this, stampCardDataHolder);
    }

    @Override
    public void showTicket(final TicketDataHolder ticketDataHolder) {
        // The list is shown first, whatever its size, so the view already has it before either
        // branch below runs.
        view.showPurchaseList(ticketDataHolder.getInAppPurchases());
        // With 3 purchases, both the list and the items are shown; with 2, 1 or 0, the list is
        // followed by onPurchaseStarted instead; getInAppPurchases is read afresh on each use.
        if (ticketDataHolder.getInAppPurchases().size() > 2) {
            // getRetailer is called only on this branch, to pair the items with the retailer's id.
            view.showPurchaseItems(ticketDataHolder.getInAppPurchases(), ticketDataHolder.getRetailer().getRetailerId());
        } else {
            // Reached for two or fewer purchases, including an empty list, and the retailer is not
            // read.
            view.onPurchaseStarted();
        }
    }

    @Override
    public void showRetailerSpace(final DiscountDataHolder retailerSpaceDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowRetailerSpace(this, retailerSpaceDataHolder);
    }
}
