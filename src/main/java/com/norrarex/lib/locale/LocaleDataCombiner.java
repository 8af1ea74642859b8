/*
 * Stateless combiner that builds a LocaleData from the latest location, language update and
 * timezone update, taking the country code, the language string and the timezone id from each in
 * turn.
 */
package com.norrarex.lib.locale;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Function3;

/**
 * Combiner for the locale properties.
 */
final class LocaleDataCombiner<T1, T2, T3, R> implements Function3<YoyoLocation, LanguageUpdate, TimezoneUpdate, LocaleData> {
	public static final LocaleDataCombiner INSTANCE = new LocaleDataCombiner<>();

	@Override
	public final LocaleData apply(@NotNull YoyoLocation location, @NotNull LanguageUpdate languageUpdate, @NotNull TimezoneUpdate timezoneUpdate) {
		return new LocaleData(location.getCountryCode(), languageUpdate.getLanguage(), timezoneUpdate.getTimezoneId());
	}
}
