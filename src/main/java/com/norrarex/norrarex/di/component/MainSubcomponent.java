/*
 * Declares a Dagger subcomponent that injects a ModalDialogFragment; it installs no modules, so
 * only the bound fragment and the bindings inherited from the parent component are available.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.modaldialog.ModalDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MainSubcomponent
extends AndroidInjector<ModalDialogFragment> {
  @Subcomponent.Factory
  interface MainSubcomponentFactory
  extends AndroidInjector.Factory<ModalDialogFragment> {
    @Override
    AndroidInjector<ModalDialogFragment> create(@BindsInstance ModalDialogFragment instance);
  }
}
