/*
 * Static setters that fill each @Inject field of the detail fragment; the fields are public so
 * these helpers can write them directly.
 */
package com.norrarex.norrarex.stampcarddetail;

import com.norrarex.norrarex.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class StampCardNcaDetailFragmentMembersInjector implements MembersInjector<StampCardNcaDetailFragment> {


    public static void injectPresenter(StampCardNcaDetailFragment instance, StampCardPresenter p) {
        instance.presenter = p;
    }

    /**
     * This dispatcher is what the fragment's androidInjector later returns.
     */
    public static void injectAndroidInjector(StampCardNcaDetailFragment instance, DispatchingAndroidInjector<Object> anInjec) {
        instance.injector = anInjec;
    }

    public static void injectCardStore(StampCardNcaDetailFragment instance, Navigator card) {
        instance.cardStore = card;
    }

    public static void injectAnalytics(StampCardNcaDetailFragment instance, StampCardAnalytics analytics) {
        instance.analytics = analytics;
    }
}
