package com.norrarex.lib.io.model.yoyo

/**
 * Where a phone number is in its SMS verification, sent by constant name.
 */
enum class PhoneAuthState {
    PENDING, VERIFIED, FAILED
}
