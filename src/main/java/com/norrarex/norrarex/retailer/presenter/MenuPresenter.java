/*
 * Acts as one DashboardCellListener among several, each show method taking the data holder of one
 * cell type, and this presenter acts on the menu holder alone. showMenu reads the menu list from
 * the holder and passes it to the injected MenuView in a single call. Each other show method
 * forwards the holder, together with this presenter, to the static ListenerDefaults method of the
 * same cell type. The presenter keeps no state besides the view, so its methods can be called in
 * any order and more than once.
 */
package com.norrarex.norrarex.retailer.presenter;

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
import com.norrarex.norrarex.retailer.ui.MenuView;

/**
 * Handles only menu cells, sending the retailer's menus to MenuView. Every other cell type goes to the shared defaults.
 */
public final class MenuPresenter implements DashboardCellListener {
    /**
     * This is the only collaborator; it is set once in the constructor and only showMenu uses it.
     */
    private final MenuView view;

    /**
     * The view is fixed for the presenter's lifetime, so a different view needs a new presenter.
     */
    public MenuPresenter(MenuView view) {
        this.view = view;
    }

    @Override
    public void showOutlet(final OutletDataHolder outletDataHolder) {
        // Every override here except showMenu has this shape: it defers to the same-named shared
        // default and passes this presenter as the listener argument.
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
        // The menus go to the view exactly as the holder returns them, with no filtering or null
        // check here. A null menuDataHolder throws NullPointerException before the view is
        // reached.
        view.showMenus(menuDataHolder.getMenus());
    }

    @Override
    public void showStampCard(final StampCardDataHolder stampCardDataHolder) {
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
