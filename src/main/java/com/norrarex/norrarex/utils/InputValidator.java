/*
 * Accepts text only if it is not blank and the whole of it matches the pattern from InputPatterns.
 */
package com.norrarex.norrarex.utils;

public final class InputValidator {
    private final String text;

    public final boolean isValid() {
        String text2 = this.text;
        int length = text2.length() - 1;
        int i = 0;
        boolean startFound = false;
        // Trims leading and trailing characters up to and including the space character.
        while (true) {
            if (i > length) {
                break;
            }
            // Scans from the front until a non-blank, then from the back: for "  ab " i stops at 2
            // and length drops from 4 to 3, leaving "ab".
            boolean isBlankChar = text2.charAt(!startFound ? i : length) <= ' ';
            if (!startFound) {
                if (!isBlankChar) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isBlankChar) {
                break;
            } else {
                length--;
            }
        }
        String trimmed = text2.subSequence(i, length + 1).toString();
        // Text that is empty or all blanks ends here as invalid without reaching the pattern.
        if (trimmed.length() == 0) {
            return false;
        }
        // The untrimmed text is matched, so any leading or trailing blanks must be accepted by the
        // pattern itself.
        return InputPatterns.getPattern().matcher(this.text).matches();
    }

    public InputValidator(String currentText) {
        this.text = currentText;
    }
}
