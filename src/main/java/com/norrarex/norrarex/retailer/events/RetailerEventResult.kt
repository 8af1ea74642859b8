/*
 * Results come in two tiers: RetailerViewEvent types, most of them open, and plain
 * RetailerEventResult types that are not view events. Each concrete result below passes its
 * arguments up to an open view event, so an is-check on the parent, such as OpenVoucherEvent, also
 * matches the subclass, such as VoucherEvent. No class here is a data class, so equality is by
 * reference, and each object is one shared instance.
 */
package com.norrarex.norrarex.retailer.events

import com.norrarex.lib.io.model.yoyo.ChallengeGroup
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.Menu
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderingPartner
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.ordering.DayPeriod
import com.norrarex.norrarex.retailer.RetailerEvents

/** What RetailerEventProcessor makes of a RetailerAction. */
interface RetailerEventResult

/** A result FragmentEventHandler.handleViewEvent acts on (navigation, dialogs, errors). */
interface RetailerViewEvent : RetailerEventResult

open class OpenVoucherEvent(val voucher: Voucher) : RetailerViewEvent

open class ShareVoucherEvent(val voucher: Voucher, val link: String) : RetailerViewEvent

/**
 * AnnouncementsOptInResult extends this and passes its show flag through.
 */
open class MarketingOptInEvent(val show: Boolean) : RetailerViewEvent

/**
 * PaymentCardsEvent supplies isButtonLayout through its constructor.
 */
open class OrderAheadEvent(
    val orderAheadType: DayPeriod,
    val retailerId: Int,
    val isButtonLayout: Boolean,
) : RetailerViewEvent

/**
 * Final, unlike OpenVoucherEvent, so it cannot be subclassed.
 */
class OpenWalletVoucherEvent(val voucher: Voucher) : RetailerViewEvent

/**
 * Has no fields. NavigateToEmptyVoucherEvent is a singleton subclass of it.
 */
open class OpenWalletEvent : RetailerViewEvent

class OpenOffersEvent(val offers: List<InAppPurchase>, val initialPosition: Int) : RetailerViewEvent

open class OpenOfferEvent(val offer: InAppPurchase) : RetailerViewEvent

open class OpenReferredCampaignEvent(val referredCampaign: ReferredCampaign) : RetailerViewEvent

open class OpenMenuLinkEvent(val menu: Menu) : RetailerViewEvent

object OpenStudentVerificationEvent : RetailerViewEvent

/**
 * Holds the same function type as AnalyticsEventAction and RetailerEventAction.
 */
class AnalyticsActionEvent(val action: (RetailerEvents) -> Unit) : RetailerViewEvent

open class OpenMenuEvent(val type: MenuType, val menuId: Long) : RetailerViewEvent

open class OpenSeasonChallengeEvent(
    val season: Season,
    val challengeGroup: ChallengeGroup?,
    val filter: String,
) : RetailerViewEvent

open class OpenWebPageEvent(val link: String) : RetailerViewEvent

open class OpenUrlInAppEvent(val url: String) : RetailerViewEvent

open class ShowLoadingEvent : RetailerViewEvent

class OpenModalWithTextEvent(val text: String) : RetailerViewEvent

object ShowHomeEvent : RetailerViewEvent

/**
 * retailerId is a Long here, while OrderAheadEvent uses an Int.
 */
open class OpenOrderingPartnerEvent(
    val partner: OrderingPartner,
    val retailerId: Long,
    val email: String,
) : RetailerViewEvent

open class OpenOutletEvent(val outlet: Outlet, val retailer: RetailerSpace) : RetailerViewEvent

open class RetailerSelectedEvent(val retailerSpace: RetailerSpace, val inForeground: Boolean) : RetailerViewEvent

object RetailerLoadingEvent : RetailerViewEvent

open class MarketingOptInErrorEvent(val error: Throwable) : RetailerViewEvent

open class VoucherErrorEvent(val error: Throwable) : RetailerViewEvent

open class OrderAheadErrorEvent(val error: Throwable) : RetailerViewEvent

