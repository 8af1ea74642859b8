package com.norrarex.signuplogin.signing;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The factory binds the LandingFragment instance, so WalkthroughModule can take it when building
 * the presenter.
 */
@Subcomponent(modules = {WalkthroughModule.class})
public abstract interface SigningFragmentSubcomponent
  extends AndroidInjector<LandingFragment>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<LandingFragment> {
    @Override
    AndroidInjector<LandingFragment> create(@BindsInstance LandingFragment instance);
  }
}
