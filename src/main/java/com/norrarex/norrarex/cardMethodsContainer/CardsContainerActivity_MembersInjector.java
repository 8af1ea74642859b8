/*
 * Dagger members injector that sets the activity's injector field; injectMembers takes a fresh
 * value from the provider on each call.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardsContainerActivity_MembersInjector implements MembersInjector<CardsContainerActivity> {
	private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

	public CardsContainerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
		this.injectorProvider = injectorProvider;
	}

	@Override
	public void injectMembers(CardsContainerActivity instance) {
		injectActivityInjector(instance, injectorProvider.get());
	}

	/**
	 * Being public and static, this setter works without an instance, writing the field directly,
	 * so that field must stay accessible.
	 */
	public static void injectActivityInjector(CardsContainerActivity instance, DispatchingAndroidInjector<Object> injector) {
		instance.injector = injector;
	}
}
