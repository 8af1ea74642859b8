/*
 * Declares the per-activity injector for SigningActivity. It installs SigningPresenterModule and
 * SigningBindingModule, and its factory binds the activity instance so those modules can take the
 * activity as a parameter.
 */
package com.norrarex.signuplogin.signing;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SigningPresenterModule.class, SigningBindingModule.class})
public abstract interface SigningActivitySubcomponent
  extends AndroidInjector<SigningActivity>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<SigningActivity> {
    @Override
    AndroidInjector<SigningActivity> create(@BindsInstance SigningActivity instance);
  }
}
