/*
 * Calls SeasonRewardDetailModule.provideLifecycle for one activity and returns the stream, in the
 * static form that Dagger's generated factories use.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

public abstract class SeasonRewardDetailLifecycleFactory implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
    public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(SeasonRewardDetailModule module, SeasonRewardDetailActivity activity) {
        io.reactivex.Observable<LifecycleEvent> lifecycle = module.provideLifecycle(activity);
        // Throws NullPointerException if the activity gives no stream, so null never enters the
        // graph.
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }
}
