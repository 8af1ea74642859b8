/*
 * Fills two DetailedStampCardAlligatorActivity fields: the dispatching Android injector and a
 * StampCardPresenter. Each static setter just stores its argument, without a null check, so the
 * two can be called in either order.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.stampcard2.StampCardPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class DetailedStampCardAlligatorActivityMembersInjector implements MembersInjector<DetailedStampCardAlligatorActivity> {
    public static void injectAndroidInjector(DetailedStampCardAlligatorActivity detailedStampCardAlligatorActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        detailedStampCardAlligatorActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectStampCardPresenter(DetailedStampCardAlligatorActivity detailedStampCardAlligatorActivity, StampCardPresenter stampCardPresenter) {
        detailedStampCardAlligatorActivity.presenter = stampCardPresenter;
    }
}
