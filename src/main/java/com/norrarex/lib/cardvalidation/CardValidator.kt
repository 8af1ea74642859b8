/*
 * Formats card numbers into spaced digit groups and checks card numbers and MM/YY expiry strings
 * against the device clock. Number checks combine StringUtils normalisation, a Luhn checksum and
 * the length CardType gives for the number's prefix. Expiry checks parse the month and year, place
 * two-digit years in the current century and compare them with today's calendar.
 */
package com.norrarex.lib.cardvalidation

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object CardValidator {

    /**
     * Keeps only digits and adds a space before the 5th and 11th digits, giving a 4-6-5 grouping,
     * so "378282246310005" becomes "3782 822463 10005".
     */
    fun formatAmexNumber(text: CharSequence): String {
        val builder = StringBuilder()
        var digits = 0

        text.forEach { c ->
            if (c.isDigit()) {
                if (digits > 0 && (digits == 4 || digits == 10)) {
                    builder.append(" ")
                }
                builder.append(c)
                digits++
            }
        }

        return builder.toString()
    }

    /**
     * Drops non-digits and adds a space before every fifth digit, so "4111-1111-1111-1111" becomes
     * "4111 1111 1111 1111".
     */
    fun formatNumber(text: CharSequence): String {
        val builder = StringBuilder()
        var digits = 0

        text.forEach { c ->
            if (c.isDigit()) {
                if (digits % 4 == 0 && digits > 0) {
                    builder.append(" ")
                }
                builder.append(c)
                digits++
            }
        }

        return builder.toString()
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1, and a card stays valid through its expiry month:
     * in March of the current year, month 3 is not expired but month 2 is.
     */
    fun isExpiredDate(year: Int, month: Int): Boolean {
        val calendar = GregorianCalendar.getInstance()

        return isPastYear(year) ||
               (expandYear(year) == calendar.get(Calendar.YEAR) && month < calendar.get(Calendar.MONTH) + 1)
    }

    fun isPastYear(year: Int): Boolean {
        val calendar = GregorianCalendar.getInstance()

        return expandYear(year) < calendar.get(Calendar.YEAR)
    }

    fun isValidExpiry(expiryDate: String): Boolean {
        if (expiryDate.isBlank()) {
            return false
        }

        if (!expiryDate.contains("/")) {
            return false
        }

        // dropLastWhile removes a trailing empty piece, so "12/" yields one component and is
        // rejected by the size check.
        val components = expiryDate.split("/".toRegex()).dropLastWhile { it.isEmpty() }

        if (components.size != 2) {
            return false
        }

        var month: Int
        var year: Int

        try {
            month = components[0].toInt()
            year = components[1].toInt()
        } catch (e: NumberFormatException) {
            return false
        }

        return isValidMonth(month) && isValidYear(year) && !isExpiredDate(year, month)
    }

    fun isValidMonth(month: Int): Boolean {
        return month in 1..12
    }

    fun isValidNumber(number: String): Boolean {
        if (number.isBlank()) {
            return false
        }

        val normalizedNumber = StringUtils.normalize(number)

        // Blankness, digits, Luhn and length are checked on the normalised string, while the type
        // that sets the length comes from the number as passed.
        return !normalizedNumber.isBlank() && StringUtils.isNumeric(normalizedNumber)
               && normalizedNumber.isLuhnValid()
               && CardType.fromNumber(number).maxLength() == normalizedNumber.length
    }

    fun isValidYear(int: Int): Boolean {
        return !isPastYear(int)
    }

    // Two-digit years are placed in the current century.
    private fun expandYear(year: Int): Int {
        // The prefix is the current year without its last two digits, and %02d pads the input, so
        // 7 becomes that prefix followed by "07". Values outside 0..99 are returned unchanged.
        var yearInt = year

        if (year in 0..99) {
            val thisYear = GregorianCalendar.getInstance().get(Calendar.YEAR).toString()
            val prefix = thisYear.substring(0, thisYear.length - 2)
            yearInt = String.format(Locale.US, "%s%02d", prefix, year).toInt()
        }

        return yearInt
    }

    /**
     * Walks from the rightmost digit. odd flips before use, so the rightmost digit is added as is
     * and every second digit to its left is doubled, with 9 subtracted when the result exceeds 9
     * (8 → 16 → 7). "79927398713" sums to 70 and passes. Any non-digit returns false.
     */
    private fun String.isLuhnValid(): Boolean {
        var sum = 0
        var odd = true

        for (i in length - 1 downTo 0) {
            val charInt = get(i)

            if (!charInt.isDigit()) {
                return false
            }

            val c = charInt.toString()

            var digit = c.toInt()

            odd = !odd

            if (odd) {
                digit *= 2
            }

            if (digit > 9) {
                digit -= 9
            }

            sum += digit
        }

        return sum % 10 == 0
    }
}
