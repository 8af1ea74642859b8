package com.norrarex.norrarex.utils.otp;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Some data that when combined with a time is used to generate a barcode.
 */
public final class BarcodeData {

    public static final Factory factory = new Factory(null);

    private final BarcodeType config;

    private final long primaryId;

    private final long secondaryId;

    /**
     * The same array is kept and returned, so later changes by the caller alter the generated
     * passwords.
     */
    private final byte[] secret;
    private final String reference;

    /**
     * @param entityConfig The config of the entity for this data
     * @param primaryId The primary id for this entity
     * @param secondaryId The secondary id for this entity
     * @param secret The secret for this entity
     */
    public BarcodeData(final BarcodeType entityConfig,
                       final long primaryId,
                       final long secondaryId,
                       final byte[] secret,
                       final String reference) {
        this.config = entityConfig;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.secret = secret;
        this.reference = reference;
    }

    public BarcodeData(final BarcodeType entityConfig,
                       final long primaryId,
                       final long secondaryId,
                       final byte[] secret,
                       final String reference,
                       final int mask,
                       final DefaultConstructorMarker marker) {
        // Bit 0x10 in the mask marks the reference as omitted, which stores null instead.
        this(entityConfig, primaryId, secondaryId, secret, (mask & 0x10) != 0 ? null : reference);
    }

    /**
     * Helper function to instantiate a Barcode builder at time [at]
     */
    public final BarcodeCode createBuilder(final Date at) {
        // Mask 4 makes BarcodeCode use its default reserved lengths 16, 25 and 41.
        return new BarcodeCode(this, at, null, 4, null);
    }

    public final String getReference() {
        return this.reference;
    }


    public static final class Factory {
        private Factory() {
        }

        public Factory(final DefaultConstructorMarker marker) {
            this();
        }

        public final BarcodeData createPayment(long primaryId, byte[] seed, String reference) {
            // Payments have no secondary id, so it is fixed at 0.
            return new BarcodeData(BarcodeType.PAYMENT, primaryId, 0L, seed, reference);
        }

        public final BarcodeData createVoucher(long primaryId, long secondaryId, byte[] seed) {
            // Mask 16 always gives vouchers a null reference.
            return new BarcodeData(BarcodeType.VOUCHER, primaryId, secondaryId, seed, null, 16, null);
        }
    }

    public final BarcodeType getConfig() {
        return config;
    }

    public final long getSecondaryId() {
        return secondaryId;
    }

    public final byte[] getSecret() {
        return secret;
    }

    public final long getPrimaryId() {
        return primaryId;
    }

}
