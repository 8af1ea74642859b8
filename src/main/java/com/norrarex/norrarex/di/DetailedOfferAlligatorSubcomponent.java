/*
 * Defines the injector for DetailedOfferAlligatorActivity from DetailedOfferModule and
 * PbbaEmptyModule. Its factory binds the given activity instance into the subcomponent, so
 * providers in those modules can request the activity directly.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.bottomsheetoffers.PbbaEmptyModule;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {DetailedOfferModule.class, PbbaEmptyModule.class})
public interface DetailedOfferAlligatorSubcomponent extends AndroidInjector<DetailedOfferAlligatorActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DetailedOfferAlligatorActivity> {
    @Override
    AndroidInjector<DetailedOfferAlligatorActivity> create(@BindsInstance DetailedOfferAlligatorActivity instance);
  }
}
