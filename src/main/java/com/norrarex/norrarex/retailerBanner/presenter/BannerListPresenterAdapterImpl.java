/*
 * Dashboard cell listener that handles only the retailer space cell itself. Every other show
 * method forwards to DashboardCellListener.ListenerDefaults, passing this listener. For a retailer
 * space cell it picks a single or multiple banner layout and shows or hides the retailer name. It
 * then reveals the content and pushes the banner list and retailer id to the BannerListView.
 */
package com.norrarex.norrarex.retailerBanner.presenter;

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

import kotlin.jvm.internal.Intrinsics;

public final class BannerListPresenterAdapterImpl implements DashboardCellListener {
    /**
     * Receives every display call made by showRetailerSpace.
     */
    private final BannerListView view;
    private final EventsInterface eventsInterface;

    public BannerListPresenterAdapterImpl(BannerListView view, EventsInterface eventsInterface) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(eventsInterface, "eventsInterface");
        this.view = view;
        this.eventsInterface = eventsInterface;
    }

    @Override
    public void showOutlet(OutletDataHolder outletDataHolder) {
        Intrinsics.checkNotNullParameter(outletDataHolder, "outletDataHolder");
        // Like this one, each non-retailer-space callback defers to the shared default handling,
        // so this class adds no behaviour for those cell kinds.
        DashboardCellListener.ListenerDefaults.defaultShowOutlet(this, outletDataHolder);
    }

    @Override
    public void showTutorial(TutorialDataHolder tutorialDataHolder) {
        Intrinsics.checkNotNullParameter(tutorialDataHolder, "tutorialDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowTutorial(this, tutorialDataHolder);
    }

    @Override
    public void showReward(RewardDataHolder rewardDataHolder) {
        Intrinsics.checkNotNullParameter(rewardDataHolder, "rewardDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowReward(this, rewardDataHolder);
    }

    @Override
    public void showOrdering(OrderingDataHolder orderingDataHolder) {
        Intrinsics.checkNotNullParameter(orderingDataHolder, "orderingDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowOrdering(this, orderingDataHolder);
    }

    @Override
    public void showVoucher(VoucherDataHolder voucherDataHolder) {
        Intrinsics.checkNotNullParameter(voucherDataHolder, "voucherDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowVoucher(this, voucherDataHolder);
    }

    @Override
    public void showStudentVerification(StudentVerificationDataHolder studentVerificationHolder) {
        Intrinsics.checkNotNullParameter(studentVerificationHolder, "studentVerificationHolder");
        DashboardCellListener.ListenerDefaults.defaultShowStudentVerification(this, studentVerificationHolder);
    }

    @Override
    public void showOffer(OfferDataHolder offerDataHolder) {
        Intrinsics.checkNotNullParameter(offerDataHolder, "offerDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowOffer(this, offerDataHolder);
    }

    @Override
    public void showSeason(SeasonDataHolder seasonDataHolder) {
        Intrinsics.checkNotNullParameter(seasonDataHolder, "seasonDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowSeason(this, seasonDataHolder);
    }

    @Override
    public void showReferral(ReferralDataHolder referralCampaignDataHolder) {
        Intrinsics.checkNotNullParameter(referralCampaignDataHolder, "referralCampaignDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowReferral(this, referralCampaignDataHolder);
    }

    @Override
    public void showMenu(MenuDataHolder menuDataHolder) {
        Intrinsics.checkNotNullParameter(menuDataHolder, "menuDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowMenu(this, menuDataHolder);
    }

    @Override
    public void showStampCard(StampCardDataHolder stampCardDataHolder) {
        Intrinsics.checkNotNullParameter(stampCardDataHolder, "stampCardDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowStampCard(this, stampCardDataHolder);
    }

    @Override
    public void showTicket(TicketDataHolder ticketDataHolder) {
        Intrinsics.checkNotNullParameter(ticketDataHolder, "ticketDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowTicket(this, ticketDataHolder);
    }

    @Override
    public void showRetailerSpace(DiscountDataHolder retailerSpaceDataHolder) {
        Intrinsics.checkNotNullParameter(retailerSpaceDataHolder, "retailerSpaceDataHolder");
        // Only more than two banners selects the multiple layout: 3 banners call
        // showMultipleBanners, while 0, 1 or 2 banners all call showSingleBanner.
        if (retailerSpaceDataHolder.getBanners().size() > 2) {
            view.showMultipleBanners();
        } else {
            view.showSingleBanner();
        }

        // The name appears only when the holder reports discounts as shown and a content flag
        // exists; that flag is the text displayed as the retailer name.
        if (retailerSpaceDataHolder.isDiscountShow() && retailerSpaceDataHolder.getContentFlag() != null) {
            view.showRetailerName(retailerSpaceDataHolder.getContentFlag());
        } else {
            view.hideRetailerName();
        }

        // Layout mode and name visibility are set before the content is revealed and before the
        // list is handed over.
        view.showContent();

        view.showBanners(retailerSpaceDataHolder.getBanners());
        // A null retailer would throw a NullPointerException here, after the banners were already
        // passed to the view.
        view.showRetailerId(retailerSpaceDataHolder.getRetailer().getRetailerId());
    }
}
