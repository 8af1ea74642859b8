/*
 * Child graph that injects a LoyaltyEmptyStateFragment, with ActivityInstanceModule supplying its
 * listener.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyStateFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {ActivityInstanceModule.class}
)
public interface ScreenSubcomponent extends AndroidInjector<LoyaltyEmptyStateFragment> {
   // Selected by the LoyaltyEmptyStateFragment key in AbstractEmptyModule.
   @Subcomponent.Factory
   interface ScreenSubcomponentFactory extends AndroidInjector.Factory<LoyaltyEmptyStateFragment> {
      @Override
      AndroidInjector<LoyaltyEmptyStateFragment> create(@BindsInstance LoyaltyEmptyStateFragment instance);
   }
}
