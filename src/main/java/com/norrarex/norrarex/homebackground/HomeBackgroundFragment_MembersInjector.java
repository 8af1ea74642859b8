package com.norrarex.norrarex.homebackground;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class HomeBackgroundFragment_MembersInjector implements MembersInjector<HomeBackgroundFragment> {
    public static void setInjector(HomeBackgroundFragment fragment, DispatchingAndroidInjector<Object> injector) {
        fragment.injector = injector;
    }

    public static void setPresenter(HomeBackgroundFragment fragment, HomeBackgroundPresenter presenter) {
        fragment.presenter = presenter;
    }
}
