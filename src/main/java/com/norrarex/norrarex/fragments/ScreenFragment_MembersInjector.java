/*
 * Sets the presenter field of a PromoCodeFragment to the given GiftCardPresenter; the name
 * repository belongs only to the parameter.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.mvp.giftcard.GiftCardPresenter;

import dagger.MembersInjector;

public abstract class ScreenFragment_MembersInjector implements MembersInjector<PromoCodeFragment>{

    public static void injectRepository(PromoCodeFragment instance, GiftCardPresenter repository) {
        instance.presenter = repository;
    }
}
