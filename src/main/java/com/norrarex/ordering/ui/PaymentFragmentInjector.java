/*
 * Members injector for OrderReviewFragment that fills three public fields from providers. The
 * order is experiment service, then activity interface, then presenter. Static setters assign each
 * field and can be used on their own. Names do not line up with types: the ExperimentService
 * provider is called analyticsTrackerProvider, its setter is injectPaymentRepository, and it ends
 * up in the analyticsTracker field.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.menu3.MenuPresenter;
import com.norrarex.norrarex.location.ExperimentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragmentInjector implements MembersInjector<OrderReviewFragment> {
    private final Provider<ExperimentService> analyticsTrackerProvider;
    private final Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
    private final Provider<MenuPresenter> presenterProvider;

    public PaymentFragmentInjector(Provider<ExperimentService> analyticsTrackerProvider, Provider<OrderingActivityInterface> orderingActivityInterfaceProvider, Provider<MenuPresenter> presenterProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OrderReviewFragment instance){
        injectPaymentRepository(instance, analyticsTrackerProvider.get());
        injectOrderingActivityInterface(instance, orderingActivityInterfaceProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Takes an ExperimentService and stores it in the analyticsTracker field.
     */
    public static void injectPaymentRepository(OrderReviewFragment instance, ExperimentService analyticsTracker){
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectOrderingActivityInterface(OrderReviewFragment instance, OrderingActivityInterface orderingActivityInterface){
        instance.orderingActivityInterface = orderingActivityInterface;
    }

    /**
     * Writes presenter, typed MenuPresenter.
     */
    public static void injectPresenter(OrderReviewFragment instance, MenuPresenter presenter){
        instance.presenter = presenter;
    }
}
