package com.norrarex.lib.io.webservice.gson.adapters;

import java.util.Date;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.ZonedDateTime;

/**
 * Converts between Date and ISO-8601-style strings.
 */
public final class DateStringConverter {
    public static final DateStringConverter INSTANCE = new DateStringConverter();

    private DateStringConverter() {
    }

    /**
     * Instant.toString() is always in UTC and ends in 'Z', so parseDate takes its first branch on
     * this output.
     */
    public final String formatDate(Date date) {
        String formatted = DateTimeUtils.toInstant(date).toString();
        return formatted;
    }

    public final Date parseDate(String dateString) {
        DateTimeFormatter formatter;
        // "Z" is checked before "+", so a string containing both uses the first formatter. A
        // string with no zone or offset is read as UTC.
        if (dateString.contains("Z")) {
            formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME;
        } else if (dateString.contains("+") || (dateString.indexOf(':') >= 0 && dateString.lastIndexOf('-') > dateString.indexOf(':'))) {
            formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        } else {
            formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(ZoneId.of("UTC"));
        }
        // A space between date and time is turned into 'T' before parsing.
        Date date = DateTimeUtils.toDate((!dateString.contains(" ") || dateString.contains("T")) ? ZonedDateTime.parse(dateString, formatter).toInstant() : ZonedDateTime.parse(dateString.replace(" ", "T"), formatter).toInstant());
        return date;
    }
}
