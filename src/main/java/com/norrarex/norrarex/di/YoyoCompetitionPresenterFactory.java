/*
 * Passes the lifecycle source, view, competition interactor, network gate and feed filter to
 * YoyoCompetitionModule to get a CompetitionsPresenter, throwing a NullPointerException if the
 * module returns null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.competitions.CompetitionsPresenter;
import com.norrarex.norrarex.competitions.CompetitionsView;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;
import com.norrarex.norrarex.feed.rewards.CompetitionInteractor;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

public abstract class YoyoCompetitionPresenterFactory implements dagger.internal.Factory<CompetitionsPresenter> {
  public static CompetitionsPresenter providePresenter(YoyoCompetitionModule instance,
      LifecycleEventSource provider, CompetitionsView view,
      CompetitionInteractor entryInteractor, NetworkGate networkServiceInterface,
      ActivityFeedFilter activityInteractor) {
    // Arguments follow the module method's own order; the module, not this call, swaps filter and
    // gate for the presenter constructor.
    CompetitionsPresenter presenter = instance.providePresenter(provider, view, entryInteractor, networkServiceInterface, activityInteractor);
    dagger.internal.Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
