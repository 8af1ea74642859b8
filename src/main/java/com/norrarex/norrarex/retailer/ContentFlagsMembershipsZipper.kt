/*
 * Combines a content flag list and a membership list into one Pair, flags first, so an RxJava zip
 * or combine operator can emit both together.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.lib.io.model.yoyo.Membership
import io.reactivex.functions.BiFunction

object ContentFlagsMembershipsZipper : BiFunction<List<ContentFlag>, List<Membership>, Pair<List<ContentFlag>, List<Membership>>> {

    override fun apply(contentFlags: List<ContentFlag>, memberships: List<Membership>): Pair<List<ContentFlag>, List<Membership>> {
        return Pair(contentFlags, memberships)
    }
}
