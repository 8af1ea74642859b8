/*
 * Lists the supported countries with their two-letter codes and looks one up by code, returning an
 * arrow Option instead of null.
 */
package com.norrarex.norrarex.utils;

public enum Country {
    UnitedKingdom("GB"),
    Poland("PL");

    public static final Companion Companion = new Companion();

    private final String code;

    public final String getCode() {
        return this.code;
    }

    private Country(String code) {
        this.code = code;
    }

    public static final class Companion {
        /**
         * Exact, case-sensitive match in declaration order: "PL" gives Some(Poland), while "pl" or
         * null gives None because equals returns false for each candidate.
         */
        public final arrow.core.Option<Country> fromCode(String country) {
            Country[] values = Country.values();
            int length = values.length;
            Country match = null;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Country candidate = values[i];
                if (candidate.getCode().equals(country)) {
                    match = candidate;
                    break;
                }
                i++;
            }
            return arrow.core.OptionKt.toOption(match);
        }

        private Companion() {
        }
    }
}
