/*
 * Declares the Dagger subcomponent that injects a SetPassCodeActivity with SetPassCodeModule's
 * bindings and those inherited from the parent component.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.SetPassCodeModule;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = { SetPassCodeModule.class }
)
public interface SetPassCodeSubcomponent
extends AndroidInjector<SetPassCodeActivity> {
  @Subcomponent.Factory
  interface SetPassCodeSubcomponentFactory
  extends AndroidInjector.Factory<SetPassCodeActivity> {
    @Override
    AndroidInjector<SetPassCodeActivity> create(@BindsInstance SetPassCodeActivity instance);
  }
}
