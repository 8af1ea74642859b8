/*
 * Child graph that injects a LinkGiftCardFragment, using ActivityModule for its listener and the
 * parent graph for LoyaltySummaryActivity.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LinkGiftCardFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {ActivityModule.class}
)
public interface ActivitySubcomponent extends AndroidInjector<LinkGiftCardFragment> {
   // Found through the class-keyed map in AbstractEmptyModule.
   @Subcomponent.Factory
   interface ActivitySubcomponentFactory extends AndroidInjector.Factory<LinkGiftCardFragment> {
      @Override
      AndroidInjector<LinkGiftCardFragment> create(@BindsInstance LinkGiftCardFragment instance);
   }
}
