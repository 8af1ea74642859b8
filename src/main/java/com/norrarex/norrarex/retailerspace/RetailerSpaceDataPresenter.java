/*
 * Adapts retailer dashboard cells to a stamp-card view. Of the DashboardCellListener callbacks,
 * only stamp cards get their own handling: it sets the view's loading state, hands the view the
 * cards and asks it to show the stamp count for the card's retailer. Every other cell type is
 * passed to the shared handlers in DashboardCellListener.ListenerDefaults. As a ProgressListener,
 * it also turns progress values into stamp selections, which go through the events interface
 * rather than to the view, so each constructor argument serves its own path.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.StampCard;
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
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailer.ui.ProgressListener;
import com.norrarex.norrarex.retailer.ui.StampCardView2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetailerSpaceDataPresenter implements DashboardCellListener, ProgressListener {

    /**
     * Receives the loading state, the card list and the retailer id from showStampCard; the
     * progress path never touches it.
     */
    private final StampCardView2 view;
    /**
     * Supplies the view event subject that onProgress publishes to; it is read on each progress
     * call, not cached.
     */
    private final EventsInterface eventsInterface;

    public RetailerSpaceDataPresenter(StampCardView2 view, EventsInterface eventsInterface) {
        this.view = view;
        this.eventsInterface = eventsInterface;
    }

    @Override
    public void showOutlet(final OutletDataHolder outletDataHolder) {
        // Hands this presenter and the holder to the shared default, so outlet cells, like every
        // cell type here except stamp cards, get no presenter-specific handling.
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
    public void onProgress(final int progress) {
        // Forwards the progress to whoever handles the view events
        eventsInterface.getViewEventSubject().onNext(new ActionEvent((Function1<RetailerEvents, Unit>) events -> {
            // This runs only when whoever consumes the ActionEvent applies it to a RetailerEvents,
            // not when onProgress is called; a captured progress of 4 then reaches
            // onStampSelected(4).
            events.onStampSelected(progress);
            // The Kotlin Function1 signature requires a return value, so the Java lambda returns
            // the Unit singleton.
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void showStampCard(final StampCardDataHolder stampCardDataHolder) {
        // The list is passed to the view unchanged, so the cards appear in the order the holder
        // returns them.
        final List<StampCard> retailerSpaceList = stampCardDataHolder.getStampCards();

        // More than two cards shows the loading state, otherwise it is hidden: 3 cards call
        // showLoading, while 2, 1 or 0 call hideLoading; a null list would throw a
        // NullPointerException here before the view is touched.
        if (stampCardDataHolder.getStampCards().size() > 2) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
        // The loading state is set before the cards and the count are shown, and the count is
        // keyed by the retailer's id taken from the holder.
        view.showStampCards(retailerSpaceList);
        view.showStampCount(stampCardDataHolder.getRetailer().getRetailerId());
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
