/*
 * Turns each LocaleData into an optional Country using Country.Companion.fromCode on its country
 * code. selectImage shows the default logo for None.
 */
package com.norrarex.norrarex.homebackground;

import arrow.core.Option;

import com.norrarex.lib.locale.LocaleData;
import com.norrarex.norrarex.utils.Country;

import io.reactivex.functions.Function;

final class LocaleOptionMapper<T, R> implements Function<LocaleData, Option<? extends Country>> {
    public static final LocaleOptionMapper INSTANCE = new LocaleOptionMapper();

    LocaleOptionMapper() {
    }

    @Override
    public final Option<Country> apply(LocaleData localeData) {
        return Country.Companion.fromCode(localeData.getCountry());
    }
}
