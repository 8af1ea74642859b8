/*
 * Cleans and checks user-typed strings. normalize trims both ends and then removes all inner
 * whitespace and every hyphen, and isNumeric accepts only non-empty strings of digits.
 */
package com.norrarex.lib.cardvalidation;

import android.text.TextUtils;

public final class StringUtils {
    public static final String normalize(String receiver) {
        return stripWhitespaceAndDashes(receiver);
    }

    public static final boolean isNumeric(String receiver) {
        return hasOnlyDigits(receiver);
    }

    private static final String stripWhitespaceAndDashes(String receiver) {
        int length = receiver.length();
        int startIndex = 0;
        boolean startFound = false;
        int endIndex = length - 1;

        // trims characters up to ' ' from both ends
        while (startIndex <= endIndex) {
            boolean whitespaceOrEmpty = receiver.charAt(!startFound ? startIndex : endIndex) <= ' ';
            if (!startFound) {
                if (!Boolean.valueOf(whitespaceOrEmpty)) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!whitespaceOrEmpty) {
                    break;
                }

                --endIndex;
            }
        }
        String trimmed = receiver.subSequence(startIndex, endIndex + 1).toString();
        // Removes inner whitespace runs and hyphens, so " 4111-1111 1111 " becomes "411111111111";
        // an all-blank input leaves the loop with startIndex past endIndex and yields "".
        return trimmed.replaceAll("\\s+|-", "");
    }

    private static final boolean hasOnlyDigits(String receiver) {
        // The length check is needed because TextUtils.isDigitsOnly returns true for an empty
        // string; a null string throws here.
        return ((receiver.length() > 0)) && TextUtils.isDigitsOnly(receiver);
    }
}
