package com.norrarex.norrarex.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * What the postcode field accepts (letters, digits, spaces and hyphens, 2 to 10 of them), and
 * which countries' addresses need no postcode.
 */
public final class InputPatterns {
    private static final Pattern POSTCODE = Pattern.compile("^[A-Za-z0-9 \\-]{2,10}$");

    /** ISO country codes of the countries that use no postcodes. */
    private static final Set<String> NO_POSTCODE = new HashSet<>(Arrays.asList(
            "AE", "AG", "AO", "AW", "BF", "BI", "BJ", "BS", "BW", "BZ", "CD", "CF", "CG", "CI", "CK", "CM",
            "DJ", "DM", "ER", "FJ", "GA", "GD", "GH", "GM", "GQ", "GY", "HK", "IE", "KI", "KM", "KN", "KP",
            "LC", "ML", "MO", "MR", "MW", "NR", "NU", "QA", "RW", "SB", "SC", "SL", "SR", "ST", "SY", "TD",
            "TF", "TG", "TK", "TL", "TO", "TV", "UG", "VU", "YE", "ZW"));

    private InputPatterns() {
    }

    public static Pattern getPattern() {
        return POSTCODE;
    }

    public static boolean isPostcodeOptional(String countryCode) {
        return countryCode != null && NO_POSTCODE.contains(countryCode.toUpperCase(Locale.ROOT));
    }
}
