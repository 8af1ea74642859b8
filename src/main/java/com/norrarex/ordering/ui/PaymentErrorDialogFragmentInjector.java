package com.norrarex.ordering.ui;

import com.norrarex.ordering.error.ErrorHandler;

import dagger.MembersInjector;

/**
 * Sets PaymentErrorDialogFragment's injected fields. onViewCreated needs presenter, and most error
 * callbacks need orderingActivityInterface.
 */
public final class PaymentErrorDialogFragmentInjector implements MembersInjector<PaymentErrorDialogFragment> {
    @Override
    public void injectMembers(PaymentErrorDialogFragment instance){
        injectOrderingActivityInterface(instance, instance.orderingActivityInterface);
        injectPresenter(instance, instance.presenter);
    }

    public static void injectOrderingActivityInterface(PaymentErrorDialogFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }

    public static void injectPresenter(PaymentErrorDialogFragment instance, ErrorHandler presenter){
        instance.presenter = presenter;
    }
}
