/*
 * Formats a millisecond duration as zero-padded minutes and seconds. Whole hours are dropped, so
 * only the remainder within the hour is shown.
 */
package com.norrarex.norrarex.utils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class TimeFormatKt {
    public static final String formatDuration(long milliseconds) {
        // Subtracting whole hours leaves minutes within the hour. For example, 3,725,000 ms (1 h 2
        // min 5 s) gives mins 2 and secs 5, formatted as "02:05".
        long mins = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
                .toHours(milliseconds));
        long secs = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                .toMinutes(milliseconds));

        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{mins, secs}, 2));

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
