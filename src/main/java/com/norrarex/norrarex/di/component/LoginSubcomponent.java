/*
 * Declares the Dagger subcomponent that injects a ChooseCardTypeFragment using
 * ChooseCardTypeModule; ViewModuleBase maps ChooseCardTypeFragment to its factory.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.choosecardtype.ChooseCardTypeFragment;
import com.norrarex.norrarex.choosecardtype.ChooseCardTypeModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = { ChooseCardTypeModule.class }
)
public interface LoginSubcomponent
extends AndroidInjector<ChooseCardTypeFragment> {
  @Subcomponent.Factory
  interface LoginSubcomponentFactory
  extends AndroidInjector.Factory<ChooseCardTypeFragment> {
    /**
     * The fragment passed here is bound as an instance and is available to ChooseCardTypeModule's
     * providers.
     */
    @Override
    AndroidInjector<ChooseCardTypeFragment> create(@BindsInstance ChooseCardTypeFragment instance);
  }
}
