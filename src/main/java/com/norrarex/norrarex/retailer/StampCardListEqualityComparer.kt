/*
 * Reports two stamp card lists equal when they contain equal cards in the same order, using
 * Arrays.deepEquals on array copies.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.StampCard
import io.reactivex.functions.BiPredicate
import java.util.Arrays

object StampCardListEqualityComparer : BiPredicate<List<StampCard>, List<StampCard>> {
    override fun test(prev: List<StampCard>, curr: List<StampCard>): Boolean {
        return Arrays.deepEquals(prev.toTypedArray(), curr.toTypedArray())
    }
}
