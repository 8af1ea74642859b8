/*
 * Requests here are plain classes, not data classes, so two requests with equal fields are not
 * equal, and each object is a single shared instance with no data. Retailer ids are Int in some
 * actions and Long in others.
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
import com.norrarex.norrarex.retailer.AnalyticsPayload
import com.norrarex.norrarex.retailer.RetailerEvents

/** What the retailer view model asks RetailerEventProcessor.buildTransformer() to do. */
abstract class RetailerAction

/**
 * Track, Report and Send analytics actions hold the same AnalyticsPayload, and only the class
 * tells them apart, so type checks on them must stay exact.
 */
class TrackAnalyticsAction(val payload: AnalyticsPayload) : RetailerAction()

class ReportAnalyticsAction(val payload: AnalyticsPayload) : RetailerAction()

class SendAnalyticsAction(val payload: AnalyticsPayload) : RetailerAction()

class ShareVoucherAction(val voucher: Voucher) : RetailerAction()

/**
 * One shared instance; a refresh carries no retailer id.
 */
object RefreshAction : RetailerAction()

class VoucherSelectedAction(val voucher: Voucher) : RetailerAction()

object EmptyVoucherAction : RetailerAction()

class RetailerOffersEvent(val offers: List<InAppPurchase>, val retailerId: Int) : RetailerAction()

/**
 * Holds the same function type as RetailerEventAction and differs from it only by class.
 */
class AnalyticsEventAction(val event: (RetailerEvents) -> Unit) : RetailerAction()

class OfferSelectedAction(val purchase: InAppPurchase) : RetailerAction()

/**
 * Takes an Int retailer id, while OrderAheadAction takes a Long one.
 */
class PaymentCardsAction(val period: DayPeriod, val retailerId: Int) : RetailerAction()

class MenuSelectedAction(val menu: Menu) : RetailerAction()

class ReferredCampaignAction(val campaign: ReferredCampaign) : RetailerAction()

object GlobalEventAction : RetailerAction()

object PreferenceEventAction : RetailerAction()

/**
 * The Long id matches the Long retailerId parameter of NavigateToMenuTypeEvent.
 */
class MenuTypeEventAction(val menuType: MenuType, val retailerId: Long) : RetailerAction()

/**
 * group is nullable. ChallengeGroupEvent takes the same three values and stores retailerName in
 * its filter field.
 */
class ChallengeGroupAction(val season: Season, val group: ChallengeGroup?, val retailerName: String) : RetailerAction()

/** Asks for the signed ordering URL stored under key. */
class SignedUrlAction(val key: String) : RetailerAction()

class ActionBarAction(val name: String) : RetailerAction()

object PhoneVerificationAction : RetailerAction()

class OrderAheadAction(val partner: OrderingPartner, val retailerId: Long, val retailerName: String) : RetailerAction()

/**
 * Holds the outlet together with its retailer, the same pair that OutletEvent takes.
 */
class OutletAction(val outlet: Outlet, val retailer: RetailerSpace) : RetailerAction()

/** Loads the retailer space afresh from the backend. */
class RetailerSpaceAction(val retailerId: Int) : RetailerAction()

/** Refreshes the retailer space (offers and content) from the backend. */
class RetailerOffersAction(val retailerId: Int) : RetailerAction()

/** A block to run against the retailer analytics. */
class RetailerEventAction(val action: (RetailerEvents) -> Unit) : RetailerAction()
