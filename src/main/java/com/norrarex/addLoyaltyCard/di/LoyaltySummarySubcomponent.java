/*
 * Root of this feature's graph: it binds the LoyaltySummaryActivity and, through
 * AbstractEmptyModule, holds the child factories that each hosted fragment uses to get injected.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {EmptyModule.class, AbstractEmptyModule.class}
)
public interface LoyaltySummarySubcomponent extends AndroidInjector<LoyaltySummaryActivity> {
   // Mapped under LoyaltySummaryActivity.class by EmptyBindingModule.
   @Subcomponent.Factory
   interface LoyaltySummarySubcomponentFactory extends AndroidInjector.Factory<LoyaltySummaryActivity> {
      @Override
      AndroidInjector<LoyaltySummaryActivity> create(@BindsInstance LoyaltySummaryActivity instance);
   }
}
