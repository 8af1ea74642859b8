/*
 * Dagger module with the bindings for a PaymentErrorDialogFragment. The activity serves as
 * navigator, and the error handler is an ErrorPresenter built from the dialog fragment and that
 * fragment's lifecycle events.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.error.ErrorHandler;
import com.norrarex.ordering.error.ErrorPresenter;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.ui.PaymentErrorDialogFragment;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class OrderingWidgetModule {
    @Provides
    public final OrderingActivityInterface provideNavigator(OrderingActivity orderingActivity) {
        Intrinsics.checkNotNullParameter(orderingActivity, "activity");
        return orderingActivity;
    }

    @Provides
    public final ErrorHandler provideWidgetPresenter(PaymentErrorDialogFragment paymentErrorDialogFragment) {
        Intrinsics.checkNotNullParameter(paymentErrorDialogFragment, "fragment");
        // The dialog is both the presenter's view and its lifecycle source, and each request
        // creates a new ErrorPresenter.
        return new ErrorPresenter(paymentErrorDialogFragment, paymentErrorDialogFragment.getLifecycleEvents());
    }
}
