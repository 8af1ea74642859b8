package com.norrarex.ordering.ui;

import com.norrarex.ordering.menu2.OrderingMenuView;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.MembersInjector;

/**
 * Sets MenuFragment's injected fields. Setter names do not follow the names of the fields they
 * write.
 */
public final class ItemSelectorFragmentInjector implements MembersInjector<MenuFragment> {
    @Override
    public void injectMembers(MenuFragment instance){
        injectItemRepository(instance, instance.appConfigService);
        injectOrderingActivityInterface(instance, instance.orderingActivityInterface);
        injectPresenter(instance, instance.presenter);
    }

    /**
     * Writes the AppConfigService into appConfigService.
     */
    public static void injectItemRepository(MenuFragment instance, AppConfigService appConfigService){
        instance.appConfigService = appConfigService;
    }

    public static void injectOrderingActivityInterface(MenuFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }

    /**
     * Writes an OrderingMenuView into the presenter field.
     */
    public static void injectPresenter(MenuFragment instance, OrderingMenuView presenter){
        instance.presenter = presenter;
    }
}
