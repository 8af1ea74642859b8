package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

/**
 * Details of a group membership, such as the email it was verified with.
 */
data class MembershipExtra(@Expose val email: String?)
