/*
 * Orders retailer spaces by whether their type contains "High St Retailer"; spaces without it,
 * including null types, come first.
 */
package com.norrarex.norrarex.retailerspaces

import com.norrarex.lib.io.model.yoyo.RetailerSpace

internal class HighStreetComparator : Comparator<RetailerSpace> {

    override fun compare(first: RetailerSpace, second: RetailerSpace): Int {
        return compareValues(
            first.type.orEmpty().contains("High St Retailer"),
            second.type.orEmpty().contains("High St Retailer")
        )
    }
}
