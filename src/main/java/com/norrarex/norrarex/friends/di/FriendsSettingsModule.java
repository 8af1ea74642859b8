/*
 * Wires the friends-settings screen into Dagger. The nested binding module maps the presenter
 * interface to its concrete class. The two provider methods expose the fragment both as the view
 * and as the source of lifecycle events. Both providers take the same fragment, so the presenter's
 * view and its lifecycle stream come from one object.
 */
package com.norrarex.norrarex.friends.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.friends.presentation.FriendsSettingsPresenter;
import com.norrarex.norrarex.friends.presentation.FriendsSettingsPresenterImpl;
import com.norrarex.norrarex.friends.presentation.FriendsSettingsView;
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

@Module(includes = FriendsSettingsModule.PresenterBindingModule.class)
public final class FriendsSettingsModule {
    @Module
    public interface PresenterBindingModule {
        @Binds
        FriendsSettingsPresenter bindPresenter(FriendsSettingsPresenterImpl impl);
    }

    /**
     * The name qualifier must match the one on the presenter's constructor parameter, or Dagger
     * cannot tell this stream apart from other lifecycle observables.
     */
    @Provides()
    @Named("FriendsSettingsLifecycle")
    public final Observable<LifecycleEvent> provideLifecycle(FriendsSettingsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.getLifecycleEvents();
    }

    @Provides()
    public final FriendsSettingsView provideView(FriendsSettingsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment;
    }
}
