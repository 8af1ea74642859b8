/*
 * Dagger subcomponent that injects a SignedUpDialogFragment, using SignedUpDialogModule for its
 * bindings.
 */
package com.norrarex.signuplogin.signup;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules={SignedUpDialogModule.class})
public abstract interface SignedUpDialogSubcomponent
  extends AndroidInjector<SignedUpDialogFragment>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<SignedUpDialogFragment>
  {
    @Override
    public abstract AndroidInjector<SignedUpDialogFragment> create(@BindsInstance SignedUpDialogFragment paramSignedUpDialogFragment);
  }
}
