/*
 * Presents the dashboard's tutorial cell through a TutorialView. When a tutorial cell is bound,
 * showTutorial does not read its data holder. Instead it makes two calls on the view, flattenCard
 * first and then bindButtons. Each other show method passes this presenter and its data holder to
 * the matching static method in DashboardCellListener.ListenerDefaults. What those cells do is
 * therefore decided by ListenerDefaults, not in this class.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.MenuDataHolder;
import com.norrarex.norrarex.retailer.OfferDataHolder;
import com.norrarex.norrarex.retailer.OrderingDataHolder;
import com.norrarex.norrarex.retailer.OutletDataHolder;
import com.norrarex.norrarex.retailer.ReferralDataHolder;
import com.norrarex.norrarex.retailer.DiscountDataHolder;
import com.norrarex.norrarex.retailer.RewardDataHolder;
import com.norrarex.norrarex.retailer.SeasonDataHolder;
import com.norrarex.norrarex.retailer.StampCardDataHolder;
import com.norrarex.norrarex.retailer.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer.TicketDataHolder;
import com.norrarex.norrarex.retailer.TutorialDataHolder;
import com.norrarex.norrarex.retailer.VoucherDataHolder;

// Only the tutorial cell is handled here; every other cell falls back to the interface defaults.
public final class TutorialPresenter implements DashboardCellListener {
    private final EventsInterface mvpView;
    /**
     * TutorialViewHolder passes itself in as this view when it builds the presenter.
     */
    private final TutorialView view;

    public TutorialPresenter(TutorialView view, EventsInterface mvpView) {
        this.view = view;
        this.mvpView = mvpView;
    }

    /**
     * The defaults are static methods, so the presenter hands itself over as the receiver together
     * with the data holder.
     */
    @Override
    public void showOutlet(OutletDataHolder outletDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowOutlet(this, outletDataHolder);
    }

    @Override
    public void showTutorial(TutorialDataHolder tutorialDataHolder) {
        // This runs on every bind. Calling bindButtons again leaves each button with one listener,
        // because setOnClickListener replaces any earlier listener rather than adding another.
        view.flattenCard();
        view.bindButtons();
    }

    @Override
    public void showReward(RewardDataHolder rewardDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowReward(this, rewardDataHolder);
    }

    @Override
    public void showOrdering(OrderingDataHolder orderingDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowOrdering(this, orderingDataHolder);
    }

    @Override
    public void showVoucher(VoucherDataHolder voucherDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowVoucher(this, voucherDataHolder);
    }

    @Override
    public void showStudentVerification(StudentVerificationDataHolder studentVerificationHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowStudentVerification(this, studentVerificationHolder);
    }

    @Override
    public void showOffer(OfferDataHolder offerDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowOffer(this, offerDataHolder);
    }

    @Override
    public void showSeason(SeasonDataHolder seasonDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowSeason(this, seasonDataHolder);
    }

    @Override
    public void showReferral(ReferralDataHolder referralCampaignDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowReferral(this, referralCampaignDataHolder);
    }

    @Override
    public void showMenu(MenuDataHolder menuDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowMenu(this, menuDataHolder);
    }

    @Override
    public void showStampCard(StampCardDataHolder stampCardDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowStampCard(this, stampCardDataHolder);
    }

    @Override
    public void showTicket(TicketDataHolder ticketDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowTicket(this, ticketDataHolder);
    }

    @Override
    public void showRetailerSpace(DiscountDataHolder retailerSpaceDataHolder) {
        // This override follows the same pattern as the others: the DiscountDataHolder goes
        // unchanged to defaultShowRetailerSpace.
        DashboardCellListener.ListenerDefaults.defaultShowRetailerSpace(this, retailerSpaceDataHolder);
    }
}
