/*
 * Reports two banner lists equal when they hold equal items in the same order, using
 * Arrays.deepEquals on array copies.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.BannerItem
import io.reactivex.functions.BiPredicate
import java.util.Arrays

object BannerListEqualityComparer : BiPredicate<List<BannerItem>, List<BannerItem>> {

    override fun test(prev: List<BannerItem>, curr: List<BannerItem>): Boolean {
        return Arrays.deepEquals(prev.toTypedArray(), curr.toTypedArray())
    }
}
