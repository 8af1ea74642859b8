/*
 * RxJava BiPredicate that returns true only when both ModuleOrderType lists hold equal elements in
 * the same order, compared with contentDeepEquals; two empty lists match.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ModuleOrderType
import io.reactivex.functions.BiPredicate

internal object ModuleOrderListEqualityChecker : BiPredicate<List<ModuleOrderType>, List<ModuleOrderType>> {
    override fun test(prev: List<ModuleOrderType>, curr: List<ModuleOrderType>): Boolean =
            prev.toTypedArray().contentDeepEquals(curr.toTypedArray())
}
