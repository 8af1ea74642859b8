package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose
import java.util.Date

/**
 * The user's membership of a group (e.g. "students"), until it expires.
 */
data class Membership(
    @Expose val group: String?,
    @Expose val expiresAt: Date?,
    @Expose val extra: MembershipExtra?
)
