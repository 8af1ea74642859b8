/*
 * Classifies payment cards by issuer, either from a free-text name or from the leading digits of
 * the number. Each type also reports its CVV length and its expected number length. Both lookups
 * scan the constants in declaration order, return the first match and fall back to UNKNOWN.
 */
package com.norrarex.lib.cardvalidation

import java.util.Locale

enum class CardType {
    AMEX,
    DINERS,
    DISCOVER,
    JCB,
    LASER,
    MASTERCARD,
    VISA,
    UNKNOWN;

    companion object {

        /** The name the card screens' Java code reads the detector by (CardType.detector). */
        @JvmField
        val detector = this

        /**
         * Both sides are lowercased with UK locale rules, so "VISA" and "Visa" both resolve to
         * VISA. A blank input returns UNKNOWN before any scan.
         */
        fun fromName(cardType: String): CardType {
            if (cardType.isBlank()) {
                return UNKNOWN
            }

            CardType.values().forEach { type ->
                type.names().forEach { name ->
                    if (name.toLowerCase(Locale.UK) == cardType.toLowerCase(Locale.UK)) {
                        return type
                    }
                }
            }

            return UNKNOWN
        }

        /**
         * The prefix test runs on the string exactly as passed, so "4111..." gives VISA through
         * "4" and "6304..." gives LASER, but a number with a leading space matches nothing.
         */
        fun fromNumber(cardNumber: String): CardType {
            if (cardNumber.isBlank()) {
                return UNKNOWN
            }

            CardType.values().forEach { type ->
                type.prefixes().forEach { prefix ->
                    if (cardNumber.startsWith(prefix)) {
                        return type
                    }
                }
            }

            return UNKNOWN
        }
    }

    /**
     * Only AMEX uses a 4-digit CVV; every other type, UNKNOWN included, expects 3.
     */
    fun cvvLength(): Int {
        return when (this) {
            AMEX -> 4
            else -> 3
        }
    }

    fun prefixes(): Array<String> {
        return when (this) {
            AMEX -> arrayOf("34", "37")

            DINERS -> arrayOf("30", "36", "38", "39")

            DISCOVER -> arrayOf("6011", "622", "64", "65")

            JCB -> arrayOf("35")

            LASER -> arrayOf("6304", "6706", "6771", "6709")

            MASTERCARD -> arrayOf("22", "23", "24", "25", "26", "27", "50", "51", "52", "53", "54", "55")

            VISA -> arrayOf("4")

            UNKNOWN -> arrayOf()
        }
    }

    /**
     * CardValidator treats this as the exact digit count required, so a 19-digit number starting
     * with 4 fails, and UNKNOWN numbers must have 16 digits.
     */
    fun maxLength(): Int {
        return when (this) {
            AMEX -> 15
            DINERS -> 14
            else -> 16
        }
    }

    /**
     * Aliases are stored in lowercase to suit the case-insensitive lookup in fromName. For
     * example, "maestro" and "solo" resolve to MASTERCARD. UNKNOWN has no aliases, so no name ever
     * maps to it directly.
     */
    fun names(): Array<String> {
        return when (this) {
            AMEX -> arrayOf("amex", "americanexpress", "american express")

            DINERS -> arrayOf("diners", "dinersclub")

            DISCOVER -> arrayOf("discover")

            JCB -> arrayOf("jcb")

            LASER -> arrayOf("laser")

            MASTERCARD -> arrayOf("mastercard", "maestro", "maestr_uk", "solo")

            VISA -> arrayOf("visa")

            UNKNOWN -> arrayOf()
        }
    }
}
