/*
 * Members injector for PaymentErrorDialogFragment. It takes the activity interface and then the
 * ErrorHandler from their providers and assigns both public fields through static setters. Both
 * fields must be set before the fragment's onViewCreated, which throws if presenter is still null.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.error.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentErrorDialogFragmentInjector implements MembersInjector<PaymentErrorDialogFragment> {
    private final Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
    private final Provider<ErrorHandler> presenterProvider;

    public PaymentErrorDialogFragmentInjector(Provider<OrderingActivityInterface> orderingActivityInterfaceProvider, Provider<ErrorHandler> presenterProvider) {
        this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Each call gets values from the providers again; whether they are new objects depends on the
     * bindings.
     */
    @Override
    public void injectMembers(PaymentErrorDialogFragment instance){
        injectOrderingActivityInterface(instance, orderingActivityInterfaceProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectOrderingActivityInterface(PaymentErrorDialogFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }

    public static void injectPresenter(PaymentErrorDialogFragment instance, ErrorHandler presenter){
        instance.presenter = presenter;
    }
}
