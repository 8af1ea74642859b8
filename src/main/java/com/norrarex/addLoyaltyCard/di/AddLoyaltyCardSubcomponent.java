/*
 * Child graph that injects an AddLoyaltyCardFragment, with LoyaltyFragmentModule building its
 * AddCardPresenter and listener.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {LoyaltyFragmentModule.class}
)
public interface AddLoyaltyCardSubcomponent extends AndroidInjector<AddLoyaltyCardFragment> {
   // Looked up by AddLoyaltyCardFragment.class in AbstractEmptyModule.
   @Subcomponent.Factory
   interface AddLoyaltyCardSubcomponentFactory extends AndroidInjector.Factory<AddLoyaltyCardFragment> {
      @Override
      AndroidInjector<AddLoyaltyCardFragment> create(@BindsInstance AddLoyaltyCardFragment instance);
   }
}
