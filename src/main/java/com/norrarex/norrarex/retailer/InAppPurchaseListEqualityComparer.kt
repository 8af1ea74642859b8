/*
 * Reports two in-app purchase lists equal when they hold equal items in the same order, using
 * Arrays.deepEquals on array copies.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.InAppPurchase
import io.reactivex.functions.BiPredicate
import java.util.Arrays

object InAppPurchaseListEqualityComparer : BiPredicate<List<InAppPurchase>, List<InAppPurchase>> {

    override fun test(prev: List<InAppPurchase>, curr: List<InAppPurchase>): Boolean {
        return Arrays.deepEquals(prev.toTypedArray(), curr.toTypedArray())
    }
}
