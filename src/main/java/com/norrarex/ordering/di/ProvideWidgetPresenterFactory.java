/*
 * Static provision helper that builds the error handler through OrderingWidgetModule.
 * Preconditions.checkNotNull throws a NullPointerException if the handler is null.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.error.ErrorHandler;
import com.norrarex.ordering.ui.PaymentErrorDialogFragment;

import dagger.internal.Preconditions;

public final class ProvideWidgetPresenterFactory implements Factory<ErrorHandler> {
    public static ErrorHandler provideWidgetPresenter(OrderingWidgetModule module, PaymentErrorDialogFragment fragment) {
        ErrorHandler presenter = module.provideWidgetPresenter(fragment);
        // Guards against a null handler from the module.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
