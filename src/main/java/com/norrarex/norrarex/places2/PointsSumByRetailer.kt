/*
 * Sums currentPoints over points whose string retailerId equals this id as text; no match gives 0.
 */
package com.norrarex.norrarex.places2

import com.norrarex.lib.io.model.yoyo.Points
import io.reactivex.functions.Function

internal class PointsSumByRetailer(private val retailerId: Int) : Function<List<Points>, Int> {
    override fun apply(it: List<Points>): Int = it.filter { it.retailerId == retailerId.toString() }
            .map { it.currentPoints }
            .sum()
}
