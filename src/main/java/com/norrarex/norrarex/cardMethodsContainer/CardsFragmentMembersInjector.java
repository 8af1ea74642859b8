/*
 * Dagger members injector for CardsContainerFragment that fills its presenter, navigator and
 * analytics-strings fields. injectMembers takes one value from each provider per call and assigns
 * analytics strings first, then navigation, then the presenter.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsFragmentMembersInjector implements MembersInjector<CardsContainerFragment> {
	private final Provider<CardsFragmentPresenter> presenterProvider;
	private final Provider<Navigator> appNavigationProvider;
	private final Provider<AnalyticsStrings> analyticsStringsProvider;

	/**
	 * Providers are stored, not resolved, so nothing is created until injectMembers runs.
	 */
	public CardsFragmentMembersInjector(Provider<CardsFragmentPresenter> presenterProvider, Provider<Navigator> appNavigationProvider, Provider<AnalyticsStrings> analyticsStringsProvider) {
		this.presenterProvider = presenterProvider;
		this.appNavigationProvider = appNavigationProvider;
		this.analyticsStringsProvider = analyticsStringsProvider;
	}

	@Override
	public void injectMembers(CardsContainerFragment instance) {
		injectAnalyticsStrings(instance, analyticsStringsProvider.get());
		injectAppNavigation(instance, appNavigationProvider.get());
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * The static setters write the fragment's fields directly, so those fields must stay visible
	 * to this package.
	 */
	public static void injectPresenter(CardsContainerFragment instance, CardsFragmentPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectAppNavigation(CardsContainerFragment instance, Navigator appNavigation) {
		instance.appNavigation = appNavigation;
	}

	public static void injectAnalyticsStrings(CardsContainerFragment instance, AnalyticsStrings analyticsStrings) {
		instance.analyticsString = analyticsStrings;
	}
}
