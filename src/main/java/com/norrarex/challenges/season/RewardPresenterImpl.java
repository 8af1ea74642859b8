/*
 * Renders a single season reward and claims it. showReward compares the reward's points with the
 * season's total and shows either the points still needed with a locked state, or the claimable
 * state with days to expiry. claimReward sends the claim and refetches vouchers and seasons, then
 * hands the claimed reward's id to loadVoucher. loadVoucher watches that voucher and shows each
 * non-null value. Every subscription's Disposable goes into the list from getSubscriptions.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;
import com.norrarex.norrarex.feed.seasons.ChallengesInteractor;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public final class RewardPresenterImpl extends BasePresenter implements RewardPresenter {
    private final ChallengesInteractor interactor;
    private final Observable<LifecycleEvent> lifecycle;
    private final RewardView view;
    private final VoucherRepository voucherInteractor;

    @Inject
    public RewardPresenterImpl(RewardView view, Observable<LifecycleEvent> lifecycle, ChallengesInteractor interactor, VoucherRepository voucherInteractor) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
        this.voucherInteractor = voucherInteractor;
    }

    /**
     * Shows the voucher again each time watchVoucher emits; null values are skipped and errors are
     * dropped. Each call adds a new subscription.
     */
    private final void loadVoucher(int voucherId) {
        Disposable subscribe = RxUtils.bindToLifecycle(this.voucherInteractor.watchVoucher(voucherId), getLifecycle()).subscribe(new Consumer<Voucher>() {
            @Override
            public final void accept(Voucher voucher) {
                if (voucher != null) {
                    RewardPresenterImpl.this.getView().showVoucher(voucher);
                }
            }
        }, RewardErrorIgnorer.INSTANCE);
        List<Disposable> subscriptions = getSubscriptions();
        subscriptions.add(subscribe);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public RewardView getView() {
        return this.view;
    }

    @Override
    public void claimReward(String rewardId, String seasonId, int challengeId) {
        // The claim's voucher is looked up in the cached vouchers, and the season is shown from the
        // cached seasons, so both are fetched again first.
        Observable<DataClaimSeasonReward> claim = this.interactor.getSeasonReward(rewardId, seasonId, challengeId)
                .flatMap(reward -> Observable.zip(this.voucherInteractor.getVouchers(false), this.interactor.getRetailerSeasons(challengeId),
                        (vouchers, season) -> reward).take(1));
        // In the chain above, zip pairs the first voucher list with the first season result, and
        // its lambda returns the claim result, discarding both. take(1) stops after that one
        // pairing. A failure in the claim or in either refetch reaches the error consumer below.
        Disposable subscribe = RxUtils.bindToLifecycleAndView(claim, getLifecycle(), getView()).subscribe(new Consumer<DataClaimSeasonReward>() {
            @Override
            public final void accept(DataClaimSeasonReward reward) {
                // The reward id is a String parsed to an int for watchVoucher; a non-numeric id
                // throws NumberFormatException.
                RewardPresenterImpl.this.loadVoucher(Integer.parseInt(reward.getReward().getId()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // RewardView extends ErrorView, so the showError that takes a Throwable applies
                // here.
                ErrorView errorView = RewardPresenterImpl.this.getView();
                errorView.showError(error);
            }
        });
        List<Disposable> subscriptions = getSubscriptions();
        subscriptions.add(subscribe);
    }

    @Override
    public void showReward(SeasonReward seasonReward, Season season) {
        getView().showRewardName(seasonReward.getName());
        getView().showRewardImage(seasonReward.getImage());
        getView().showRewardTerms(seasonReward.getTerms());
        Date date = null;
        // Equal points count as claimable. Example: a 500-point reward against 320 season points
        // shows 180 needed and returns early, skipping the claimable and expiry steps.
        if (seasonReward.getPoints() > season.getTotalPoints()) {
            getView().showPointsNeeded(seasonReward.getPoints() - season.getTotalPoints());
            getView().showInsufficientPoints();
            getView().showRewardLocked();
            return;
        }
        getView().showClaimable(seasonReward);
        // Expiry days are shown only when the season has an expiry date, counted by
        // daysBetweenDates from the current time to that date.
        Date expiresAt = season.getExpiresAt();
        if (expiresAt != null) {
            date = new Date();
        }
        if (date != null) {
            getView().showExpiryDays(DateUtilsKt.daysBetweenDates(date, expiresAt));
        }
    }
}
