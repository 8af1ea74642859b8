/*
 * Wires the competitions screen: YoyoCompetitionActivity serves as its LifecycleEventSource and
 * its CompetitionsView. The presenter is built from the activity's lifecycle events, that view, a
 * competition interactor, a feed filter and a network gate.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.competitions.CompetitionsPresenter;
import com.norrarex.norrarex.competitions.CompetitionsPresenterImpl;
import com.norrarex.norrarex.competitions.CompetitionsView;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;
import com.norrarex.norrarex.feed.rewards.CompetitionInteractor;
import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class YoyoCompetitionModule {

    @Provides
    public final LifecycleEventSource provideLifecycleProvider(YoyoCompetitionActivity activity) {
        return activity;
    }

    /**
     * This is the same activity object as the lifecycle source above.
     */
    @Provides
    public final CompetitionsView provideView(YoyoCompetitionActivity activity) {
        return activity;
    }

    @Provides
    public final CompetitionsPresenter providePresenter(LifecycleEventSource provider,
                                                   CompetitionsView view,
                                                   CompetitionInteractor entryInteractor,
                                                   NetworkGate networkServiceInterface,
                                                   ActivityFeedFilter activityInteractor) {
        // The constructor takes the ActivityFeedFilter before the NetworkGate, the reverse of this
        // method's parameters; keep that mapping if either signature changes.
        return new CompetitionsPresenterImpl(provider.getLifecycleEvents(), view, entryInteractor, activityInteractor, networkServiceInterface);
    }
}
