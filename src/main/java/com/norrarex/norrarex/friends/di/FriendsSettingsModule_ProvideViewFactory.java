/*
 * Dagger factory that supplies the fragment as the view. get() pulls the fragment from its
 * provider and passes it to the static method, which runs the module's provider method and throws
 * if that yields null.
 */
package com.norrarex.norrarex.friends.di;

import com.norrarex.norrarex.friends.presentation.FriendsSettingsView;
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendsSettingsModule_ProvideViewFactory implements dagger.internal.Factory<FriendsSettingsView> {
    private final FriendsSettingsModule module;
    private final Provider<FriendsSettingsFragment> fragmentProvider;

    public FriendsSettingsModule_ProvideViewFactory(FriendsSettingsModule module, Provider<FriendsSettingsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public FriendsSettingsView get() {
        // The fragment is looked up again on every get(); this factory keeps no instance of its
        // own.
        return provideView(module, fragmentProvider.get());
    }

    /**
     * Returns the fragment as the view, passed through Preconditions.e the same way as the lifecycle
     * factory.
     */
    public static FriendsSettingsView provideView(FriendsSettingsModule instance, FriendsSettingsFragment fragment) {
        FriendsSettingsView view = instance.provideView(fragment);
        Preconditions.checkNotNull(view);
        return view;
    }

}
