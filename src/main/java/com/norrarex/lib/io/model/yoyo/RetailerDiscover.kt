/*
 * Pairs a RetailerSpace with the time it was saved, passed on to DiscoverDao.
 */
package com.norrarex.lib.io.model.yoyo

import java.util.Date

data class RetailerDiscover(val retailer: RetailerSpace, override var savedAt: Date) : DiscoverDao(savedAt)
