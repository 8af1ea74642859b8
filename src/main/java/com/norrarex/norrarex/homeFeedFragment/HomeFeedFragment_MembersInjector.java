/*
 * Dagger members injector that fills eight fields of a HomeFeedFragment from the providers given
 * at construction. injectMembers calls each provider's get once per injection and hands the value
 * to a static inject method, which assigns one fragment field. The static methods can also be
 * called on their own. Field names differ from the injected types, and two distinct Navigator
 * types go to different fields, so each method shows which field receives what.
 */
package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.orders.OrdersPresenter;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.RetailerViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class HomeFeedFragment_MembersInjector implements MembersInjector<HomeFeedFragment> {
    private final Provider<RetailerEvents> retailerEventsProvider;

    private final Provider<AppConfigService> appConfigServiceProvider;

    private final Provider<com.norrarex.norrarex.nav.destination.Navigator> destinationNavigatorProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<OrdersPresenter> ordersPresenterProvider;

    private final Provider<KeyValueStore> keyValueStoreProvider;

    private final Provider<RetailerViewModel> retailerViewModelProvider;

    public HomeFeedFragment_MembersInjector(Provider<RetailerEvents> retailerEventsProvider,
            Provider<AppConfigService> appConfigServiceProvider,
            Provider<com.norrarex.norrarex.nav.destination.Navigator> destinationNavigatorProvider,
            Provider<Navigator> navigatorProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<OrdersPresenter> ordersPresenterProvider, Provider<KeyValueStore> keyValueStoreProvider,
            Provider<RetailerViewModel> retailerViewModelProvider) {
        this.retailerEventsProvider = retailerEventsProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.destinationNavigatorProvider = destinationNavigatorProvider;
        this.navigatorProvider = navigatorProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.ordersPresenterProvider = ordersPresenterProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.retailerViewModelProvider = retailerViewModelProvider;
    }

    /**
     * Whether each get returns a fresh or a shared object is decided by the provider, not here.
     */
    @Override
    public void injectMembers(HomeFeedFragment instance) {
        injectRetailerEvents(instance, retailerEventsProvider.get());
        injectAppConfigService(instance, appConfigServiceProvider.get());
        injectDestinationNavigator(instance, destinationNavigatorProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectOrdersPresenter(instance, ordersPresenterProvider.get());
        injectKeyValueStore(instance, keyValueStoreProvider.get());
        injectRetailerViewModel(instance, retailerViewModelProvider.get());
    }

    public static void injectRetailerEvents(HomeFeedFragment instance, RetailerEvents retailerEvents) {
        // The retailer analytics tracker is stored as analytics.
        instance.analytics = retailerEvents;
    }

    public static void injectAppConfigService(HomeFeedFragment instance, AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }

    public static void injectDestinationNavigator(HomeFeedFragment instance, com.norrarex.norrarex.nav.destination.Navigator destinationNavigator) {
        // The nav.destination Navigator goes to appNavigator, a field separate from the
        // bottomNavigation field set below.
        instance.appNavigator = destinationNavigator;
    }

    /**
     * This is com.norrarex.norrarex.navigation.Navigator, the one imported at the top.
     */
    public static void injectNavigator(HomeFeedFragment instance, Navigator navigator) {
        // Assigned to bottomNavigation, not appNavigator.
        instance.bottomNavigation = navigator;
    }

    public static void injectAndroidInjector(HomeFeedFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        // The dispatching injector is stored in the injector field.
        instance.injector = androidInjector;
    }

    public static void injectOrdersPresenter(HomeFeedFragment instance, OrdersPresenter ordersPresenter) {
        // OrdersPresenter, bound to OrdersPresenterImpl in HomeFeedProvidesModule, is stored as
        // liveOrdersPresenter.
        instance.liveOrdersPresenter = ordersPresenter;
    }

    public static void injectKeyValueStore(HomeFeedFragment instance, KeyValueStore keyValueStore) {
        // KeyValueStore is stored as preferenceService.
        instance.preferenceService = keyValueStore;
    }

    public static void injectRetailerViewModel(HomeFeedFragment instance, RetailerViewModel retailerViewModel) {
        // RetailerViewModel, bound to RetailerContentPresenter in HomeFeedProvidesModule, is
        // stored as presenter.
        instance.presenter = retailerViewModel;
    }
}
