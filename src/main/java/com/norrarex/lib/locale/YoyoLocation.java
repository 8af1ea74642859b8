/*
 * Immutable value holding one country code; equals, hashCode and toString all derive from that
 * single field, so instances with equal codes, or both null, behave identically as keys.
 */
package com.norrarex.lib.locale;

import java.util.Objects;

public final class YoyoLocation {
    private final String countryCode;

    public YoyoLocation(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof YoyoLocation && Objects.equals(this.countryCode, ((YoyoLocation) object).countryCode)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public int hashCode() {
        String string = this.countryCode;
        if (string != null) {
            return string.hashCode();
        }
        // A null code hashes to 0, consistent with equals treating two null codes as equal.
        return 0;
    }

    @Override
    public String toString() {
        return "YoyoLocation(countryCode=" + this.countryCode + ")";
    }
}
