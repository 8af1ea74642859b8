/*
 * Response data that wraps a single list of memberships.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.Membership

data class DataMemberships(@Expose val memberships: List<Membership>) : Data
