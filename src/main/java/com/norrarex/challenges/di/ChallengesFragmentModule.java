/*
 * Supplies SeasonFragment's subcomponent: the injected fragment serves as ChallengeBaseView, and
 * ChallengeBasePresenter resolves to ChallengeBasePresenterImpl.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.season.ChallengeBasePresenter;
import com.norrarex.challenges.season.ChallengeBasePresenterImpl;
import com.norrarex.challenges.season.ChallengeBaseView;
import com.norrarex.challenges.ui.SeasonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {ChallengesFragmentModule.ChallengesFragmentBindings.class})
public final class ChallengesFragmentModule {

    @Provides
    public ChallengeBaseView provideFragment(SeasonFragment fragment) {
        return fragment;
    }

    @Module
    public interface ChallengesFragmentBindings {
        @Binds
        ChallengeBasePresenter bindFragment(ChallengeBasePresenterImpl fragment);
    }
}
