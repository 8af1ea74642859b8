/*
 * RxJava Function that unpacks a pair of a MenuType list and a String into a MenuTypesLoadedState;
 * the list is copied with toList, so later changes to the source list do not reach the state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.norrarex.retailer.events.MenuTypesLoadedState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object MenuTitleMapper : Function<Pair<List<MenuType>, String>, ScreenState> {
    @Throws(Exception::class)
    override fun apply(titles: Pair<List<MenuType>, String>): ScreenState = MenuTypesLoadedState(titles.first.toList(), titles.second)
}
