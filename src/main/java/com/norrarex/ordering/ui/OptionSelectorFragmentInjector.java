/*
 * Members injector for MenuItemDetailFragment that has no providers. injectMembers passes each of
 * the three fields back to its own static setter, so the values stay as they were. The setters
 * write menuItemFragmentInterface, orderingActivityInterface and presenter directly and can be
 * used one at a time.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.options.MenuItemOptionsView;

import dagger.MembersInjector;

public final class OptionSelectorFragmentInjector implements MembersInjector<MenuItemDetailFragment> {
    @Override
    public void injectMembers(MenuItemDetailFragment instance){
        injectListener(instance, instance.menuItemFragmentInterface);
        injectOrderingActivityInterface(instance, instance.orderingActivityInterface);
        injectPresenter(instance, instance.presenter);
    }

    /**
     * Despite the name, this writes menuItemFragmentInterface, typed OptionSelectionListener.
     */
    public static void injectListener(MenuItemDetailFragment instance, OptionSelectionListener menuItemFragmentInterface){
        instance.menuItemFragmentInterface = menuItemFragmentInterface;
    }

    public static void injectOrderingActivityInterface(MenuItemDetailFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }

    /**
     * Writes presenter, typed MenuItemOptionsView.
     */
    public static void injectPresenter(MenuItemDetailFragment instance, MenuItemOptionsView presenter){
        instance.presenter = presenter;
    }
}
