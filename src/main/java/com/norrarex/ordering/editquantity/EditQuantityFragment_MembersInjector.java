/*
 * Static helpers that assign the fragment's two injected public fields directly, one helper per
 * field, with no checks on the values.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.ordering.ui.OrderingActivityInterface;

public final class EditQuantityFragment_MembersInjector {

    public static void injectPresenter(EditQuantityFragment instance, EditQuantityPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectOrderingActivityInterface(EditQuantityFragment instance, OrderingActivityInterface orderingActivityInterface) {
        instance.orderingActivityInterface = orderingActivityInterface;
    }
}
