package com.norrarex.signuplogin.signing;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The factory binds the WalkthroughFragment instance, so WalkthroughModule can take it when building
 * the presenter.
 */
@Subcomponent(modules = {WalkthroughModule.class})
public abstract interface SigningFragmentSubcomponent
  extends AndroidInjector<WalkthroughFragment>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<WalkthroughFragment> {
    @Override
    AndroidInjector<WalkthroughFragment> create(@BindsInstance WalkthroughFragment instance);
  }
}
