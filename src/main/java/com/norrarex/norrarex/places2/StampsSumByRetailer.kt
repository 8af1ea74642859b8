/*
 * Sums count over stamp cards whose retailerId equals this id widened to Long; no match gives 0.
 */
package com.norrarex.norrarex.places2

import com.norrarex.lib.io.model.yoyo.StampCard
import io.reactivex.functions.Function

internal class StampsSumByRetailer(private val retailerId: Int) : Function<List<StampCard>, Int> {
    override fun apply(it: List<StampCard>): Int = it.filter { it.retailerId == retailerId.toLong() }
            .map { it.count }
            .sum()
}
