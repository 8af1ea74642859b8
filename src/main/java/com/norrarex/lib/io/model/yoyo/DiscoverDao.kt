package com.norrarex.lib.io.model.yoyo

import java.util.Date

/**
 * The Date is stored as given, so later changes to that object show here.
 */
open class DiscoverDao(open var savedAt: Date)
