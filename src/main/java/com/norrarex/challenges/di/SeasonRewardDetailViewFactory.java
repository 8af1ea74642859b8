/*
 * Calls SeasonRewardDetailModule.provideView and returns the view, in the static form that
 * Dagger's generated factories use.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.season.RewardView;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;

public abstract class SeasonRewardDetailViewFactory implements dagger.internal.Factory<RewardView> {
    public static RewardView provideView(SeasonRewardDetailModule module, SeasonRewardDetailActivity activity) {
        RewardView view = module.provideView(activity);
        // Fails with NullPointerException if the module returned null.
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}
