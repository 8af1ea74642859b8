package com.norrarex.lib.io.model.yoyo

import java.util.Date

/**
 * Each implementer supplies the Date it was created at.
 */
interface MyActivityItem {

    val createdAt: Date?
}
