/*
 * Both hierarchies are sealed, so a when over RetailerViewState or ScreenState can omit else and
 * needs a new branch whenever a subclass is added. Most modules have a loaded data class, an error
 * state that keeps the Throwable and a singleton loading object. RetailerState reads the points,
 * voucher and stamp card states declared here.
 */
package com.norrarex.norrarex.retailer.model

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

/** What HomeActionProcessor reports to the retailer screen. */
sealed class RetailerViewState

/** Nothing to show yet (a batch still loading, or a stub). */
object Idle : RetailerViewState()

/** The results of one ActionBatch, in the batch's order. */
data class ActionResults(val results: List<ScreenState>) : RetailerViewState()

/**
 * A RetailerViewState, not a ScreenState, so it cannot sit in the results list of ActionResults.
 */
data class FlagState(val matched: Boolean) : RetailerViewState()

/** The result of one Action. */
sealed class ScreenState

data class BannerListLoadedState(val banners: List<BannerItem>) : ScreenState()
data class BannerListErrorState(val error: Throwable) : ScreenState()
object BannerListLoadingState : ScreenState()

data class InAppPurchaseListLoadedState(val inAppPurchaseList: List<InAppPurchase>) : ScreenState()
data class InAppPurchaseListErrorState(val error: Throwable) : ScreenState()
object InAppPurchaseListLoadingState : ScreenState()

/**
 * RetailerState sums getCurrentPoints over this list: schemes of 120 and 30 give 150, and with no
 * such state in the results the total is 0.
 */
data class PointsLoadedState(val points: List<Points>) : ScreenState()
data class PointsErrorState(val error: Throwable) : ScreenState()
object PointsLoadingState : ScreenState()

/**
 * RetailerState counts the size of voucherData; if only the error or loading state is present, the
 * count is 0.
 */
data class VoucherListLoadedState(val voucherData: List<Voucher>) : ScreenState()
data class VoucherListErrorState(val error: Throwable) : ScreenState()
object VoucherListLoadingState : ScreenState()

/**
 * RetailerState adds getCount over the cards of every such state in the results, so cards of 3 and
 * 5 give 8.
 */
data class StampCardListLoadedState(val stampCards: List<StampCard>) : ScreenState()
data class StampCardListErrorState(val error: Throwable) : ScreenState()
object StampCardListLoadingState : ScreenState()

data class RetailerOnboardingResult(val showOnboarding: Boolean) : ScreenState()
data class RetailerOnboardingErrorState(val error: Throwable) : ScreenState()
object RetailerOnboardingLoadingState : ScreenState()

/**
 * Has loaded and loading states only; there is no error state.
 */
data class ModuleOrderingLoadedState(val modules: List<ModuleOrderType>) : ScreenState()
object ModuleOrderingLoadingState : ScreenState()

data class ReferralsLoadedState(val campaigns: List<ReferredCampaign>) : ScreenState()
data class ReferralsErrorState(val error: Throwable) : ScreenState()
object ReferralsLoadingState : ScreenState()

/**
 * Menus have no loading state.
 */
data class MenuLoadedState(val menus: List<Menu>) : ScreenState()
data class MenuErrorState(val error: Throwable) : ScreenState()

data class SeasonLoadedState(val season: Season) : ScreenState()
data class SeasonErrorState(val error: Throwable) : ScreenState()
object SeasonLoadingState : ScreenState()

/**
 * Holds the menu types and a title as one Pair.
 */
data class OrderingLoadedState(val menuTypes: Pair<List<MenuType>, String>) : ScreenState()
data class OrderingErrorState(val error: Throwable) : ScreenState()
object OrderingLoadingState : ScreenState()

data class ChallengesOnboardingState(val show: Boolean) : ScreenState()
object ChallengesOnboardingLoadingState : ScreenState()

object StudentVerificationLoadingState : ScreenState()

/** A student verification flag to show (key is the flag name; empty when none applies). */
data class FlagUpdate(val key: String, val show: Boolean) : ScreenState()

/**
 * A ScreenState, whereas Idle is a RetailerViewState.
 */
object NoOp : ScreenState()
