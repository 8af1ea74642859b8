package com.norrarex.lib.io.model.yoyo

/**
 * State of an ordering basket, sent by constant name.
 */
enum class BasketStatus {
    OPEN, VALIDATED, PAID, CANCELLED
}
