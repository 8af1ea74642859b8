package com.norrarex.ordering.di;

import com.norrarex.ordering.error.ErrorHandler;
import com.norrarex.ordering.error.ErrorPresenter;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.ui.PaymentErrorDialogFragment;

import dagger.Module;
import dagger.Provides;

import kotlin.a0.d.k_2;

@Module
public final class OrderingWidgetModule {
    @Provides
    public final OrderingActivityInterface provideNavigator(OrderingActivity orderingActivity) {
        k_2.f(orderingActivity, "activity");
        return orderingActivity;
    }

    @Provides
    public final ErrorHandler provideWidgetPresenter(PaymentErrorDialogFragment paymentErrorDialogFragment) {
        k_2.f(paymentErrorDialogFragment, "fragment");
        return new ErrorPresenter(paymentErrorDialogFragment, paymentErrorDialogFragment.getLifecycleObservable());
    }
}
