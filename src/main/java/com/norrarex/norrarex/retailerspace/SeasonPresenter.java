/*
 * Dashboard cell listener that handles season data itself and sends every other show call to the
 * shared defaults. showSeason displays the season and sorts its rewards by points, then counts the
 * rewards the season total already reaches. If all are reached it reports that; otherwise it
 * reports the points still missing and the percent progress from the last reached reward to the
 * next. It then keeps only challenge groups that are current by date. It reports completion when
 * none are left or all are finished, and otherwise shows the open groups.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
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
import com.norrarex.norrarex.retailer.callbacks.SeasonCallbacks;
import com.norrarex.norrarex.utils.UiUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonPresenter implements DashboardCellListener {
    private final SeasonCallbacks view;
    private final EventsInterface eventsInterface;

    public SeasonPresenter(@NotNull SeasonCallbacks view, @NotNull EventsInterface mvpView) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(mvpView, "mvpView");
        this.view = view;
        this.eventsInterface = mvpView;
    }

    @Override
    public void showOutlet(@NotNull OutletDataHolder outletDataHolder) {
        Intrinsics.checkNotNullParameter(outletDataHolder, "outletDataHolder");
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
        DashboardCellListener.ListenerDefaults.defaultShowReward(this, rewardDataHolder);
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
        view.showSeason(seasonDataHolder.getSeason(), seasonDataHolder.getRetailerName());
        // Ascending order makes the reached rewards a prefix of the list, which the index lookups
        // below depend on.
        List sortedPointRewards = CollectionsKt.sortedWith(seasonDataHolder.getSeason().getRewards(), new SeasonRewardComparator());

        ArrayList rewardsReached = new ArrayList();

        for (Object element : sortedPointRewards) {
            SeasonReward reward = (SeasonReward) element;
            // A reward counts as reached when its points are at most the total; a total of 150
            // reaches rewards at 50 and 100 but not 300.
            boolean isReached = reward.getPoints() <= seasonDataHolder.getSeason().getTotalPoints();
            if (isReached) {
                rewardsReached.add(element);
            }
        }

        // Also true for a season with no rewards, since both sizes are 0.
        if (rewardsReached.size() == sortedPointRewards.size()) {
            view.onLoading();
        } else {
            // The index equal to the reached count is the first unreached reward; with rewards 50,
            // 100 and 300 and a total of 150 this is 300, so onProgress gets 150.
            SeasonReward nextPointReward = (SeasonReward) sortedPointRewards.get(rewardsReached.size());
            view.onProgress(nextPointReward.getPoints() - seasonDataHolder.getSeason().getTotalPoints());
            // The lower bound is the highest reached reward, or 0 when none is reached; in the
            // example it is 100, giving updateProgress(100, 300, 150).
            int previousPoint = rewardsReached.size() > 0 ? ((SeasonReward) sortedPointRewards.get(rewardsReached.size() - 1)).getPoints() : 0;
            updateProgress(previousPoint, nextPointReward.getPoints(), seasonDataHolder.getSeason().getTotalPoints());
        }

        updateSeasonState(seasonDataHolder.getSeason());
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

    // Progress in percent of the way from min to max.
    private final void updateProgress(int min, int max, int progress) {
        // Integer division truncates: (150 - 100) * 100 / (300 - 100) = 25. When at least one
        // reward is reached, showSeason passes a max above the min, so the divisor is positive.
        int currentPoint = (progress - min) * 100 / (max - min);
        view.onSeasonSelected(currentPoint);
    }

    private final boolean isCompleted(ChallengeGroup group) {
        // A group is complete when its completed count equals its number of challenges, so a group
        // with no challenges and 0 completed counts as complete.
        return group.getChallenges().size() == group.getCompletedChallenges();
    }

    @NotNull
    public final List<ChallengeGroup> filterAvailableChallenges(@NotNull List<ChallengeGroup> groups) {
        Intrinsics.checkNotNullParameter(groups, "$this$getAvailableChallenges");

        ArrayList<ChallengeGroup> availableGroups = new ArrayList<>();

        for (ChallengeGroup group : groups) {
            // A fresh Date is built for each group, so the current time is taken per check; a
            // group is kept when UiUtils.isBetweenDates places that time between its start and
            // expiry.
            if (UiUtils.isBetweenDates(new Date(), group.getStartsAt(), group.getExpiresAt())) {
                availableGroups.add(group);
            }
        }

        return availableGroups;
    }

    private final void updateSeasonState(Season season) {
        List<ChallengeGroup> filteredChallengeGroups = filterAvailableChallenges(season.getGroups());
        int completions = 0;
        for (ChallengeGroup group : filteredChallengeGroups) {
            if (isCompleted(group)) {
                completions++;
            }
        }
        boolean isComplete = filteredChallengeGroups.size() == completions;

        // onComplete runs when no group is currently available or every available group is
        // complete; with 2 of 3 groups complete, the groups are shown instead.
        if (filteredChallengeGroups.isEmpty() || isComplete) {
            view.onComplete();
        } else {
            view.showChallengeGroups(season, filteredChallengeGroups);
        }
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
