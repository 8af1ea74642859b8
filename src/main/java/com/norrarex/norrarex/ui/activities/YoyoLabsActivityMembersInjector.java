/*
 * Fills a YoyoLabsActivity's appNavigation with a Navigator and its injector with the dispatching
 * Android injector. Both static setters only store their argument, without a null check, in either
 * order.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class YoyoLabsActivityMembersInjector implements MembersInjector<YoyoLabsActivity> {
    public static void injectSessionManager(YoyoLabsActivity yoyoLabsActivity, Navigator navigator) {
        yoyoLabsActivity.appNavigation = navigator;
    }

    public static void injectAndroidInjector(YoyoLabsActivity yoyoLabsActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        yoyoLabsActivity.injector = dispatchingAndroidInjector;
    }
}
