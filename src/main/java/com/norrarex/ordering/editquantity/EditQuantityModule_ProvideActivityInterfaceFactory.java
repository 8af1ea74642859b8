/*
 * Calls the module's activity-interface provider and returns its result. Dagger's
 * Preconditions.checkNotNull turns a null result into a NullPointerException instead of passing it
 * on to the fragment.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

public final class EditQuantityModule_ProvideActivityInterfaceFactory {

    public static OrderingActivityInterface provideActivityInterface(EditQuantityModule module, OrderingActivity activity) {
        OrderingActivityInterface provideActivityInterface = module.provideActivityInterface(activity);
        dagger.internal.Preconditions.checkNotNull(provideActivityInterface);
        return provideActivityInterface;
    }
}
