/*
 * Builds SettingsFragment2's graph: the fragment is both the SettingsView and the source of the
 * lifecycle Observable. The Bindings interface maps LinkCardAnalytics and SettingsPresenter to
 * their implementations.
 */
package com.norrarex.norrarex.linkcard.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.linkcard.LinkCardAnalyticsImpl;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.norrarex.norrarex.settings.presenter.LinkCardAnalytics;
import com.norrarex.norrarex.settings.presenter.SettingsPresenter;
import com.norrarex.norrarex.settings.presenter.SettingsPresenterImpl;
import com.norrarex.norrarex.settings.presenter.SettingsView;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Observable;

@dagger.Module(
        includes = LinkCardModule.Bindings.class
)
public final class LinkCardModule {
    @Provides
    public final SettingsView provideView(SettingsFragment2 fragment) {
        return fragment;
    }

    @Provides
    public final Observable<LifecycleEvent> provideLifecycle(SettingsFragment2 fragment) {
        // Returns the fragment's own stream, so subscribers see that fragment's lifecycle events.
        return fragment.getLifecycleEvents();
    }

    @dagger.Module
    public interface Bindings {
        /**
         * Each request for LinkCardAnalytics gets LinkCardAnalyticsImpl with its tracker and
         * strings injected.
         */
        @Binds
        LinkCardAnalytics bindAnalytics(LinkCardAnalyticsImpl analytics);

        @Binds
        SettingsPresenter bindPresenter(SettingsPresenterImpl presenter);
    }
}
