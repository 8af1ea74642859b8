/*
 * Declares the Dagger subcomponent that injects a YoyoLabsActivity with YoyoLabsActivityModule's
 * bindings and those inherited from the parent component.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.YoyoLabsActivityModule;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = { YoyoLabsActivityModule.class }
)
public interface YoyoLabsSubcomponent
extends AndroidInjector<YoyoLabsActivity> {
  @Subcomponent.Factory
  interface YoyoLabsSubcomponentFactory
  extends AndroidInjector.Factory<YoyoLabsActivity> {
    @Override
    AndroidInjector<YoyoLabsActivity> create(@BindsInstance YoyoLabsActivity instance);
  }
}
