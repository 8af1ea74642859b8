/*
 * Child graph that injects an AddLoyaltyCardFragment2, using LoyaltySummaryModule for its
 * LoyaltyLookupPresenter and listener.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {LoyaltySummaryModule.class}
)
public interface LoyaltySummaryFragmentSubcomponent extends AndroidInjector<AddLoyaltyCardFragment2> {
   // Looked up by the AddLoyaltyCardFragment2 key in AbstractEmptyModule.
   @Subcomponent.Factory
   interface LoyaltySummaryFragmentSubcomponentFactory extends AndroidInjector.Factory<AddLoyaltyCardFragment2> {
      @Override
      AndroidInjector<AddLoyaltyCardFragment2> create(@BindsInstance AddLoyaltyCardFragment2 instance);
   }
}
