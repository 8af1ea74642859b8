/*
 * Formats a distance as a localized plural string resource, using miles or kilometres.
 * DistanceConverter picks the unit system from the locale and supplies the value, then the value
 * is rendered with at most two decimals.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.R;

import java.text.DecimalFormat;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceFormatter {
    private Context context;
    private Double distance;
    private Locale locale;

    /**
     * distance may be null here, but formatDistance cannot run until it is set.
     */
    public DistanceFormatter(Context context, Double distance, Locale locale) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
        this.context = context;
        this.distance = distance;
        this.locale = locale;
    }

    public DistanceFormatter(Context context, Double distance, Locale locale, int mask, DefaultConstructorMarker marker) {
        // Flag 2 in mask falls back to a distance of 0.0, and flag 4 falls back to the default
        // Locale. marker is ignored.
        this(context, (mask & 2) != 0 ? Double.valueOf(0.0d) : distance, (mask & 4) != 0 ? Locale.getDefault() : locale);
    }

    public final String formatDistance() {
        Double d = this.distance;
        // Throws a NullPointerException when distance is null.
        Intrinsics.checkNotNull(d);
        DistanceConverter distanceConverter = new DistanceConverter(d.doubleValue(), this.locale);
        DistanceConverter.UnitSystem unitSystem = distanceConverter.getUnitSystem();
        // "#.##" keeps up to two fraction digits and drops trailing zeros, so 3.456 becomes "3.46"
        // and 2.0 becomes "2".
        DecimalFormat format = new DecimalFormat("#.##");
        switch (unitSystem) {
            case IMPERIAL:
                double miles = distanceConverter.getMiles();
                // The plural quantity is the truncated integer while the text keeps decimals. For
                // example, 1.5 miles selects the quantity-1 form yet shows "1.5".
                String quantityString = this.context.getResources()
                        .getQuantityString(R.plurals.store_detail_distance_miles, (int) miles, format.format(miles));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua\u2026lFormat.format(distance))");
                return quantityString;
            case METRIC:
                double kilometers = distanceConverter.getKilometers();
                String quantityString2 = this.context.getResources()
                        .getQuantityString(R.plurals.store_detail_distance_kilometers, (int) kilometers, format
                                .format(kilometers));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString2, "context.resources.getQua\u2026lFormat.format(distance))");
                return quantityString2;
            default:
                // Reached only for a UnitSystem value other than the two handled above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
