/*
 * Two-valued result enum; its companion maps an ordinal back to the constant.
 */
package com.norrarex.norrarex.account.model;

public enum CardResult {
    STAMP_CARD,
    ERROR;
    
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final CardResult fromOrdinal(int ordinal) {
            // 0 gives STAMP_CARD and 1 gives ERROR; any other value throws
            // ArrayIndexOutOfBoundsException.
            return CardResult.values()[ordinal];
        }
    }
}
