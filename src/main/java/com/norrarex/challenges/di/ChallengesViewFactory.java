/*
 * Calls ChallengesModule.provideChallengesView and returns the result, in the static form that
 * Dagger's generated factories use.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.season.ChallengeView;
import com.norrarex.challenges.ui.ChallengesActivity;

public abstract class ChallengesViewFactory implements dagger.internal.Factory<ChallengeView> {
    public static ChallengeView provideChallengesView(ChallengesModule module, ChallengesActivity activity) {
        ChallengeView view = module.provideChallengesView(activity);
        // Fails with NullPointerException if the module returned null.
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}
