package com.norrarex.norrarex.orderingPartner.ui;

import com.norrarex.norrarex.helpcentre.SupportContact;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Writes fields of the activity directly. The presenter field gets the OrderingPartnerView, and
 * the support field gets the SupportContact.
 */
public final class OrderingPartnerActivity_MembersInjector implements MembersInjector<OrderingPartnerActivity> {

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
