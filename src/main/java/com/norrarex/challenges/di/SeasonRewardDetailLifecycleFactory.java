package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

public final class SeasonRewardDetailLifecycleFactory implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
    /**
     * Returns the same lifecycle object the module provided for the given detail activity.
     */
    public static h.b.l_2<LifecycleEvent> provideLifecycle(SeasonRewardDetailModule module, SeasonRewardDetailActivity activity) {
        h.b.l_2<LifecycleEvent> lifecycle = module.provideLifecycle(activity);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }
}
