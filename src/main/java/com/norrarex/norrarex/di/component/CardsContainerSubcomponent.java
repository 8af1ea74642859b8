/*
 * Declares the injector for CardsContainerActivity, with bindings from EmptyCardsModule; the
 * factory's create binds the given activity instance into the subcomponent so anything in its
 * graph may request it.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.cardMethodsContainer.EmptyCardsModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = EmptyCardsModule.class)
public interface CardsContainerSubcomponent extends AndroidInjector<CardsContainerActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CardsContainerActivity> {
    @Override
    AndroidInjector<CardsContainerActivity> create(@BindsInstance CardsContainerActivity instance);
  }
}
