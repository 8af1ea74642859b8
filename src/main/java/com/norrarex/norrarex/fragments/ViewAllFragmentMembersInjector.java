/*
 * Sets ViewAllFragment's injectable fields, the banner presenter and then the app config service.
 * Each is taken from its provider when injectMembers runs. The static setters let either field be
 * assigned alone.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.banner.BannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewAllFragmentMembersInjector implements MembersInjector<ViewAllFragment> {
	private final Provider<BannerPresenter> presenterProvider;
	private final Provider<AppConfigService> appConfigServiceProvider;

	public ViewAllFragmentMembersInjector(Provider<BannerPresenter> presenterProvider, Provider<AppConfigService> appConfigServiceProvider) {
		this.presenterProvider = presenterProvider;
		this.appConfigServiceProvider = appConfigServiceProvider;
	}

	@Override
	public void injectMembers(ViewAllFragment instance) {
		// The presenter is assigned before the config service, and both must be set before
		// onViewCreated, which reads the config service.
		injectPresenter(instance, presenterProvider.get());
		injectAppConfigService(instance, appConfigServiceProvider.get());
	}

	public static void injectPresenter(ViewAllFragment instance, BannerPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectAppConfigService(ViewAllFragment instance, AppConfigService appConfigService) {
		instance.appConfigService = appConfigService;
	}
}
