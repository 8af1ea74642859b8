package com.norrarex.norrarex.friends.di;

import com.norrarex.norrarex.friends.presentation.FriendsSettingsView;
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment;

import dagger.a.g_2;

public final class FriendsSettingsModule_ProvideViewFactory implements dagger.a.c<FriendsSettingsView> {
    /**
     * Returns the fragment as the view, passed through g_2.e the same way as the lifecycle
     * factory.
     */
    public static FriendsSettingsView provideView(FriendsSettingsModule instance, FriendsSettingsFragment fragment) {
        FriendsSettingsView view = instance.provideView(fragment);
        g_2.e(view);
        return view;
    }

}
