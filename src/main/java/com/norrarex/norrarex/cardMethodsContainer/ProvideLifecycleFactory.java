package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import com.norrarex.norrarex.cardMethodsContainer.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get resolves the fragment again and asks the module anew; nothing is cached here.
 */
public final class ProvideLifecycleFactory implements Factory<h.b.l_2<LifecycleEvent>>
{
	private final CardsContainerModule module;
	private final Provider<CardsContainerFragment> fragmentProvider;

	public ProvideLifecycleFactory(CardsContainerModule module, Provider<CardsContainerFragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public h.b.l_2<LifecycleEvent> get() {
		return provideLifecycle(module, fragmentProvider.get());
	}

	public static h.b.l_2<LifecycleEvent> provideLifecycle(CardsContainerModule module, CardsContainerFragment fragment) {
		// Throws if the module returns null rather than passing null on.
		return Preconditions.checkNotNullFromProvides(module.provideLifecycle(fragment));
	}

}
