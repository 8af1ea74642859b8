package com.norrarex.lib.io.model.yoyo

/**
 * State of an order ahead, sent by constant name.
 */
enum class OrderStatus {
    ACCEPTED, PENDING, DECLINED, CANCELLED, READY, COMPLETED, COLLECTED, REFUNDED, FAILED
}
