package com.norrarex.norrarex.linkCard;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Assigns the activity's injected fields directly, so presenter and injector must stay
 * non-private.
 */
public final class CardLinkErrorActivity_MembersInjector implements MembersInjector<CardLinkErrorActivity> {
    public static void injectPresenter(CardLinkErrorActivity instance,
            CardLinkErrorPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectInjector(CardLinkErrorActivity instance,
            DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }
}
