package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

public final class ChallengesLifecycleFactory implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
    /**
     * Static entry that takes the module and activity and returns the same object the module
     * provided.
     */
    public static h.b.l_2<LifecycleEvent> provideLifecycle(
            ChallengesModule module, ChallengesActivity activity) {
        h.b.l_2<LifecycleEvent> lifecycle = module.provideLifecycle(activity);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }
}
