/*
 * Shows a season's rewards sorted by points together with a progress value, or an all-claimed
 * state. claimReward sends the claim and, on success, reloads the season through loadSeason, whose
 * result goes to onSeasonLoaded. The list and progress are therefore rebuilt from fresh data after
 * each claim. loadVoucher watches one voucher separately. Failures of the claim or of the season
 * reload call the view's argument-free showError, and every Disposable is added to the list from
 * getSubscriptions.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.ClaimedReward;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;
import com.norrarex.norrarex.feed.seasons.ChallengesInteractor;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public final class SeasonRewardsPresenterImpl extends BasePresenter implements SeasonRewardsPresenter {
    private final ChallengesInteractor interactor;
    private final Observable<LifecycleEvent> lifecycle;
    private final SeasonRewardsView view;
    private final VoucherRepository vouchersInteractor;

    @Inject
    public SeasonRewardsPresenterImpl(SeasonRewardsView view, Observable<LifecycleEvent> lifecycle, ChallengesInteractor interactor, VoucherRepository vouchersInteractor) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
        this.vouchersInteractor = vouchersInteractor;
    }

    /**
     * getSeason takes the challenge id before the season id, the reverse of this method's
     * parameters. A null season is skipped, so the view keeps its current content.
     */
    private final void loadSeason(String seasonId, int challengeId) {
        Disposable subscribe = RxUtils.bindToLifecycleAndView(this.interactor.getSeason(challengeId, seasonId), getLifecycle(), getView()).subscribe(new Consumer<Season>() {
            @Override
            public final void accept(Season season) {
                if (season != null) {
                    SeasonRewardsPresenterImpl.this.onSeasonLoaded(season);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                SeasonRewardsPresenterImpl.this.getView().showError();
            }
        });
        List<Disposable> subscriptions = getSubscriptions();
        subscriptions.add(subscribe);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public SeasonRewardsView getView() {
        return this.view;
    }

    @Override
    public void claimReward(String rewardId, final String seasonId, final int challengeId) {
        Disposable subscribe = RxUtils.bindToLifecycleAndView(this.interactor.getSeasonReward(rewardId, seasonId, challengeId), getLifecycle(), getView()).subscribe(new Consumer<DataClaimSeasonReward>() {
            @Override
            public final void accept(DataClaimSeasonReward reward) {
                // The claim response is not read; only the season is fetched again. seasonId and
                // challengeId are final so this inner class can capture them.
                SeasonRewardsPresenterImpl.this.loadSeason(seasonId, challengeId);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                SeasonRewardsPresenterImpl.this.getView().showError();
            }
        });
        List<Disposable> subscriptions = getSubscriptions();
        subscriptions.add(subscribe);
    }

    @Override
    public void loadVoucher(int voucherId) {
        // Only the lifecycle is passed to RxUtils. Each non-null voucher emitted is shown, and
        // errors are dropped by VoucherErrorIgnorer.
        Disposable subscribe = RxUtils.bindToLifecycle(this.vouchersInteractor.watchVoucher(voucherId), getLifecycle()).subscribe(new Consumer<Voucher>() {
            @Override
            public final void accept(Voucher voucher) {
                if (voucher != null) {
                    SeasonRewardsPresenterImpl.this.getView().showVoucher(voucher);
                }
            }
        }, VoucherErrorIgnorer.INSTANCE);
        List<Disposable> subscriptions = getSubscriptions();
        subscriptions.add(subscribe);
    }

    @Override
    public void onSeasonLoaded(Season season) {
        List<SeasonReward> rewards = season.getRewards();
        boolean isCollection = rewards instanceof Collection;
        int claimedCount = 0;
        if (!isCollection || !rewards.isEmpty()) {
            for (SeasonReward reward : rewards) {
                // Counts claimed rewards, guarding against counter overflow.
                if (reward.isClaimed() && ++claimedCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // An empty reward list also takes this branch, since 0 claimed equals size 0. Example: 4
        // rewards with 4 claimed shows the all-claimed state and skips sorting.
        if (claimedCount == season.getRewards().size()) {
            getView().showAllClaimed();
            return;
        }
        // sortedWith returns a new list in ascending points order and leaves the season's own list
        // as it was.
        List<SeasonReward> sortedRewards = CollectionsKt.sortedWith(season.getRewards(), new PointsComparator<SeasonReward>());
        getView().showRewardList();
        // Progress is computed on the sorted list, but the counts it uses do not depend on order.
        getView().showRewards(sortedRewards, calculateProgress(sortedRewards));
    }

    /**
     * Returns 1 plus twice the number of rewards that are claimed but not yet redeemed
     * (or twice all claimed rewards when none has been redeemed).
     */
    public int calculateProgress(List<SeasonReward> rewards) {
        // The first pass collects rewards that are claimed and carry a non-null redeemedAt; a
        // claimed reward with null data is not counted as redeemed.
        Collection<Object> redeemedRewards = new ArrayList<>();
        for (Object next : rewards) {
            SeasonReward seasonReward = (SeasonReward) next;
            if (seasonReward.isClaimed()) {
                ClaimedReward data = seasonReward.getData();
                if (data != null && data.getRedeemedAt() != null) {
                    redeemedRewards.add(next);
                }
            }
        }
        int redeemedCount = ((List) redeemedRewards).size();
        // The second pass counts every claimed reward, redeemed or not, so claimedCount is never
        // less than redeemedCount.
        Collection<Object> claimedRewards = new ArrayList<>();
        for (Object next : rewards) {
            if (((SeasonReward) next).isClaimed()) {
                claimedRewards.add(next);
            }
        }
        int claimedCount = ((List) claimedRewards).size();
        // Examples: 3 claimed with 1 redeemed gives 2 * 2 + 1 = 5; 2 claimed with none redeemed
        // gives 5; none claimed gives 1; 2 claimed with both redeemed drops claimedCount to 0 and
        // gives 1.
        if (redeemedCount > 0) {
            claimedCount -= redeemedCount;
        } else if (claimedCount <= 0) {
            return 1;
        }
        return (claimedCount * 2) + 1;
    }
}
