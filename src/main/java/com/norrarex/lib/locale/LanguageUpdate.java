/*
 * Immutable value holding one language string, compared by that string so that two updates with
 * the same language are equal.
 */
package com.norrarex.lib.locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper class that represents a language change.
 */
public final class LanguageUpdate {
	private final String language;

	public LanguageUpdate(@NotNull String language) {
		this.language = language;
	}

	@NotNull
	public final String getLanguage() {
		return language;
	}

	/**
	 * Equal to itself and to any other LanguageUpdate whose language matches under
	 * Intrinsics.areEqual, which also treats two nulls as equal; any other type gives false.
	 */
	@Override
	public boolean equals(@Nullable Object other) {
		if (this != other) {
			if (other instanceof LanguageUpdate) {
				LanguageUpdate that = (LanguageUpdate) other;
				if (Intrinsics.areEqual(language, that.language)) {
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
		String value = language;
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "LanguageUpdate(language=" + language + ")";
	}
}
