/*
 * Module states of the events package. Most modules pair a Loaded data class with an Error data
 * class that keeps the Throwable, and data classes compare by value. The model package declares a
 * sealed ScreenState with many of the same class names. These are distinct types, and
 * RetailerState imports the model ones, so its instanceof checks do not match states from here.
 */
package com.norrarex.norrarex.retailer.events

import com.norrarex.lib.io.model.yoyo.BannerItem
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.Menu
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.ModuleOrderType
import com.norrarex.lib.io.model.yoyo.Points
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.lib.io.model.yoyo.Voucher

/** The state of one dashboard module, as the retailer mappers report it. */
abstract class ScreenState

data class BannerListLoadedState(val banners: List<BannerItem>) : ScreenState()
data class BannerListErrorState(val error: Throwable) : ScreenState()

data class InAppPurchaseListLoadedState(val inAppPurchaseList: List<InAppPurchase>) : ScreenState()
data class InAppPurchaseListErrorState(val error: Throwable) : ScreenState()

data class PointsLoadedState(val points: List<Points>) : ScreenState()
data class PointsErrorState(val error: Throwable) : ScreenState()

/**
 * Vouchers have no error state here, unlike VoucherListErrorState in the model package.
 */
data class VoucherListLoadedState(val voucherData: List<Voucher>) : ScreenState()

data class StampCardListLoadedState(val stampCards: List<StampCard>) : ScreenState()
data class StampCardListErrorState(val error: Throwable) : ScreenState()

data class SeasonLoadedState(val season: Season) : ScreenState()
data class SeasonErrorState(val error: Throwable) : ScreenState()

data class MenusLoadedState(val menus: List<Menu>) : ScreenState()
data class MenusErrorState(val error: Throwable) : ScreenState()

/**
 * title travels beside the menu types; the model package's OrderingLoadedState holds the two as
 * one Pair.
 */
data class MenuTypesLoadedState(val menuTypes: List<MenuType>, val title: String) : ScreenState()
data class MenuTypesErrorState(val error: Throwable) : ScreenState()

/**
 * The model package names this state ModuleOrderingLoadedState.
 */
data class ModuleOrderLoadedState(val modules: List<ModuleOrderType>) : ScreenState()

data class ReferredCampaignsLoadedState(val campaigns: List<ReferredCampaign>) : ScreenState()
data class ReferredCampaignsErrorState(val error: Throwable) : ScreenState()

data class RetailerContentErrorState(val error: Throwable) : ScreenState()

data class RetailerOnboardingResult(val showOnboarding: Boolean) : ScreenState()

/**
 * Here it is a ScreenState; the model package's FlagState is a RetailerViewState instead.
 */
data class FlagState(val matched: Boolean) : ScreenState()

object NoOp : ScreenState()

/** The states of one load round, in order. */
data class ActionResults(val results: List<ScreenState>) : ScreenState()

/** A pair of values to report together as a PairState. */
data class ActionSignal(val first: Any?, val second: Any?) : ScreenState()

/**
 * Has the same fields as ActionSignal, but data class equality also checks the class, so the two
 * never compare equal.
 */
data class PairState(val first: Any?, val second: Any?) : ScreenState()

data class ActionStub(val item: Any?) : ScreenState()

data class ItemSummaryState(val item: Any?) : ScreenState()

/** The partial-content result of the content flags; one shared state whatever arrives. */
abstract class RetailerPartialContentBase : ScreenState()

/**
 * Singleton subclass; an is-check on RetailerPartialContentBase matches it.
 */
object RetailerPartialContentState : RetailerPartialContentBase()
