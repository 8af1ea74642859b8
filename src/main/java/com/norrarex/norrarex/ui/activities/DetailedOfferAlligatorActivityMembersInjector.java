/*
 * Fills three DetailedOfferAlligatorActivity fields through static setters: an AppConfigService,
 * the dispatching Android injector and an OfferDetailPresenter. Each setter only stores its
 * argument, without a null check, so they may run in any order and a repeated call replaces the
 * earlier value.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.offerdetail.OfferDetailPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class DetailedOfferAlligatorActivityMembersInjector implements MembersInjector<DetailedOfferAlligatorActivity> {
    public static void injectAnalyticsHelper(DetailedOfferAlligatorActivity detailedOfferAlligatorActivity, AppConfigService appConfigService) {
        detailedOfferAlligatorActivity.appConfigService = appConfigService;
    }

    public static void injectAndroidInjector(DetailedOfferAlligatorActivity detailedOfferAlligatorActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        detailedOfferAlligatorActivity.injector = dispatchingAndroidInjector;
    }

    /**
     * The presenter is stored by reference only; nothing here binds the activity to it.
     */
    public static void injectOfferPresenter(DetailedOfferAlligatorActivity detailedOfferAlligatorActivity, OfferDetailPresenter offerDetailPresenter) {
        detailedOfferAlligatorActivity.presenter = offerDetailPresenter;
    }
}
