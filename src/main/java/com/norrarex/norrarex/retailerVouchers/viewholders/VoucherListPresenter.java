/*
 * Drives the retailer voucher list cell: of all the DashboardCellListener callbacks, only voucher
 * data gets its own handling, while every other cell type goes to the interface's
 * ListenerDefaults. Voucher data is sorted by expiry, decides whether a scroll hint is shown, and
 * goes to the VoucherListView together with the retailer id and sharing flag. The retailer id is
 * kept in a field so that requestVouchersForRetailer can later send a count-changed action for the
 * same retailer through the shared event subject.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.DiscountDataHolder;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.OfferDataHolder;
import com.norrarex.norrarex.retailer.OrderingDataHolder;
import com.norrarex.norrarex.retailer.OutletDataHolder;
import com.norrarex.norrarex.retailer.ReferralDataHolder;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.RewardDataHolder;
import com.norrarex.norrarex.retailer.MenuDataHolder;
import com.norrarex.norrarex.retailer.SeasonDataHolder;
import com.norrarex.norrarex.retailer.StampCardDataHolder;
import com.norrarex.norrarex.retailer.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer.TicketDataHolder;
import com.norrarex.norrarex.retailer.TutorialDataHolder;
import com.norrarex.norrarex.retailer.VoucherDataHolder;
import com.norrarex.norrarex.retailer.events.ActionEvent;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class VoucherListPresenter implements DashboardCellListener {
    private final VoucherListView view;
    private final EventsInterface eventsInterface;
    /**
     * Set only by showVoucher; it stays 0 until the first voucher data arrives, and 0 is the id a
     * count request sends before then.
     */
    private int retailerId;


    public VoucherListPresenter(VoucherListView view, EventsInterface eventsInterface) {
        this.view = view;
        this.eventsInterface = eventsInterface;
    }

    @Override
    public void showOutlet(OutletDataHolder outletDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowOutlet(this, outletDataHolder);
    }

    @Override
    public void showTutorial(TutorialDataHolder tutorialDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowTutorial(this, tutorialDataHolder);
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
    public void showVoucher( VoucherDataHolder voucherDataHolder) {
        // Stored before anything else, so a later requestVouchersForRetailer targets the retailer
        // of the most recent data.
        retailerId = voucherDataHolder.getRetailer().getRetailerId();
        // earliest expiry first
        List<Voucher> vouchers = CollectionsKt.sortedWith(voucherDataHolder.getVouchers(), new ExpiryDateComparator<>());
        // More than two vouchers shows the hint: 3 vouchers shows it, while 2, 1 or 0 hide it, and
        // the view is told either way on every update.
        if (vouchers.size() > 2){
            view.showScrollHint();
        } else{
            view.hideScrollHint();
        }
        // The sorted copy is passed on, not the original list.
        view.showVoucherList(vouchers, retailerId, voucherDataHolder.isBlockSharing());
    }

    @Override
    public void showStudentVerification( StudentVerificationDataHolder studentVerificationHolder) {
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

    /**
     * Publishes an ActionEvent whose function calls onCountChanged on whatever RetailerEvents
     * receiver runs it. retailerId is read from the field when the function is invoked, not when
     * the event is sent, so a showVoucher call in between changes the id used.
     */
    public void requestVouchersForRetailer() {
        eventsInterface.getViewEventSubject()
                .onNext(new ActionEvent(new Function1<RetailerEvents, Unit>() {
                    @Override
                    public Unit invoke( RetailerEvents receiver) {
                        receiver.onCountChanged(retailerId);
                        return Unit.INSTANCE;
                    }
                }));
    }

    @Override
    public void showStampCard( StampCardDataHolder stampCardDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowStampCard(this, stampCardDataHolder);
    }

    @Override
    public void showTicket( TicketDataHolder ticketDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowTicket(this, ticketDataHolder);
    }

    @Override
    public void showRetailerSpace(DiscountDataHolder retailerSpaceDataHolder) {
        DashboardCellListener.ListenerDefaults.defaultShowRetailerSpace(this, retailerSpaceDataHolder);
    }

    /**
     * Orders by expiresAt ascending; each element is cast to Voucher, so the comparator is only
     * used on voucher lists.
     */
    private static final class ExpiryDateComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            return ComparisonsKt.compareValues(((Voucher) t).getExpiresAt(), ((Voucher) t2).getExpiresAt());
        }

    }

}
