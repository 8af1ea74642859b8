/*
 * Wraps a kilometre value together with a Locale. It exposes the value in kilometres or miles and
 * chooses a unit system from the locale's country code.
 */
package com.norrarex.norrarex.utils;

import java.util.Locale;

final class DistanceConverter {
    private final double kilometers;
    private final Locale locale;

    public DistanceConverter(double kilometers, Locale locale) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
        this.kilometers = kilometers;
        this.locale = locale;
    }

    public final double getMiles() {
        // Divides by the kilometres in one statute mile, so 10 km gives about 6.21 miles.
        return this.kilometers / 1.609344d;
    }

    public final double getKilometers() {
        return this.kilometers;
    }

    /**
     * Only the country codes US, GB, LR and MM yield IMPERIAL. Every other code, including an
     * empty one, falls through to METRIC. The integers are those codes' String.hashCode values;
     * each hash match is confirmed with equals before returning.
     */
    public final UnitSystem getUnitSystem() {
        String country = this.locale.getCountry();
        if (country != null) {
            int hashCode = country.hashCode();
            if (hashCode != 2267) {
                if (hashCode != 2438) {
                    if (hashCode != 2464) {
                        if (hashCode == 2718 && country.equals("US")) {
                            return UnitSystem.IMPERIAL;
                        }
                    } else if (country.equals("MM")) {
                        return UnitSystem.IMPERIAL;
                    }
                } else if (country.equals("LR")) {
                    return UnitSystem.IMPERIAL;
                }
            } else if (country.equals("GB")) {
                return UnitSystem.IMPERIAL;
            }
        }
        return UnitSystem.METRIC;
    }

    public enum UnitSystem {
        IMPERIAL,
        METRIC
    }
}
