/*
 * Fills the three injected fields of an OrderingPartnerActivity: its DispatchingAndroidInjector,
 * its presenter (typed OrderingPartnerView) and its SupportContact. injectMembers takes one value
 * from each provider per call and assigns them in that order through the static inject methods.
 * Each of those methods can also set a single field on its own.
 */
package com.norrarex.norrarex.orderingPartner.ui;

import com.norrarex.norrarex.helpcentre.SupportContact;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class OrderingPartnerActivity_MembersInjector implements MembersInjector<OrderingPartnerActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    /**
     * Supplies the value stored in the activity's presenter field.
     */
    private final Provider<OrderingPartnerView> presenterProvider;

    /**
     * Supplies the SupportContact assigned by the third inject method.
     */
    private final Provider<SupportContact> zendeskServiceProvider;

    public OrderingPartnerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<OrderingPartnerView> presenterProvider, Provider<SupportContact> zendeskServiceProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
        this.zendeskServiceProvider = zendeskServiceProvider;
    }

    @Override
    public void injectMembers(OrderingPartnerActivity instance) {
        // Each provider is read once per call, so injecting again can assign different instances
        // if a provider returns new ones.
        injectDispatchingInjector(instance, injectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectZendeskService(instance, zendeskServiceProvider.get());
    }

    public static void injectDispatchingInjector(OrderingPartnerActivity orderingPartnerActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        orderingPartnerActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectPresenter(OrderingPartnerActivity orderingPartnerActivity, OrderingPartnerView orderingPartnerView) {
        orderingPartnerActivity.presenter = orderingPartnerView;
    }

    public static void injectZendeskService(OrderingPartnerActivity orderingPartnerActivity, SupportContact supportContact) {
        orderingPartnerActivity.zendeskService = supportContact;
    }
}
