package com.norrarex.norrarex.retailer.events

import com.norrarex.lib.io.model.yoyo.ChallengeGroup
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.OrderingPartner
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.retailer.RetailerEvents

/**
 * What a dashboard cell publishes on EventsInterface.getViewEventSubject(); EventMapper turns each
 * one into the ViewEvent the retailer view model reads.
 */
abstract class RetailerEvent

class ItemSelected(val voucher: Voucher) : RetailerEvent() {
    val item: Voucher get() = voucher
}

class ActionEvent(val action: (RetailerEvents) -> Unit) : RetailerEvent() {
    val checkoutState: (RetailerEvents) -> Unit get() = action
}

class Swipe(val purchase: InAppPurchase) : RetailerEvent() {
    val item: InAppPurchase get() = purchase
}

class Scroll(val position: Int, val offset: Int) : RetailerEvent()

class Refresh(val voucher: Voucher) : RetailerEvent() {
    val item: Voucher get() = voucher
}

class Empty : RetailerEvent()

class ReferralCampaignClickEvent(val campaign: Any) : RetailerEvent()

class Expand(val item: Any) : RetailerEvent()

class Collapse(val item: Any) : RetailerEvent()

/** A named analytics event from a cell, or a block to run against RetailerEvents. */
class AnalyticsEvent(val event: Any) : RetailerEvent(), RetailerEventResult

object Header2 : RetailerEvent()

object Footer : RetailerEvent()

object Loading : RetailerEvent()

/** A season cell tap: the season, the challenge group tapped (if any) and the retailer name. */
class Drag(val item: Season?, val fromPosition: ChallengeGroup?, val toPosition: String) : RetailerEvent()

class Drop(val fromPosition: Any, val toPosition: Long) : RetailerEvent()

class Filter(val filter: Any) : RetailerEvent()

class ExpiredVoucherEvent(val voucher: Int) : RetailerEvent()

class PreOreoDayChange(val day: Int) : RetailerEvent()

class QikServeDayChange(val day: Int) : RetailerEvent()

class Sort(val order: Any) : RetailerEvent()

object Reset : RetailerEvent()

/** An ordering partner tap: the partner, the retailer id and the retailer name. */
class Move(val item: OrderingPartner, val fromPosition: Int, val toPosition: String) : RetailerEvent()

class OutletLinkEvent(val outlet: Outlet, val link: RetailerSpace) : RetailerEvent()

class Action2(val action: Any) : RetailerEvent()

class RemoveFavouriteEvent(val item: Int) : RetailerEvent()

class AddFavouriteEvent(val index: Int) : RetailerEvent()

/** The retailer to show and whether the app is in the foreground. */
class Page(val page: RetailerSpace, val pageSize: Boolean) : RetailerEvent()
