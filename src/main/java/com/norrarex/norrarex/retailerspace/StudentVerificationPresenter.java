/*
 * Maps the student-verification dashboard cell onto the four LoadCallbacks of its view, treating a
 * hidden cell and three content flags as separate states. Every other cell type goes to the shared
 * handlers in DashboardCellListener.ListenerDefaults. The presenter keeps no state beyond the view
 * and events interface given at construction, so each showStudentVerification call picks the view
 * callback from the holder alone, and calls can come in any order.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.DiscountDataHolder;
import com.norrarex.norrarex.retailer.EventsInterface;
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
import com.norrarex.norrarex.retailer.callbacks.LoadCallbacks;

public final class StudentVerificationPresenter implements DashboardCellListener {

    /**
     * Receives at most one callback per showStudentVerification call, and none when a shown cell
     * carries a flag outside the three handled cases.
     */
    private final LoadCallbacks view;
    private final EventsInterface eventsInterface;

    public StudentVerificationPresenter(LoadCallbacks view, EventsInterface eventsInterface) {
        this.view = view;
        this.eventsInterface = eventsInterface;
    }

    @Override
    public void showOutlet(final OutletDataHolder outletDataHolder) {
        // Hands this presenter and the holder to the shared default, so outlet cells, like every
        // cell type here except student verification, get no presenter-specific handling.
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
    public void showStudentVerification(final StudentVerificationDataHolder studentVerificationDataHolder) {
        // When the cell is not to be shown, onStart is called and the content flag is never read,
        // whatever it holds.
        if (!studentVerificationDataHolder.isShowStudentVerificationCell()) {
            view.onStart();
        } else {
            // A switch on a String compares with equals. A null flag throws NullPointerException,
            // and any flag outside the three cases leads to no view call, leaving the view in
            // whatever state an earlier call set.
            switch (studentVerificationDataHolder.getContentFlag()) {
                // For example, a shown cell whose flag is student-verification-user-unverified
                // calls onReset, the email-sent flag calls onLoaded, and the user-verified flag
                // calls onStop; the flags must match exactly, including case.
                case "student-verification-user-unverified":
                    view.onReset();
                    break;
                case "student-verification-email-sent":
                    view.onLoaded();
                    break;
                case "student-verification-user-verified":
                    view.onStop();
                    break;
            }
        }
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
        // Stamp cards are not handled here, so they fall through to the shared default like the
        // other non-verification cells.
        DashboardCellListener.ListenerDefaults.defaultShowStampCard(this, stampCardDataHolder);
    }

    @Override
    public void showTicket(final TicketDataHolder ticketDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowTicket(this, ticketDataHolder);
    }

    @Override
    public void showRetailerSpace(final DiscountDataHolder retailerSpaceDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowRetailerSpace(this, retailerSpaceDataHolder);
    }
}
