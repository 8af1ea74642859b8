package com.norrarex.norrarex.friends.di;

import com.norrarex.norrarex.friends.presentation.FriendsSettingsView;
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment;

import dagger.internal.Preconditions;

public final class FriendsSettingsModule_ProvideViewFactory implements dagger.internal.Factory<FriendsSettingsView> {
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
