/*
 * Calls ChallengesModule.provideLifecycle for one activity and returns the stream, in the static
 * form that Dagger's generated factories use.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

public abstract class ChallengesLifecycleFactory implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
    public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(
            ChallengesModule module, ChallengesActivity activity) {
        io.reactivex.Observable<LifecycleEvent> lifecycle = module.provideLifecycle(activity);
        // Throws NullPointerException when the activity gives no stream, so null never enters the
        // graph.
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }
}
