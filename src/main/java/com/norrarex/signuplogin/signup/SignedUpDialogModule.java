/*
 * Supplies the dialog fragment itself wherever this subcomponent needs a LifecycleEventSource, so
 * SignedUpDialogFragment must be a subtype of that type.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.norrarex.fragments.LifecycleEventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class SignedUpDialogModule
{
  @Provides
  public final LifecycleEventSource provideFragment(SignedUpDialogFragment paramSignedUpDialogFragment)
  {
    return paramSignedUpDialogFragment;
  }
}