open class RetailerErrorEvent(val error: Throwable) : RetailerViewEvent

object OpenRetailerSwitcherEvent : RetailerViewEvent

// Results of RetailerEventProcessor, each the view event its handler reads.

/** Whether the announcements opt-in prompt is due (RefreshAction). */
class AnnouncementsOptInResult(show: Boolean) : MarketingOptInEvent(show)

/**
 * Extends MarketingOptInErrorEvent, so an is-check for that type matches it, while one for
 * RetailerErrorEvent does not.
 */
class RetailerFetchError(error: Throwable) : MarketingOptInErrorEvent(error)

class VoucherEvent(voucher: Voucher) : OpenVoucherEvent(voucher)

object NavigateToEmptyVoucherEvent : OpenWalletEvent()

class NavigateToOfferEvent(offer: InAppPurchase) : OpenOfferEvent(offer)

class NavigateToMenuEvent(menu: Menu) : OpenMenuLinkEvent(menu)

/**
 * retailerId is passed to the parent as its menuId.
 */
class NavigateToMenuTypeEvent(menuType: MenuType, retailerId: Long) : OpenMenuEvent(menuType, retailerId)

class ReferralEvent(referralCampaign: ReferredCampaign) : OpenReferredCampaignEvent(referralCampaign)

/**
 * retailerName is stored in the parent's filter field.
 */
class ChallengeGroupEvent(season: Season, group: ChallengeGroup?, retailerName: String) :
    OpenSeasonChallengeEvent(season, group, retailerName)

class OutletEvent(outlet: Outlet, retailer: RetailerSpace) : OpenOutletEvent(outlet, retailer)

/** Ordering by card: opens the order-ahead screen, as a button layout when the user has several cards. */
class PaymentCardsEvent(period: DayPeriod, retailerId: Int, isButtonLayout: Boolean) :
    OrderAheadEvent(period, retailerId, isButtonLayout)

/**
 * Extends OrderAheadErrorEvent, so order-ahead error checks match it.
 */
class PaymentCardsErrorEvent(error: Throwable) : OrderAheadErrorEvent(error)

/**
 * Both values pass unchanged to RetailerSelectedEvent.
 */
class RetailerSpaceLoadedEvent(retailerSpace: RetailerSpace, inForeground: Boolean) :
    RetailerSelectedEvent(retailerSpace, inForeground)

/**
 * Takes the same String as SignedUrlFallbackEvent; only the parent differs, OpenUrlInAppEvent here
 * and OpenWebPageEvent there.
 */
class SignedUrlForUserEvent(signedUrl: String) : OpenUrlInAppEvent(signedUrl)

class SignedUrlFallbackEvent(signedUrl: String) : OpenWebPageEvent(signedUrl)

/**
 * Keeps its own voucher field, since ShowLoadingEvent has none.
 */
class VoucherShareStartedEvent(val voucher: Voucher) : ShowLoadingEvent()

class VoucherShareSuccessEvent(voucher: Voucher, link: String) : ShareVoucherEvent(voucher, link)

/**
 * Extends VoucherErrorEvent, so voucher error checks match it.
 */
class VoucherShareErrorEvent(error: Throwable) : VoucherErrorEvent(error)

/**
 * Not a view event. It holds the same offers list and Int id as RetailerOffersEvent.
 */
class RetailerOffersLoadedEvent(val offers: List<InAppPurchase>, val retailerId: Int) : RetailerEventResult

class ActionBarEvent(val name: String) : RetailerEventResult

object PhoneVerificationEvent : RetailerEventResult

/**
 * Carries no URL; the results that carry one are SignedUrlForUserEvent and SignedUrlFallbackEvent.
 */
object SignedUrlRequestedEvent : RetailerEventResult

object RetailerSpaceUpdatedEvent : RetailerEventResult

object GlobalEvent : RetailerEventResult

/**
 * Holds no data, like GlobalEvent.
 */
object PreferenceEvent : RetailerEventResult

/** The dashboard items the view model has built, for FragmentEventHandler. */
class ItemsEvent(val items: List<Any>) : RetailerEventResult
