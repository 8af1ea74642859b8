package com.norrarex.lib.io.model.yoyo

/**
 * Tags of an in-app purchase item, sent and stored by constant name.
 */
enum class IapTags {
    PBBA_EXCLUSIVE
}
