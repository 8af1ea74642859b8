/*
 * Supplies the bindings for the fragment's subcomponent: the presenter and interactor interfaces
 * map to their Impl classes. The fragment itself becomes the StampCardView2, and its lifecycle
 * stream is exposed under a name.
 */
package com.norrarex.norrarex.homebackground;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Named;

@dagger.Module(includes = {HomeBackgroundFragmentModule.Bindings.class})
public final class HomeBackgroundFragmentModule {
    @dagger.Module
    public interface Bindings {
        @Binds
        HomeBackgroundPresenter bindPresenter(HomeBackgroundPresenterImpl homeBackgroundPresenterImpl);

        @Binds
        HomeBackgroundInteractor bindInteractor(HomeBackgroundInteractorImpl homeBackgroundInteractorImpl);
    }

    // The string must exactly match the @Named qualifier on HomeBackgroundPresenterImpl's
    // constructor, or Dagger cannot resolve the lifecycle stream.
    @Named("homeFeedBackgroundlifecycle")
    @Provides
    public final Observable<LifecycleEvent> provideLifecycle(HomeBackgroundFragment homeBackgroundFragment) {
        return homeBackgroundFragment.getLifecycleEvents();
    }

    @Provides
    public final StampCardView2 provideView(HomeBackgroundFragment homeBackgroundFragment) {
        return homeBackgroundFragment;
    }
}
