/*
 * Child graph that injects a TransferLoyaltyCardFragment, with ActivityValueModule supplying its
 * listener from the parent's activity.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.TransferLoyaltyCardFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {ActivityValueModule.class}
)
public interface ListSubcomponent extends AndroidInjector<TransferLoyaltyCardFragment> {
   // Selected by the TransferLoyaltyCardFragment class key in AbstractEmptyModule.
   @Subcomponent.Factory
   interface ListSubcomponentFactory extends AndroidInjector.Factory<TransferLoyaltyCardFragment> {
      @Override
      AndroidInjector<TransferLoyaltyCardFragment> create(@BindsInstance TransferLoyaltyCardFragment instance);
   }
}
