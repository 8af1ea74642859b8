/*
 * Builds the injector for a PurchaseBottomSheetFragment: the factory binds the given sheet into
 * the graph for PbbaOffersModule, from another package, to depend on and returns an injector for
 * its members.
 */
package com.norrarex.ordering.di;

import com.norrarex.norrarex.bottomsheetoffers.PbbaOffersModule;
import com.norrarex.norrarex.bottomsheetoffers.PurchaseBottomSheetFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PbbaOffersModule.class})
public abstract interface ProfileSubcomponent extends AndroidInjector<PurchaseBottomSheetFragment>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<PurchaseBottomSheetFragment>
  {
    @Override
    AndroidInjector<PurchaseBottomSheetFragment> create(@BindsInstance PurchaseBottomSheetFragment instance);
  }
}
