/*
 * Loads a season by id, renders it either as a season or as an empty state, and then looks up
 * content flags to pick an onboarding flag. loadSeason feeds its result into showSeason, and
 * showSeason always ends by calling loadContentFlags, so a flag lookup follows every shown season
 * whether or not it had content. The chosen flag's id is kept in selectedFlagId, and
 * reloadSelectedFlag later uses it to fetch that flag again. Each subscription's Disposable is
 * added to the list from getSubscriptions.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.feed.seasons.ChallengesInteractor;
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.context.ContentFlagKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public final class ChallengePresenterImpl extends BasePresenter implements ChallengePresenter {
    private final ChallengesInteractor challengesInteractor;
    private final ContentFlagInteractor contentFlagInteractor;
    private final Observable<LifecycleEvent> lifecycle;
    /**
     * Id of the chosen content flag, or -1 while none has been selected; only selectFlag writes it
     * after construction.
     */
    private long selectedFlagId;
    private final ChallengeView view;

    @Inject
    public ChallengePresenterImpl(ChallengeView view, Observable<LifecycleEvent> lifecycle, ChallengesInteractor challengesInteractor, ContentFlagInteractor contentFlagInteractor) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.challengesInteractor = challengesInteractor;
        this.contentFlagInteractor = contentFlagInteractor;
        this.selectedFlagId = -1;
    }

    /**
     * True when the season has no rewards or no groups; for example, 3 rewards and 0 groups counts
     * as empty. Both lists must be non-null.
     */
    private final boolean isSeasonEmpty(Season season) {
        return season.getRewards().isEmpty() || season.getGroups().isEmpty();
    }

    /**
     * Stores the flag id for reloadSelectedFlag, then tells the view that a flag is selected.
     */
    private final void selectFlag(ContentFlag contentFlag) {
        this.selectedFlagId = contentFlag.getId();
        getView().showContentFlagSelected();
    }

    @Override
    public void reloadSelectedFlag() {
        // Until loadContentFlags has selected a flag the id is still -1, and no request is made.
        if (this.selectedFlagId != -1) {
            // Refreshes the selected flag; the result and any error are ignored.
            RxUtils.bindToLifecycleAndView(this.contentFlagInteractor.getContentFlagsById(this.selectedFlagId), getLifecycle(), getView())
                    .subscribe(ContentFlagListIgnorer.INSTANCE, ChallengeErrorIgnorer.INSTANCE);
        }
    }

    @Override
    public void loadSeason(int id) {
        // The season goes to showSeason, and a failure's message, which Throwable may give as
        // null, goes to the view's showError.
        Disposable subscribe = RxUtils.bindToLifecycleAndView(this.challengesInteractor.findSeasonByRetailer(id), getLifecycle(), getView()).subscribe(new Consumer<Season>() {
            @Override
            public final void accept(Season season) {
                ChallengePresenterImpl.this.showSeason(season);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                ChallengePresenterImpl.this.getView().showError(error.getMessage());
            }
        });
        List<Disposable> subscriptions = getSubscriptions();
        subscriptions.add(subscribe);
    }

    public void loadContentFlags() {
        // Unlike loadSeason, only the lifecycle is passed to RxUtils. Any error is dropped by
        // ErrorIgnorer, so a failed lookup leaves selectedFlagId unchanged.
        Disposable subscribe = RxUtils.bindToLifecycle(this.contentFlagInteractor.getContentFlags(true), getLifecycle()).subscribe(new Consumer<List<ContentFlag>>() {
            @Override
            public final void accept(List<ContentFlag> list) {
                // Selects the first flag that qualifies, if any.
                ContentFlag selectedFlag = null;
                for (ContentFlag flag : list) {
                    if (ContentFlagKt.isChallengesOnboarding(flag)) {
                        selectedFlag = flag;
                        break;
                    }
                }
                // When no flag qualifies, any earlier selection stays in selectedFlagId.
                if (selectedFlag != null) {
                    ChallengePresenterImpl.this.selectFlag(selectedFlag);
                }
            }
        }, ErrorIgnorer.INSTANCE);
        List<Disposable> subscriptions = getSubscriptions();
        subscriptions.add(subscribe);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public ChallengeView getView() {
        return this.view;
    }

    @Override
    public void showSeason(Season season) {
        // The null check runs first, so isSeasonEmpty is never called with null.
        if (season == null || isSeasonEmpty(season)) {
            getView().showEmpty();
        } else {
            getView().showSeason(season);
        }
        // Runs in both branches, so content flags are loaded even for a null or empty season.
        loadContentFlags();
    }
}
