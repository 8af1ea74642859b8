package com.norrarex.lib.locale;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

/**
 * The source for locale data (country, language, timezone).
 */
public interface LocaleDataSource {
	/**
	 * Creates an observable that will emit an instance of {@link LocaleData}, as soon as any of the user's locale settings change.
	 */
	@NotNull Observable<LocaleData> observeLocaleData();
}
