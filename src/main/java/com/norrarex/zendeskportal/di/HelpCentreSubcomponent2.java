/*
 * Activity-level subcomponent that injects HelpCentreActivity using LifecycleModule and
 * BindingModule. BindingModule's fragment subcomponents become children of this graph and can use
 * the activity bound by this factory.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = {LifecycleModule.class, BindingModule.class}
)
public interface HelpCentreSubcomponent2 extends AndroidInjector<HelpCentreActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HelpCentreActivity> {
    @Override
    AndroidInjector<HelpCentreActivity> create(@BindsInstance() HelpCentreActivity helpCentreActivity);
  }
}
