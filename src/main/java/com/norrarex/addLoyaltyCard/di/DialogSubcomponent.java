/*
 * Child graph that injects a LoyaltySummaryFragment, taking its listener from
 * ActivityProviderModule.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {ActivityProviderModule.class}
)
public interface DialogSubcomponent extends AndroidInjector<LoyaltySummaryFragment> {
   // Reached through the LoyaltySummaryFragment key in AbstractEmptyModule.
   @Subcomponent.Factory
   interface DialogSubcomponentFactory extends AndroidInjector.Factory<LoyaltySummaryFragment> {
      @Override
      AndroidInjector<LoyaltySummaryFragment> create(@BindsInstance LoyaltySummaryFragment instance);
   }
}
