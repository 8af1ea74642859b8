/*
 * Holds the constants shared by the OTP code: the epoch from which 30-second time steps are
 * counted, and the check-digit weights. The Companion forwards to the static getters.
 */
package com.norrarex.norrarex.utils.otp;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Universal config for OTP. This class cannot be instantiated.
 */
public final class OtpConfig {
    public static final Companion Companion = new Companion(null);

    private OtpConfig() {
        throw new AssertionError();
    }


    /**
     * Date(0) is the Unix epoch, so time steps are counted from it.
     */
    private static final Date epoch = new Date(0L);


    /**
     * BarcodeCode cycles these weights by digit position; getFactors returns this same array, so a
     * caller that writes to it changes every later check digit.
     */
    private static final int[] factors = new int[] {1, 2, 3};

    public static final int[] getFactors() {
        return factors;
    }

    public static final Date getEpoch() {
        return epoch;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final int[] getFactors() {
            return OtpConfig.getFactors();
        }

        public final Date getEpoch() {
            return OtpConfig.getEpoch();
        }
    }


}
