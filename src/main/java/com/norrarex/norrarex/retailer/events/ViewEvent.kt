/*
 * Most classes here have the same fields as a RetailerEvent counterpart under another name, such
 * as Scroll and ScrollView2. None are data classes, so two events with equal fields are not equal.
 */
package com.norrarex.norrarex.retailer.events

import com.norrarex.lib.io.model.yoyo.ChallengeGroup
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.OrderingPartner
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.ordering.DayPeriod
import com.norrarex.norrarex.retailer.RetailerEvents

/** The view-layer form of a RetailerEvent (see EventMapper), fed to RetailerViewModel.observeLoad. */
abstract class ViewEvent

class ItemSelectedView(val item: Voucher) : ViewEvent()

/**
 * Holds the same function type as the action of ActionEvent.
 */
class TapView(val action: (RetailerEvents) -> Unit) : ViewEvent()

class SwipeView(val item: InAppPurchase) : ViewEvent()

class ScrollView2(val position: Int, val offset: Int) : ViewEvent()

class RefreshView(val item: Voucher) : ViewEvent()

object EmptyView : ViewEvent()

class RetryView(val campaign: Any) : ViewEvent()

class ExpandView(val item: Any) : ViewEvent()

class CollapseView(val item: Any) : ViewEvent()

class DismissView(val event: Any) : ViewEvent()

object HeaderView : ViewEvent()

object FooterView : ViewEvent()

object LoadingView : ViewEvent()

/**
 * Has the same fields as Drag: the nullable season, the nullable challenge group and the retailer
 * name.
 */
class DragView(val item: Season?, val fromPosition: ChallengeGroup?, val toPosition: String) : ViewEvent()

class DropView(val fromPosition: Any, val toPosition: Long) : ViewEvent()

class FilterView(val filter: Any) : ViewEvent()

class SearchView2(val voucher: Int) : ViewEvent()

/**
 * The only view event with a DayPeriod; PreOreoDayChange and QikServeDayChange carry the day
 * alone.
 */
class DayChangeView(val period: DayPeriod, val day: Int) : ViewEvent()

class SortView(val order: Any) : ViewEvent()

object ResetView : ViewEvent()

class MoveView(val item: OrderingPartner, val fromPosition: Int, val toPosition: String) : ViewEvent()

class PickView(val outlet: Outlet, val link: RetailerSpace) : ViewEvent()

class ActionView(val action: Any) : ViewEvent()

/**
 * Holds one Int, the same shape as both RemoveFavouriteEvent and AddFavouriteEvent.
 */
class ToggleView(val item: Int) : ViewEvent()

/**
 * pageSize is the Boolean that Page uses for whether the app is in the foreground.
 */
class PageView(val page: RetailerSpace, val pageSize: Boolean) : ViewEvent()
