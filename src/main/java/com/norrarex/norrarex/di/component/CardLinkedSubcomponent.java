/*
 * Declares the injector for CardLinkedActivity, with bindings from AbstractModule; the factory's
 * create binds the activity passed in, so the subcomponent's graph can depend on that instance.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.AbstractModule;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AbstractModule.class)
public interface CardLinkedSubcomponent extends AndroidInjector<CardLinkedActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CardLinkedActivity> {
    @Override
    AndroidInjector<CardLinkedActivity> create(@BindsInstance CardLinkedActivity instance);
  }
}
