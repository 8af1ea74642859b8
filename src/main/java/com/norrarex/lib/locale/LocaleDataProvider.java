/*
 * Supplies a stream of LocaleData by combining three providers built from the given Context:
 * location for the country, plus language and timezone. Each provider is created lazily on first
 * use, so building this class creates none of them; observeLocaleData forces all three.
 */
package com.norrarex.lib.locale;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LocaleDataProvider implements LocaleDataSource {
	@NotNull private final Context context;
	private final Lazy locationSource$delegate;
	private final Lazy languageSource$delegate;
	private final Lazy timezoneSource$delegate;

	public LocaleDataProvider(@NotNull Context context) {
		this.context = context;

		// A Kotlin lazy delegate: the provider is built once, on the first getValue, and then
		// reused.
		locationSource$delegate = LazyKt.lazy(new Function0<LocationProvider>() {
			@Override public final LocationProvider invoke() {
				return new LocationProvider(getContext());
			}
		});
		languageSource$delegate = LazyKt.lazy(new Function0<LanguageProvider>() {
			@Override public final LanguageProvider invoke() {
				return new LanguageProvider(getContext());
			}
		});
		timezoneSource$delegate = LazyKt.lazy(new Function0<TimezoneProvider>() {
			@Override public final TimezoneProvider invoke() {
				return new TimezoneProvider(getContext());
			}
		});
	}

	@NotNull
	@Override public Observable<LocaleData> observeLocaleData() {
		// combineLatest waits until each of the three sources has emitted at least once, then
		// emits a new LocaleData whenever any of them emits, paired with the latest values of the
		// other two.
		Observable<LocaleData> observable = Observable.combineLatest(getLocationSource().observeCountry(), getLanguageSource().languageChanges(),
				getTimezoneSource().observeTimezone(), LocaleDataCombiner.INSTANCE);

		return observable;
	}

	@NotNull
	public final Context getContext() {
		return context;
	}

	private final LanguageProvider getLanguageSource() {
		Lazy delegate = languageSource$delegate;
		return (LanguageProvider) delegate.getValue();
	}

	private final LocationProvider getLocationSource() {
		Lazy delegate = locationSource$delegate;
		return (LocationProvider) delegate.getValue();
	}

	private final TimezoneProvider getTimezoneSource() {
		Lazy delegate = timezoneSource$delegate;
		return (TimezoneProvider) delegate.getValue();
	}
}
