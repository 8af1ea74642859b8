package com.norrarex.lib.io.model.yoyo.data

/**
 * How a Pay by Bank app payment ended, sent by constant name.
 */
enum class PbbaPaymentStatus {
    PENDING, SUCCESS, DECLINED, TIMED_OUT
}
