/*
 * Dagger factory supplying the fragment's lifecycle event stream; get pulls the fragment from its
 * provider and delegates to the module's provideLifecycle.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLifecycleFactory implements Factory<io.reactivex.Observable<LifecycleEvent>>
{
	private final CardsContainerModule module;
	private final Provider<CardsContainerFragment> fragmentProvider;

	public ProvideLifecycleFactory(CardsContainerModule module, Provider<CardsContainerFragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public io.reactivex.Observable<LifecycleEvent> get() {
		return provideLifecycle(module, fragmentProvider.get());
	}

	public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(CardsContainerModule module, CardsContainerFragment fragment) {
		// checkNotNullFromProvides throws if the module returns null, so a missing stream fails at
		// injection time instead of later.
		return Preconditions.checkNotNullFromProvides(module.provideLifecycle(fragment));
	}

}
