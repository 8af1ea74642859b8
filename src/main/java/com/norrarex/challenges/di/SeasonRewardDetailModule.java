/*
 * Supplies the SeasonRewardDetailActivity subcomponent: the activity's lifecycle event stream, the
 * activity itself as RewardView, and RewardPresenterImpl as RewardPresenter.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.season.RewardPresenter;
import com.norrarex.challenges.season.RewardPresenterImpl;
import com.norrarex.challenges.season.RewardView;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {SeasonRewardDetailModule.SeasonRewardDetailBindings.class})
public final class SeasonRewardDetailModule {

    // Unscoped, so each request asks the activity for its lifecycle events again.
    @Provides
    public io.reactivex.Observable<LifecycleEvent> provideLifecycle(SeasonRewardDetailActivity activity) {
        return activity.getLifecycleEvents();
    }

    // Returns the same activity instance that the subcomponent factory bound.
    @Provides
    public RewardView provideView(SeasonRewardDetailActivity activity) {
        return activity;
    }

    @Module
    public interface SeasonRewardDetailBindings {
        @Binds
        RewardPresenter bindView(RewardPresenterImpl view);
    }
}
