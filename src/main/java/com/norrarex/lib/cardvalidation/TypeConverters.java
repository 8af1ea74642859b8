/*
 * Converts between stored values and Java types: a nullable Boolean to and from the ints 1, 0 and
 * -1, and a local date-time string to a Date.
 */
package com.norrarex.lib.cardvalidation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TypeConverters {

    public static final Boolean intToBoolean(int value) {
        // Only 0 and 1 map to a Boolean; any other int gives null, so 2 becomes null, and
        // booleanToInt then turns it into -1.
        switch (value) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return null;
        }
    }

    public static final int booleanToInt(Boolean value) {
        return Boolean.TRUE.equals(value) ? 1 : (Boolean.FALSE.equals(value) ? 0 : -1);
    }

    public static final Date parseDateTime(String dateString) {
        // Built on each call because SimpleDateFormat is not thread-safe. The pattern has no zone,
        // so the default time zone applies, and text after the seconds is ignored by parse.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            return format.parse(dateString);
        } catch (ParseException e) {
            // T is inferred as RuntimeException, so the compiler sees no checked exception, while
            // the ParseException itself still reaches the caller.
            throw TypeConverters.<RuntimeException>sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
