/*
 * Immutable value of country, language and timezone strings, with equality and hashing over all
 * three. The three-string constructor takes the values as given. The masked constructor first
 * replaces selected values with the device's default Locale and TimeZone and then delegates to it,
 * and the no-argument constructor uses that path to take all three from the device.
 */
package com.norrarex.lib.locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores information about a user's locale settings: country, language, timezone.
 *
 */
public final class LocaleData {
	@NotNull private final String country;
	@NotNull private final String language;
	@NotNull private final String timezone;

	public LocaleData(@NotNull String country, @NotNull String language, @NotNull String timezone) {
		this.country = country;
		this.language = language;
		this.timezone = timezone;
	}

	// Bits of the mask select which values fall back to the device defaults.
	public LocaleData(@Nullable String country, @Nullable String language, @Nullable String timezone, int mask, DefaultConstructorMarker marker) {
		// Bit 1 selects the country, 2 the language and 4 the timezone; for mask 5 the country and
		// timezone come from the device and the passed language is kept, even when null. The
		// marker argument is not used.
		this(resolveCountry(country, mask), resolveLanguage(language, mask), resolveTimezone(timezone, mask));
	}

	private static String resolveCountry(@Nullable String country, int mask) {
		if ((mask & 1) != 0) {
			Locale locale = Locale.getDefault();
			country = locale.getCountry();
		}

		return country;
	}

	private static String resolveLanguage(@Nullable String language, int mask) {
		if ((mask & 2) != 0) {
			Locale locale = Locale.getDefault();
			language = locale.getLanguage();
		}

		return language;
	}

	private static String resolveTimezone(@Nullable String timezone, int mask) {
		if ((mask & 4) != 0) {
			TimeZone timeZone = TimeZone.getDefault();
			timezone = timeZone.getID();
		}

		return timezone;
	}

	public LocaleData() {
		// Mask 7 sets all three bits, so all three null arguments are replaced.
		this(null, null, null, 7, null);
	}

	@NotNull
	public final String getCountry() {
		return country;
	}

	@NotNull
	public final String getLanguage() {
		return language;
	}

	@NotNull
	public final String getTimezone() {
		return timezone;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this != other) {
			if (other instanceof LocaleData) {
				LocaleData that = (LocaleData) other;
				if (Intrinsics.areEqual(country, that.country) && Intrinsics.areEqual(language, that.language) && Intrinsics.areEqual(timezone, that.timezone)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Combines the three hashes as (country * 31 + language) * 31 + timezone, with null
		// counting as 0.
		String value = country;
		int result = value != null ? value.hashCode() : 0;
		result *= 31;
		value = language;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = timezone;
		return result + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "LocaleData(country=" + country + ", language=" + language + ", timezone=" + timezone + ")";
	}
}
