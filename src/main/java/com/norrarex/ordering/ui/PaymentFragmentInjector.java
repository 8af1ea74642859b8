package com.norrarex.ordering.ui;

import com.norrarex.ordering.menu3.MenuPresenter;
import com.norrarex.norrarex.location.ExperimentService;

import dagger.MembersInjector;

/**
 * Sets OrderReviewFragment's injected fields. Setter names do not match the fields they write.
 */
public final class PaymentFragmentInjector implements MembersInjector<OrderReviewFragment> {
    @Override
    public void injectMembers(OrderReviewFragment instance){
        injectPaymentRepository(instance, instance.analyticsTracker);
        injectOrderingActivityInterface(instance, instance.orderingActivityInterface);
        injectPresenter(instance, instance.presenter);
    }

    /**
     * Writes an ExperimentService into the analyticsTracker field.
     */
    public static void injectPaymentRepository(OrderReviewFragment instance, ExperimentService analyticsTracker){
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectOrderingActivityInterface(OrderReviewFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }

    /**
     * Writes a MenuPresenter into the presenter field.
     */
    public static void injectPresenter(OrderReviewFragment instance, MenuPresenter presenter){
        instance.presenter = presenter;
    }
}
