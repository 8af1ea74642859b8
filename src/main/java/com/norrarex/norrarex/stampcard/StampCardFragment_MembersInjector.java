/*
 * Dagger members injector that fills the fragment's three public @Inject fields. injectMembers
 * asks each provider for a value and writes it through a static inject method, which assigns the
 * field directly. The fields are plain public fields set after construction, so they stay null
 * until injectMembers has run.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.navigation.Navigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StampCardFragment_MembersInjector implements MembersInjector<StampCardFragment> {

    private final Provider<StampCardPresenter> presenterProvider;
    private final Provider<AppConfigService> configProvider;
    private final Provider<Navigator> navigatorProvider;

    public StampCardFragment_MembersInjector(
            Provider<StampCardPresenter> presenterProvider,
            Provider<AppConfigService> configProvider,
            Provider<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(StampCardFragment fragment) {
        // Fields are assigned in the order presenter, config, navigator, and each uses its own
        // provider.
        injectPresenter(fragment, presenterProvider.get());
        injectConfig(fragment, configProvider.get());
        injectNavigator(fragment, navigatorProvider.get());
    }

    public static void injectPresenter(StampCardFragment fragment, StampCardPresenter presenter) {
        fragment.presenter = presenter;
    }
    public static void injectConfig(StampCardFragment fragment, AppConfigService config){
        fragment.config = config;
    }
    public static void injectNavigator(StampCardFragment fragment, Navigator navigator){ fragment.navigator = navigator; }
}
