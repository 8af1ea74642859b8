package com.norrarex.lib.io.model.yoyo

/**
 * Whether the user's phone number is verified, sent by constant name.
 */
enum class PhoneVerificationStatus {
    VERIFIED, NOT_VERIFIED, NOT_REQUIRED
}
