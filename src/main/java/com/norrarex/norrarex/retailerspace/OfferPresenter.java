/*
 * Acts as one DashboardCellListener among several and reacts to the offer holder alone. showOffer
 * stores the holder's in-app purchases in offers and passes them to PurchaseCallbacks. It then
 * calls onRefresh or onClose depending on how many offers there are. onViewAllClicked later
 * publishes that stored list on the EventsInterface subject, wrapped as Expand(OpenOffersEvent),
 * so the view-all event reflects the latest showOffer. Each other show method forwards its holder
 * and this presenter to the same-named ListenerDefaults method.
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
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.callbacks.PurchaseCallbacks;
import com.norrarex.norrarex.retailer.events.Expand;
import com.norrarex.norrarex.retailer.events.OpenOffersEvent;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.Collections;
import java.util.List;

/**
 * Handles only offer cells: shows the offers, and the "view all" button when there are more than
 * two, which opens them all. Every other cell type goes to the shared defaults.
 */
public final class OfferPresenter implements DashboardCellListener {
    private final PurchaseCallbacks view;
    private final EventsInterface eventsInterface;
    /**
     * The list starts empty, so onViewAllClicked before any showOffer publishes an OpenOffersEvent
     * with no offers. Each showOffer replaces it.
     */
    private List<InAppPurchase> offers = Collections.emptyList();

    /**
     * Both collaborators are fixed for the presenter's lifetime.
     */
    public OfferPresenter(PurchaseCallbacks view, EventsInterface eventsInterface) {
        this.view = view;
        this.eventsInterface = eventsInterface;
    }

    /** Opens the offers last shown, from the first. */
    public void onViewAllClicked() {
        // This emits on the shared view event subject rather than calling the view, so whoever
        // subscribes to that subject handles the opening.
        eventsInterface.getViewEventSubject().onNext(new Expand(new OpenOffersEvent(offers, 0)));
    }

    @Override
    public void showOutlet(final OutletDataHolder outletDataHolder) {
        // Every override here except showOffer has this shape: it forwards to the same-named
        // default with this presenter as the listener.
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
        // The list is stored first, so onViewAllClicked publishes it from now on.
        offers = offerDataHolder.getInAppPurchases();
        view.showPurchases(offers);
        // The offer count picks the view call: with 3 or more offers onRefresh runs, and with 2, 1
        // or 0 offers onClose runs. offers must be non-null for size().
        if (offers.size() > 2) {
            view.onRefresh();
        } else {
            view.onClose();
        }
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
        DashboardCellListener.ListenerDefaults.defaultShowTicket(this, ticketDataHolder);
    }

    @Override
    public void showRetailerSpace(final DiscountDataHolder retailerSpaceDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowRetailerSpace(this, retailerSpaceDataHolder);
    }
}
