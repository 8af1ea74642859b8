/*
 * Members injector for MenuSelectorBottomSheetFragment that has no providers. injectMembers reads
 * each field from the instance and writes it back through the static setters, so the fields keep
 * the values they already held.
 */
package com.norrarex.ordering.ui;

import dagger.MembersInjector;

public final class MenuSelectorBottomSheetFragmentInjector implements MembersInjector<MenuSelectorBottomSheetFragment> {
    @Override
    public void injectMembers(MenuSelectorBottomSheetFragment instance){
        injectMenuSelectorView(instance, instance.menuSelectorView);
        injectOrderingActivityInterface(instance, instance.orderingActivityInterface);
    }

    /**
     * Assigns the public field directly; it can be called alone.
     */
    public static void injectMenuSelectorView(MenuSelectorBottomSheetFragment instance, MenuSelectorView menuSelectorView){
        instance.menuSelectorView = menuSelectorView;
    }

    public static void injectOrderingActivityInterface(MenuSelectorBottomSheetFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }
}
