package com.norrarex.lib.io.model.yoyo.body;

/**
 * Holds one shared string constant, "student", for callers to use by name.
 */
public final class BodyEmailVerificationKt {
    public static final String EMAIL_VERIFICATION_STUDENT_TYPE = "student";
}
