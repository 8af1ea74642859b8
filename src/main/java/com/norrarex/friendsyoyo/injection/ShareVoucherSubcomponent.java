/*
 * Declares the injector for ShareVoucherActivity: create binds the activity, ShareVoucherModule
 * derives its view and lifecycle bindings, and ShareVoucherSubcomponentModule installs the three
 * fragment subcomponents as its children.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = { ShareVoucherModule.class, ShareVoucherSubcomponentModule.class })
public interface ShareVoucherSubcomponent extends AndroidInjector<ShareVoucherActivity>
{
  @Subcomponent.Factory
  interface ShareVoucherSubcomponentFactory extends AndroidInjector.Factory<ShareVoucherActivity>
  {
    @Override
    AndroidInjector<ShareVoucherActivity> create(@BindsInstance ShareVoucherActivity instance);
  }
}
