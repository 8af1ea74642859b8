/*
 * RxJava BiPredicate treating two Points lists as equal when they have the same size and pairwise
 * equal elements in order; for example, [a, b] and [b, a] do not match.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.Points
import io.reactivex.functions.BiPredicate

internal object PointsListEqualityChecker : BiPredicate<List<Points>, List<Points>> {
    override fun test(prev: List<Points>, curr: List<Points>): Boolean = pointsEqual(prev, curr)

    private fun pointsEqual(prev: List<Points>, curr: List<Points>): Boolean =
        prev.toTypedArray().contentDeepEquals(curr.toTypedArray())
}
