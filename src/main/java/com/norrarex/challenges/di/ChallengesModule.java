/*
 * Supplies the ChallengesActivity subcomponent: the activity's lifecycle event stream, the
 * activity itself as ChallengeView, and ChallengePresenterImpl as ChallengePresenter.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.season.ChallengePresenter;
import com.norrarex.challenges.season.ChallengePresenterImpl;
import com.norrarex.challenges.season.ChallengeView;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {ChallengesModule.ChallengesBindingModule.class})
public final class ChallengesModule {

    // Unscoped, so each request calls getLifecycleEvents on the activity again.
    @Provides
    public io.reactivex.Observable<LifecycleEvent> provideLifecycle(ChallengesActivity activity) {
        return activity.getLifecycleEvents();
    }

    @Provides
    public ChallengeView provideChallengesView(ChallengesActivity activity) {
        return activity;
    }

    @Module
    public interface ChallengesBindingModule {
        @Binds
        ChallengePresenter bindChallengesView(ChallengePresenterImpl view);
    }
}
