/*
 * Fills a PrizeActivity's dispatching Android injector and its zendeskService field, which takes a
 * SupportContact. Each static setter only stores its argument, without a null check, so order does
 * not matter.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.helpcentre.SupportContact;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class PrizeActivityMembersInjector implements MembersInjector<PrizeActivity> {
    public static void injectAndroidInjector(PrizeActivity prizeActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        prizeActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectResourceProvider(PrizeActivity prizeActivity, SupportContact supportContact) {
        prizeActivity.zendeskService = supportContact;
    }
}
