/*
 * RxJava Function that wraps a list of Menu items, passed on as is and possibly empty, in a
 * MenusLoadedState returned as a ScreenState.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.Menu
import com.norrarex.norrarex.retailer.events.MenusLoadedState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object MenuListMapper : Function<List<Menu>, ScreenState> {
    @Throws(Exception::class)
    override fun apply(menus: List<Menu>): ScreenState = MenusLoadedState(menus)
}
