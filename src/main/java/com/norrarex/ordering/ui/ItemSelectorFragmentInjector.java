/*
 * Dagger members injector for MenuFragment that fills three public fields. injectMembers takes one
 * value from each provider, in the order config service, activity interface, presenter. It hands
 * each value to a static setter that assigns the field directly. Setter names do not match the
 * fields: injectItemRepository writes appConfigService.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.menu2.OrderingMenuView;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemSelectorFragmentInjector implements MembersInjector<MenuFragment> {
    private final Provider<AppConfigService> appConfigServiceProvider;
    private final Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
    private final Provider<OrderingMenuView> presenterProvider;

    public ItemSelectorFragmentInjector(Provider<AppConfigService> appConfigServiceProvider, Provider<OrderingActivityInterface> orderingActivityInterfaceProvider, Provider<OrderingMenuView> presenterProvider) {
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MenuFragment instance){
        // Each get() asks the provider again; whether the same object comes back depends on that
        // provider's binding.
        injectItemRepository(instance, appConfigServiceProvider.get());
        injectOrderingActivityInterface(instance, orderingActivityInterfaceProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes MenuFragment.appConfigService; the method name refers to no such field.
     */
    public static void injectItemRepository(MenuFragment instance, AppConfigService appConfigService){
        instance.appConfigService = appConfigService;
    }

    public static void injectOrderingActivityInterface(MenuFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }

    /**
     * Writes the presenter field, typed OrderingMenuView.
     */
    public static void injectPresenter(MenuFragment instance, OrderingMenuView presenter){
        instance.presenter = presenter;
    }
}
