/*
 * Turns amounts into localized currency strings with NumberFormat. It uses the given currency
 * code, or the locale's currency when the code is null or blank, and fixes the fraction digits to
 * that currency's default. formatCurrency passes a primitive double to formatAmount, and
 * formatMinorAmount first scales an amount in minor units down to major units. The $default
 * variants fill in Locale.getDefault() and no plus sign when mask bits 4 and 8 are set.
 */
package com.norrarex.norrarex.utils;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class PriceFormatter {

    /**
     * A null amount gives an empty string. With shouldAddPlusSign the absolute value is formatted
     * and "+" is put before it, so -5.0 shows as a plus sign followed by the formatted 5, with no
     * minus sign.
     */
    public static final String formatAmount(String currencyCode, Double amount, Locale locale, boolean shouldAddPlusSign) {
        if (amount == null) {
            return "";
        }

        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        // Currency.getInstance throws IllegalArgumentException for a string that is not an ISO
        // 4217 code, so an unknown non-blank code fails here and does not fall back to the locale.
        Currency curr = (currencyCode == null || kotlin.text.StringsKt.isBlank(currencyCode)) ?
                Currency.getInstance(locale) :
                Currency.getInstance(currencyCode);
        format.setCurrency(curr);
        // Setting both limits to the currency's default digits makes USD always show two decimals
        // and JPY none; extra decimals are rounded by NumberFormat.
        format.setMinimumFractionDigits(curr.getDefaultFractionDigits());
        format.setMaximumFractionDigits(curr.getDefaultFractionDigits());

        String formatted;

        if (shouldAddPlusSign) {
            formatted = "+" + format.format(Math.abs(amount));
        } else {
            formatted = format.format(amount);
        }

        return formatted;
    }

    /**
     * Bit 4 of the mask stands for the locale and bit 8 for the plus-sign flag; the currency code
     * and the amount have no defaults.
     */
    public static /* synthetic */ String formatAmount$default(String currencyCode, Double amount, Locale locale, boolean shouldAddPlusSign, int i, Object obj) {
        if ((i & 4) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 8) != 0) {
            shouldAddPlusSign = false;
        }
        return formatAmount(currencyCode, amount, locale, shouldAddPlusSign);
    }

    public static final String formatCurrency(double amount, String currencyCode, Locale locale, boolean shouldAddPlusSign) {
        return formatAmount(currencyCode, amount, locale, shouldAddPlusSign);
    }

    public static /* synthetic */ String formatCurrency$default(double amount, String currencyCode, Locale locale, boolean shouldAddPlusSign, int i, Object obj) {
        if ((i & 4) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 8) != 0) {
            shouldAddPlusSign = false;
        }
        return formatCurrency(amount, currencyCode, locale, shouldAddPlusSign);
    }

    /**
     * Formats an amount given in the currency's minor units.
     */
    public static final String formatMinorAmount(String currencyCode, Double amount, Locale locale, boolean shouldAddPlusSign) {
        if (amount == null) {
            return "";
        }

        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        Currency curr = (currencyCode == null || kotlin.text.StringsKt.isBlank(currencyCode)) ?
                Currency.getInstance(locale) :
                Currency.getInstance(currencyCode);
        format.setCurrency(curr);
        format.setMinimumFractionDigits(curr.getDefaultFractionDigits());
        format.setMaximumFractionDigits(curr.getDefaultFractionDigits());

        String formatted;

        // For USD (2 fraction digits) 1999.0 is divided by 100 and gives 19.99; for JPY (0 digits)
        // the divisor is 1 and the amount stays the same.
        double minorAmountDigits = Math.pow(10.0, curr.getDefaultFractionDigits());
        double validatedAmount = amount / minorAmountDigits;

        if (shouldAddPlusSign) {
            formatted = "+" + format.format(Math.abs(validatedAmount));
        } else {
            formatted = format.format(validatedAmount);
        }

        return formatted;
    }

    public static /* synthetic */ String formatMinorAmount$default(String currencyCode, Double amount, Locale locale, boolean shouldAddPlusSign, int i, Object obj) {
        if ((i & 4) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 8) != 0) {
            shouldAddPlusSign = false;
        }
        return formatMinorAmount(currencyCode, amount, locale, shouldAddPlusSign);
    }
}
