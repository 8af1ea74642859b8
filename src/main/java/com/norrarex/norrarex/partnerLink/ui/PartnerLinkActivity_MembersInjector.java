package com.norrarex.norrarex.partnerLink.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class PartnerLinkActivity_MembersInjector implements MembersInjector<PartnerLinkActivity> {

    public static void injectInjector(PartnerLinkActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.injector = dispatchingAndroidInjector;
    }

    public static void injectPresenter(PartnerLinkActivity instance, PartnerLinkPresenter partnerLinkPresenter) {
        instance.presenter = partnerLinkPresenter;
    }

}
