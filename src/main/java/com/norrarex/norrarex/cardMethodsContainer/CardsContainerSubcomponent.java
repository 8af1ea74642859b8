/*
 * Dagger subcomponent that injects a CardsContainerFragment using CardsContainerModule. Its
 * factory binds the fragment instance into the graph, which lets the module's methods take the
 * fragment as a parameter.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
		modules = {CardsContainerModule.class}
)
public interface CardsContainerSubcomponent extends AndroidInjector<CardsContainerFragment> {

	@Subcomponent.Factory
	public interface Factory extends AndroidInjector.Factory<CardsContainerFragment> {
		@Override
		AndroidInjector<CardsContainerFragment> create(@BindsInstance CardsContainerFragment fragment);
	}
}
