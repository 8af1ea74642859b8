/*
 * Dagger factory for CardResources that takes a Context from its provider on each get and has the
 * module wrap it.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideResourcesFactory implements Factory<CardResources>
{
	private final CardsContainerModule module;
	private final Provider<Context> contextProvider;

	public ProvideResourcesFactory(CardsContainerModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public CardResources get() {
		return provideResources(module, contextProvider.get());
	}

	public static CardResources provideResources(CardsContainerModule module, Context context) {
		// A null from the module throws here instead of reaching the fragment.
		return Preconditions.checkNotNullFromProvides(module.provideResources(context));
	}

}
