/*
 * Subcomponent that injects a VoucherPushDialog; its factory takes the dialog as a bound instance,
 * so the dialog itself is available to bindings while it is injected.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.voucherpush.VoucherPushDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FragmentSubcomponent2 extends AndroidInjector<VoucherPushDialog> {
   @Subcomponent.Factory
   public interface FragmentSubcomponentFactory extends AndroidInjector.Factory<VoucherPushDialog> {
      @Override
      AndroidInjector<VoucherPushDialog> create(@BindsInstance VoucherPushDialog instance);
   }
}
