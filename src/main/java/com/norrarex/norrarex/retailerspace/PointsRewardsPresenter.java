/*
 * Dashboard cell listener that handles reward data itself and hands every other show call to
 * DashboardCellListener.ListenerDefaults. showReward totals the current points across all Points
 * entries of a RewardDataHolder, flattens their rewards into one list, wraps each reward in a
 * PointRewardItem and passes both lists to the PointRewardsView. It also stores the retailer id in
 * a field that sendRetailerRequest reads later, so a request sent before any showReward carries
 * the int default 0.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.norrarex.account.model.PointRewardItem;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.DiscountDataHolder;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.MenuDataHolder;
import com.norrarex.norrarex.retailer.OfferDataHolder;
import com.norrarex.norrarex.retailer.OrderingDataHolder;
import com.norrarex.norrarex.retailer.OutletDataHolder;
import com.norrarex.norrarex.retailer.ReferralDataHolder;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.RewardDataHolder;
import com.norrarex.norrarex.retailer.SeasonDataHolder;
import com.norrarex.norrarex.retailer.StampCardDataHolder;
import com.norrarex.norrarex.retailer.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer.TicketDataHolder;
import com.norrarex.norrarex.retailer.TutorialDataHolder;
import com.norrarex.norrarex.retailer.VoucherDataHolder;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailer.ui.PointRewardsView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class PointsRewardsPresenter implements DashboardCellListener {
    private final PointRewardsView view;
    /**
     * Written by showReward and read by the lambdas in showReward and sendRetailerRequest; it
     * stays 0 until showReward has run.
     */
    private int retailerId;
    private final EventsInterface eventsInterface;

    public PointsRewardsPresenter(@NotNull PointRewardsView view, @NotNull EventsInterface eventsInterface) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(eventsInterface, "eventsInterface");
        this.view = view;
        this.eventsInterface = eventsInterface;
    }

    @Override
    public void showOutlet(@NotNull OutletDataHolder outletDataHolder) {
        Intrinsics.checkNotNullParameter(outletDataHolder, "outletDataHolder");
        // Shared default behaviour; showReward is the only show method here that does its own
        // work.
        DashboardCellListener.ListenerDefaults.defaultShowOutlet(this, outletDataHolder);
    }

    @Override
    public void showTutorial(@NotNull TutorialDataHolder tutorialDataHolder) {
        Intrinsics.checkNotNullParameter(tutorialDataHolder, "tutorialDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowTutorial(this, tutorialDataHolder);
    }

    @Override
    public void showReward(@NotNull RewardDataHolder rewardDataHolder) {
        Intrinsics.checkNotNullParameter(rewardDataHolder, "rewardDataHolder");
        // Stored first so the mapping lambda below sees this retailer's id.
        retailerId = rewardDataHolder.getRetailer().getRetailerId();
        // Sum of current points over all entries: entries holding 40 and 60 points give 100, and
        // an empty list gives 0.
        int total = 0;
        for (Points points : rewardDataHolder.getPoints()) {
            total += points.getCurrentPoints();
        }
        // Rewards of all entries, kept in entry order; two entries with 2 and 1 rewards give a
        // list of 3.
        List<PointReward> rewards = new ArrayList<>();
        for (Points points : rewardDataHolder.getPoints()) {
            CollectionsKt.addAll(rewards, points.getRewards());
        }
        // Effectively-final copy of total so the lambda can capture it; every item gets the
        // combined total, not the points of its own entry.
        int totalPoints = total;
        // Reads the retailer id when the sequence is evaluated.
        Function1<PointReward, PointRewardItem> toRewardItem = it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return new PointRewardItem(it, retailerId, totalPoints);
        };
        // toList runs the lazy map immediately, giving one PointRewardItem per reward in the same
        // order.
        List rewardItems = SequencesKt.toList(SequencesKt.map(CollectionsKt.asSequence(rewards), toRewardItem));

        // The raw rewards go alongside the wrapped items, and the retailer id is read again from
        // the holder.
        view.showSeasonRewards(total, rewardItems, rewards, rewardDataHolder.getRetailer().getRetailerId());

        if (rewards.size() > 2) {
            view.onLoadFailed();
        } else {
            view.onLoadStarted();
        }
    }

    @Override
    public void showOrdering(@NotNull OrderingDataHolder orderingDataHolder) {
        Intrinsics.checkNotNullParameter(orderingDataHolder, "orderingDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowOrdering(this, orderingDataHolder);
    }

    @Override
    public void showVoucher(@NotNull VoucherDataHolder voucherDataHolder) {
        Intrinsics.checkNotNullParameter(voucherDataHolder, "voucherDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowVoucher(this, voucherDataHolder);
    }

    @Override
    public void showStudentVerification(@NotNull StudentVerificationDataHolder studentVerificationHolder) {
        Intrinsics.checkNotNullParameter(studentVerificationHolder, "studentVerificationHolder");
        DashboardCellListener.ListenerDefaults.defaultShowStudentVerification(this, studentVerificationHolder);
    }

    @Override
    public void showOffer(@NotNull OfferDataHolder offerDataHolder) {
        Intrinsics.checkNotNullParameter(offerDataHolder, "offerDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowOffer(this, offerDataHolder);
    }

    @Override
    public void showSeason(@NotNull SeasonDataHolder seasonDataHolder) {
        Intrinsics.checkNotNullParameter(seasonDataHolder, "seasonDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowSeason(this, seasonDataHolder);
    }

    @Override
    public void showReferral(@NotNull ReferralDataHolder referralCampaignDataHolder) {
        Intrinsics.checkNotNullParameter(referralCampaignDataHolder, "referralCampaignDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowReferral(this, referralCampaignDataHolder);
    }

    @Override
    public void showMenu(@NotNull MenuDataHolder menuDataHolder) {
        Intrinsics.checkNotNullParameter(menuDataHolder, "menuDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowMenu(this, menuDataHolder);
    }

    /**
     * Pushes an ActionEvent onto the view event subject; its handler runs the lambda against a
     * RetailerEvents receiver.
     */
    public void sendRetailerRequest() {
        eventsInterface.getViewEventSubject().onNext(new ActionEvent((Function1<RetailerEvents, Unit>) retailerEvents -> {
            Intrinsics.checkNotNullParameter(retailerEvents, "$receiver");
            // Reads the field when the lambda runs, not when it is built, so a showReward call in
            // between changes the id that is sent.
            retailerEvents.onPositionSelected(retailerId);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void showStampCard(@NotNull StampCardDataHolder stampCardDataHolder) {
        Intrinsics.checkNotNullParameter(stampCardDataHolder, "stampCardDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowStampCard(this, stampCardDataHolder);
    }

    @Override
    public void showTicket(@NotNull TicketDataHolder ticketDataHolder) {
        Intrinsics.checkNotNullParameter(ticketDataHolder, "ticketDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowTicket(this, ticketDataHolder);
    }

    @Override
    public void showRetailerSpace(@NotNull DiscountDataHolder retailerSpaceDataHolder) {
        Intrinsics.checkNotNullParameter(retailerSpaceDataHolder, "retailerSpaceDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowRetailerSpace(this, retailerSpaceDataHolder);
    }

}
