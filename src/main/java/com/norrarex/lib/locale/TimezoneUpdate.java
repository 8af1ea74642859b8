/*
 * Immutable value wrapping one timezone id, with equality, hashing and text all based on that id
 * alone.
 */
package com.norrarex.lib.locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TimezoneUpdate {
	@NotNull private final String timezoneId;

	public TimezoneUpdate(@NotNull String timezoneId) {
		this.timezoneId = timezoneId;
	}

	@NotNull
	public final String getTimezoneId() {
		return timezoneId;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		// Returns true for the same object or for another TimezoneUpdate whose id matches, two
		// nulls counting as equal; every other object gives false.
		if (this != other) {
			if (other instanceof TimezoneUpdate) {
				TimezoneUpdate timeZoneUpdate = (TimezoneUpdate) other;
				if (Intrinsics.areEqual(timezoneId, timeZoneUpdate.timezoneId)) {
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
		String value = timezoneId;
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "TimezoneUpdate(timezoneId=" + timezoneId + ")";
	}
}
