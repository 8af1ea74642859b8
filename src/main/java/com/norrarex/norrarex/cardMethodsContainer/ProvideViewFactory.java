/*
 * Dagger factory that yields the fragment as its CardsFragmentView, taking the fragment from its
 * provider on every get.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewFactory implements Factory<CardsFragmentView>
{
	private final CardsContainerModule module;
	private final Provider<CardsContainerFragment> fragmentProvider;

	public ProvideViewFactory(CardsContainerModule module, Provider<CardsContainerFragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public CardsFragmentView get() {
		return provideView(module, fragmentProvider.get());
	}

	public static CardsFragmentView provideView(CardsContainerModule module, CardsContainerFragment fragment) {
		// A fragment that is not a CardsFragmentView fails inside provideView with
		// ClassCastException; a null result throws here.
		return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
	}

}
