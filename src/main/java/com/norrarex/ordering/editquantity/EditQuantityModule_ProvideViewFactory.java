/*
 * Returns the fragment as the view through the module, and throws a NullPointerException if the
 * module yields null.
 */
package com.norrarex.ordering.editquantity;

public final class EditQuantityModule_ProvideViewFactory {

    public static EditQuantityView provideView(EditQuantityModule module, EditQuantityFragment fragment) {
        EditQuantityView provideView = module.provideView(fragment);
        dagger.internal.Preconditions.checkNotNull(provideView);
        return provideView;
    }
}
