/*
 * Builds a numeric barcode string for a BarcodeData entity at a given timestamp. generate reads
 * the type's prefix and its ordered component list. It encodes each component that has a value as
 * a tag followed by length-prefixed chunks of up to 9 digits, then appends a weighted check digit
 * computed over the prefix and the body. The PASSWORD value comes from OtpGenerator, which reads
 * the timestamp and the entity secret back through this class's getters. If the full length hits a
 * reserved length, zeros go in front of the body and the check digit is computed again.
 */
package com.norrarex.norrarex.utils.otp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Generate a barcode for an entity.
 */
public final class BarcodeCode {

    /**
     * A shared check-digit calculator with no state of its own.
     */
    public static final CheckDigits checkDigits = new CheckDigits(null);

    private final BarcodeData entity;

    private final Date timestamp;


    /**
     * Lengths the finished barcode must not have; the mask constructor defaults them to 16, 25 and
     * 41.
     */
    private final ArrayList<Integer> reservedLengths;

    /**
     * Create a barcode for an entity at a time
     */
    public BarcodeCode(final BarcodeData entity, final Date timestamp, final ArrayList<Integer> reservedLengths) {
        this.entity = entity;
        this.timestamp = timestamp;
        this.reservedLengths = reservedLengths;
    }

    /**
     * Bit 4 of the mask replaces the passed list with the default reserved lengths;
     * BarcodeData.createBuilder passes null with mask 4 and relies on this.
     */
    public BarcodeCode(final BarcodeData entity, final Date timestamp, final ArrayList<Integer> reservedLengths,
                       final int mask, final DefaultConstructorMarker marker) {
        this(entity, timestamp,
                (mask & 4) != 0
                        ? new ArrayList<Integer>(Arrays.asList(new Integer[]{Integer.valueOf(16), Integer.valueOf(25),
                        Integer.valueOf(41)})) : reservedLengths);
    }

    public static final class CheckDigits {
        private CheckDigits() {
        }

        public CheckDigits(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each digit is weighted by the factors, cycled by position, and the last digit of the sum
         * is kept. For "404" the sum is 4*1 + 0*2 + 4*3 = 16, so the check digit is '6'.
         */
        private final char computeChecksum(final String digit) {
            int length = OtpConfig.Companion.getFactors().length;
            int digitCount = digit.length();
            int sum = 0;
            for (int i = 0; i < digitCount; i = i + 1) {
                sum = sum + (Character.getNumericValue(digit.charAt(i)) * OtpConfig.Companion.getFactors()[i % length]);
            }
            return Character.forDigit(sum % 10, 10);
        }

        public static final /* synthetic */ char checkDigit(final CheckDigits $this, final String digit) {
            return $this.computeChecksum(digit);
        }
    }

    private final String appendCheckDigit(final String prefix, final String input) {

        final StringBuilder output = new StringBuilder();

        output.append(prefix);
        output.append(input);

        // The check digit is computed over the prefix as well as the body, so changing either one
        // changes it.
        output.append(CheckDigits.checkDigit(checkDigits, output.toString()));

        String result = output.toString();
        return result;
    }

    private final String encodeComponents(final List<BarcodeComponent> components) {

        String input = "";
        Iterator it = components.iterator();

        while (it.hasNext()) {
            BarcodeComponent next = (BarcodeComponent) it.next();
            final String value = this.componentValue(next);

            if (value != null) {

                String k = "";
                // The tag is "0", then the number of digits in the code, then the code; code 2
                // gives "012".
                String encoded = k + next.encodeComponent(next.getCode());

                // Split the value into chunks of at most 9 digits, each preceded by its length
                for (int i = 0; i < value.length(); i = i + 9) {
                    // A 20-digit value becomes "9" plus 9 digits, "9" plus 9 digits, then "2" plus
                    // 2 digits. A length that is a multiple of 9 ends on a full chunk with no
                    // short chunk after it, and an empty value adds only the tag.
                    if (value.length() - i < 9) {
                        encoded = encoded + String.valueOf(value.length() - i);
                        String substring = value.substring(i, value.length());
                        encoded = encoded + substring;

                    } else {
                        encoded = encoded + String.valueOf(9);

                        String substring1 = value.substring(i, i + 9);
                        encoded = encoded + substring1;
                    }
                }

                input = input + encoded;
            }
        }

        return input;
    }


    /**
     * Return the [BarcodeComponent] value as a string or null if the value doesn't exist for this [BarcodeCode]
     */
    private final String componentValue(final BarcodeComponent component) {
        // SESSION, PASSWORD and ENTITY always give a value. CARD_IDENTIFIER gives the reference
        // only for PAYMENT and GIFT_CARD_PAYMENT, and otherwise null. encodeComponents skips any
        // null, including a null reference.
        return component == BarcodeComponent.SESSION ? String.valueOf(this.entity.getPrimaryId()) :
                component == BarcodeComponent.PASSWORD ? OtpGenerator.generateCode(this) : component ==
                        BarcodeComponent.ENTITY ? String.valueOf(this.entity.getSecondaryId()) : ((component ==
                        BarcodeComponent.CARD_IDENTIFIER) && (entity.getConfig().name().equals
                (BarcodeType.PAYMENT.name())
                || entity.getConfig().name().equals(
                BarcodeType.GIFT_CARD_PAYMENT.name())))
                ? this.entity.getReference() : null;
    }

    /**
     * Generate a barcode code
     */
    public final String generate() {

        final List<BarcodeComponent> components = entity.getConfig().getComponents();

        final String prefix = entity.getConfig().getPrefix();
        final String input = this.encodeComponents(components);


        String result = this.appendCheckDigit(prefix, input);

        String input1 = input;

        // Pad with leading zeros while the result has a reserved length
        while (reservedLengths.contains(result.length())) {
            // The check digit is always one character, so each added zero lengthens the result by
            // exactly one; a 16-character result becomes 17 and the loop stops once the length is
            // not reserved.
            input1 = "0" + input1;
            result = this.appendCheckDigit(prefix, input1);
        }


        return result;
    }

    public final Date getTimestamp() {
        return timestamp;
    }

    public final BarcodeData getEntity() {
        return entity;
    }

}
