package com.norrarex.norrarex.utils.otp;

public enum BarcodeComponent {

    SESSION(1),

    PASSWORD(2),

    CARD_IDENTIFIER(3),

    ENTITY(4);

    private final int code;

    BarcodeComponent(final int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }


    /**
     * Return the code prefixed with "0" and the number of its digits
     */
    public final String encodeComponent(final int code) {
        // Uses the argument, not this constant's code. For example, 2 gives "012": "0", then the
        // digit count 1, then 2.
        final String k = "0";
        final String valueString = String.valueOf(code);
        return k + valueString.length() + code;
    }
}
