/*
 * Sets the fragment's two @Inject fields, taking a fresh value from each provider on every
 * injectMembers call.
 */
package com.norrarex.norrarex.homebackground;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class HomeBackgroundFragment_MembersInjector implements MembersInjector<HomeBackgroundFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    private final Provider<HomeBackgroundPresenter> presenterProvider;

    public HomeBackgroundFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<HomeBackgroundPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HomeBackgroundFragment instance) {
        // The two fields do not depend on each other, so their order is free. The static setters
        // let other generated code assign a single field directly.
        setInjector(instance, injectorProvider.get());
        setPresenter(instance, presenterProvider.get());
    }

    public static void setInjector(HomeBackgroundFragment fragment, DispatchingAndroidInjector<Object> injector) {
        fragment.injector = injector;
    }

    public static void setPresenter(HomeBackgroundFragment fragment, HomeBackgroundPresenter presenter) {
        fragment.presenter = presenter;
    }
}
