package com.norrarex.norrarex.retailerContentFragment.events

import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.retailer.events.ViewEvent

/**
 * Loads the dashboard of retailer. isAlreadyChecked tells whether the retailer is already a
 * favourite.
 */
class FavoriteEvent(val retailer: RetailerSpace, val isAlreadyChecked: Boolean) : ViewEvent()

/** A tap on the header's stamp counter. */
class StampsTapEvent(val retailerId: Int) : ViewEvent()

/** The home feed's first load of its retailer: the same event under the name HomeFeedFragment uses. */
typealias RetailerLoadEvent = FavoriteEvent
