package com.norrarex.norrarex.ui.activities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * A single setter that writes the dispatching injector into CardLinkedActivity.injector
 * with no null check.
 */
public abstract class CardLinkedActivityMembersInjector implements MembersInjector<CardLinkedActivity> {
    public static void injectAndroidInjector(CardLinkedActivity cardLinkedActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        cardLinkedActivity.injector = dispatchingAndroidInjector;
    }
}
