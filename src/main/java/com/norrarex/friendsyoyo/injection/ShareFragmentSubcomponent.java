/*
 * Declares the injector for a ShareVoucherPermissionFragment; create binds the fragment into a
 * graph using ShareFragmentModule, while the activity that module needs comes from the enclosing
 * activity subcomponent.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherPermissionFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ShareFragmentModule.class)
public interface ShareFragmentSubcomponent extends AndroidInjector<ShareVoucherPermissionFragment>
{
  @Subcomponent.Factory
  interface ShareFragmentSubcomponentFactory extends AndroidInjector.Factory<ShareVoucherPermissionFragment>
  {
    @Override
    AndroidInjector<ShareVoucherPermissionFragment> create(@BindsInstance ShareVoucherPermissionFragment instance);
  }
}
