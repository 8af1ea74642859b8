/*
 * Declares the injector for EnterPassCodeActivity, with bindings from EnterPassCodeModule; create
 * binds the supplied activity instance so that module's bindings can take the activity as a
 * dependency.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.EnterPassCodeModule;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = EnterPassCodeModule.class)
public interface EnterPassCodeSubcomponent extends AndroidInjector<EnterPassCodeActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EnterPassCodeActivity> {
    @Override
    AndroidInjector<EnterPassCodeActivity> create(@BindsInstance EnterPassCodeActivity instance);
  }
}
