/*
 * Turns promo codes and deep-link strings into actions on a PointsView, and loads data through
 * HomeActivityInteractor first where needed. showStoreName splits a retailer path and sends it to
 * one open*Deeplink method per section. Most of those methods check NetworkGate, subscribe to an
 * interactor stream through RxUtils.safeAsyncIoLoading, and pass each non-empty emission to a
 * matching find* method. A find* method either opens the requested item or falls back to a
 * retailer-level list or page, and returns a flag that the stream's takeUntil reads to decide
 * whether to stop. Each Disposable returned by subscribe here is added to the inherited
 * disposables.
 */
package com.norrarex.norrarex.points

import android.net.Uri
import android.text.TextUtils
import com.norrarex.lib.cardvalidation.PbbaExclusivity
import com.norrarex.lib.cache.YoyoErrorChecks as ErrorChecks
import com.norrarex.lib.io.model.yoyo.Announcement
import com.norrarex.lib.io.model.yoyo.Discount
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.Points
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.data.InAppPurchaseKt.isTicket
import com.norrarex.norrarex.feed.home.HomeActivityInteractor
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.location.NetworkGate
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.mvp.RxUtils
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject

/**
 * Presenter that implements PointsPresenter. The lifecycle and view are passed, along with the
 * source stream, to every safeAsyncIoLoading call in this class.
 */
class DeeplinkHandler @Inject constructor(
    val lifecycle: Observable<LifecycleEvent>,
    val view: PointsView,
    private val connectivity: NetworkGate,
    private val interactor: HomeActivityInteractor,
    private val experimentService: ExperimentService,
) : BasePresenter(), PointsPresenter {

  /**
   * Looks up a user by promo code. On success, it titles the view with the code and shows success.
   * ErrorChecks sorts the errors: a beaten voucher shows the beaten state and an expired one shows
   * the empty state, each after the title is set. Any other error leads to no call from this
   * handler.
   */
  override fun showPointsMessage(promoCode: String) {
    RxUtils.safeAsyncIoLoading(
      this.interactor.getUserByCode(promoCode),
        lifecycle,
      view,
    )
      .subscribe(
        { user: User? ->
          view.showTitle(promoCode)
          view.showSuccess()
        },
        { error: Throwable ->
          if (ErrorChecks.isVoucherBeaten(error)) {
            view.showTitle(promoCode)
            view.showVoucherBeaten()
          } else if (ErrorChecks.isVoucherExpired(error)) {
            view.showTitle(promoCode)
            view.showEmpty()
          }
        },
      )
      .also { disposables!!.add(it) }
  }

  /**
   * Does the same code lookup, but treats it as a referral invitation and runs it only when
   * NetworkGate reports a connection. When offline, the code itself goes to view.showMessage
   * instead.
   */
  override fun showOfferName(promoCode: String) {
    if (connectivity.isNetworkAvailable) {
      RxUtils.safeAsyncIoLoading(
        this.interactor.getUserByCode(promoCode),
          lifecycle,
        view,
      )
        .subscribe(
          { user: User? ->
            view.showReferralInvited()
            // The retailers reload's result is not read here. finishDeeplinkLock follows it in the
            // same success callback.
            refreshReferralStatus()
            view.finishDeeplinkLock()
          },
          { error: Throwable -> this.handleReferralExceptionError(error) },
        ).also { disposables!!.add(it) }
    } else {
      view.showMessage(promoCode)
    }
  }

  /**
   * Maps a referral error to a view state. An expired campaign shows referrals, a user who is not
   * entitled sees retry, and anything else shows the exception message, or nothing when that
   * message is null.
   */
  private fun handleReferralExceptionError(exception: Throwable) {
    if (ErrorChecks.isReferralCampaignExpired(exception)) {
      view.showReferrals()
    } else if (ErrorChecks.isUserNotEntitledReferral(exception)) {
      view.showRetry()
    } else {
      exception.message?.let { view.showError(it) }
    }
  }

  /**
   * Subscribes to the interactor's retailers stream without reading the result. showOfferName
   * calls this after a successful referral.
   */
  fun refreshReferralStatus() {
    RxUtils.subscribeOnIoSilently<MutableList<RetailerSpace?>?>(
      this.interactor.retailers,
    )
  }

  /**
   * Starts a stamp-card load and passes null where openStampCardsDeeplink passes the retailer id.
   * The result is not used here.
   */
  override fun refreshPoints() {
    RxUtils.subscribeOnIoSilently<MutableList<StampCard?>?>(
      this.interactor.getStampCards("retailerSpace", null, true),
    )
  }

  /**
   * Despite its name, this method starts a vouchers load, and nothing is cleared here.
   */
  override fun clearPoints() {
    RxUtils.subscribeOnIoSilently<MutableList<Voucher?>?>(
      this.interactor.getVouchers("retailerSpace", true),
    )
  }

  /**
   * Starts a points load with null in the place openPointsDeeplink fills with the retailer id. The
   * result is not used here.
   */
  override fun getPoints() {
    RxUtils.subscribeOnIoSilently(
      this.interactor.getPoints("retailerSpace", null, true),
    )
  }

    /**
     * Parses retailerId[/section[/itemId]] and dispatches it. The first segment must be non-empty
     * and digits only, or nothing happens, and four or more segments also do nothing. Example:
     * "42/Vouchers/7" splits into three parts, the section lowercases to "vouchers", and
     * openVouchersDeeplink("42", "7") runs. "42" on its own opens the retailer space.
     */
    override fun showStoreName(deeplink: String) {
        // Expected format: <retailerId>[/<section>[/<itemId>]]
        val split = deeplink.split("/")

        if (split[0].isNotEmpty() && TextUtils.isDigitsOnly(split[0])) {
            when (split.size) {
                1 -> {
                    openRetailerSpace(split[0])
                }
                2, 3 -> {
                    // Sections match without regard to case, using the default locale. A trailing
                    // slash, as in "42/", gives an empty section, which falls to the else branch
                    // and opens the retailer space.
                    val path1 = split[1].lowercase(Locale.getDefault())
                    // With only two segments the item id is empty. Every find* method treats an
                    // empty id as a request for its fallback and returns true.
                    val variableSegment = if (split.size == 3) split[2] else ""

                    when (path1) {
                        "stampcards" -> {
                            openStampCardsDeeplink(split[0], variableSegment)
                        }
                        "vouchers" -> {
                            openVouchersDeeplink(split[0], variableSegment)
                        }
                        "referraldetails" -> {
                            openReferralDeeplink(split[0], variableSegment)
                        }
                        "tickets" -> openTicketDeeplink(split[0], variableSegment)
                        "offers" -> {
                            openOfferDeeplink(split[0], variableSegment)
                        }
                        "points" -> {
                            openPointsDeeplink(split[0], variableSegment)
                        }
                        "discounts" -> {
                            openDiscountDeeplink(split[0], variableSegment)
                        }
                        "announcements" -> openAnnouncementDeeplink(split[0], variableSegment)
                        else -> {
                            openRetailerSpace(split[0])
                        }
                    }
                }
                else -> {}
            }
        }
    }

  /**
   * Takes the last path segment of the URI, trimmed, as the order id; for example, "orders/123"
   * gives "123". It then opens that order's details with a DEEP_LINK source. A URI with no path
   * segments yields null, and then nothing is shown.
   */
  override fun showBalance(orderPath: String) {
      val uri = Uri.parse(orderPath)
        val orderId = uri.lastPathSegment?.trim()
        val source = OrderReturnSource.DEEP_LINK
        if (orderId != null) {
            view.showDetails(orderId, source)
        }
    }

    /**
     * Fetches announcements, keeps those whose retailerId equals the numeric id, and passes each
     * non-empty result to findAnnouncement. Empty filtered lists skip the lookup entirely. The
     * empty error handler ignores any error that reaches the subscriber. When offline, only the
     * no-connection error is shown.
     */
    fun openAnnouncementDeeplink(id: String, announcementId: String) {
        var foundOrNoNetwork = false
        if (this.connectivity.isNetworkAvailable) {
            val observable =
                this.interactor.getAnnouncements(true)
                    .map { inAppPurchases: MutableList<Announcement?> -> inAppPurchases.filter { it?.retailerId == id.toInt() } }
            // The predicate runs on the main thread after the subscriber, so the stream completes
            // on the emission whose lookup set the flag. While it stays false, a later emission
            // runs the lookup again and navigates again. Both lambdas share the captured local.
            RxUtils.safeAsyncIoLoading(
                observable,
                this.lifecycle,
                this.view,
            ).takeUntil { foundOrNoNetwork }
                .subscribe({ announcements: List<Announcement?> ->
                    if (announcements.isNotEmpty()) {
                        foundOrNoNetwork =
                            findAnnouncement(announcements, announcementId, id, foundOrNoNetwork)
                    }
                }) { }.also { disposables!!.add(it) }
        } else {
            view.showNoConnectionError()
        }
    }

    /**
     * Discounts are requested already scoped by the retailer id, parsed as an Int, so no local
     * filter runs before findDiscount.
     */
    fun openDiscountDeeplink(id: String, discountId: String) {
        var foundOrNoNetwork = false
        if (this.connectivity.isNetworkAvailable) {
            val observable =
                this.interactor.getDiscounts(id.toInt(), true)
            RxUtils.safeAsyncIoLoading(
                observable,
                this.lifecycle,
                this.view,
            ).takeUntil { foundOrNoNetwork }
                .subscribe({ discounts: List<Discount?> ->
                    if (discounts.isNotEmpty()) {
                        // The returned flag feeds takeUntil. It is true after a hit or after a
                        // fallback for an unusable id, and false after a digit id that matched
                        // nothing.
                        foundOrNoNetwork =
                            findDiscount(discounts, discountId, id, foundOrNoNetwork)
                    }
                }) { }.also { disposables!!.add(it) }
        } else {
            view.showNoConnectionError()
        }
    }

    /**
     * Builds the exclusivity list from the experiment flag before the connectivity check. It then
     * requests in-app purchases for the retailer and drops tickets, so only non-ticket offers
     * reach findInAppPurchase. openTicketDeeplink runs the same query with the opposite filter.
     */
    fun openOfferDeeplink(id: String, offerId: String) {
        val exclusivities =
            if (experimentService.isPbbaExclusiveEnabled()) listOf(PbbaExclusivity.pbba_exclusive) else emptyList()

        var foundOrNoNetwork = false
        if (this.connectivity.isNetworkAvailable) {
            val observable =
                this.interactor.getInAppPurchases(
                    "retailerSpace",
                    id.toLong(),
                    exclusivities,
                    true,
                )
                    .map { inAppPurchases: MutableList<InAppPurchase> -> inAppPurchases.filter { purchase: InAppPurchase? -> !isTicket(purchase) } }
            RxUtils.safeAsyncIoLoading(
                observable,
                this.lifecycle,
                this.view,
            ).takeUntil { foundOrNoNetwork }
                .subscribe({ inAppPurchases: List<InAppPurchase?> ->
                    if (inAppPurchases.isNotEmpty()) {
                        foundOrNoNetwork =
                            findInAppPurchase(inAppPurchases, offerId, foundOrNoNetwork)
                    }
                }) { }.also { disposables!!.add(it) }
        } else {
            view.showNoConnectionError()
        }
    }

    /**
     * Requests points for the retailer. Each non-empty list goes to findPointReward, whose return
     * value decides whether takeUntil ends the stream.
     */
    fun openPointsDeeplink(id: String, pointsId: String) {
        var foundOrNoNetwork = false
        if (this.connectivity.isNetworkAvailable) {
            val observable =
                this.interactor.getPoints("retailerSpace", id, true)
            RxUtils.safeAsyncIoLoading(
                observable,
                this.lifecycle,
                this.view,
            ).takeUntil { foundOrNoNetwork }.subscribe(
                { pointsList: List<Points> ->
                    if (pointsList.isNotEmpty()) {
                        foundOrNoNetwork =
                            this.findPointReward(pointsList, pointsId, foundOrNoNetwork)
                    }
                },
            ) { }
                .also { disposables!!.add(it) }
        } else {
            view.showNoConnectionError()
        }
    }

    /**
     * This method has no connectivity check and no flag; take(1) limits it to the first emission.
     * Campaigns are filtered by retailer id as a Long, then matched on campaignId as an Int. When
     * nothing matches, nothing is opened.
     */
    fun openReferralDeeplink(retailerId: String, campaignId: String) {
        val observable = interactor.getReferredCampaigns(true)
            .map { campaigns: MutableList<ReferredCampaign?> -> campaigns.filter { it?.retailerId == retailerId.toLong() } }
            .take(1)
        RxUtils.safeAsyncIoLoading(
            observable,
            this.lifecycle,
            this.view,
        )
            .subscribe({ referredCampaigns: List<ReferredCampaign?> ->
                val campaign =
                    referredCampaigns.firstOrNull { campaign ->
                        campaign?.campaignId == campaignId.toInt()
                    }
                if (campaign != null) {
                    view.openReferral(campaign)
                }
            }) { }
            .also { disposables!!.add(it) }
    }

    /**
     * Picks the first space whose retailerId equals the id as an Int and takes only the first
     * emission. It hands that result to showRetailerSpace, which forwards it to view.openRetailer.
     */
    fun openRetailerSpace(id: String) {
        if (this.connectivity.isNetworkAvailable) {
            this.interactor.getAllRetailerSpaces(true)
                .map { spaces -> spaces.firstOrNull { it.retailerId == id.toInt() } }
                .take(1)
                .let { observable: Observable<RetailerSpace?> ->
                    RxUtils.safeAsyncIoLoading(
                        observable,
                        this.lifecycle,
                        this.view,
                    )
                        .subscribe(
                            { space: RetailerSpace? ->
                                this.showRetailerSpace(
                                    space
                                )
                            },
                        ) { }
                        .also { disposables!!.add(it) }
                }
        } else {
            view.showNoConnectionError()
        }
    }

    /**
     * Stamp cards arrive scoped by retailer id. Non-empty lists go to findStampCard, and that
     * emptiness check is what lets openStampCardRetailer index the first card.
     */
    fun openStampCardsDeeplink(id: String, stampsId: String) {
        var foundOrNoNetwork = false
        if (this.connectivity.isNetworkAvailable) {
            val observable =
                this.interactor.getStampCards("retailerSpace", id.toLong(), true)

            RxUtils.safeAsyncIoLoading(
                observable,
                this.lifecycle,
                this.view,
            ).takeUntil { foundOrNoNetwork }
                .subscribe(
                    { stampCards: List<StampCard?> ->
                        if (stampCards.isNotEmpty()) {
                            foundOrNoNetwork =
                                this.findStampCard(stampCards, stampsId, foundOrNoNetwork)
                        }
                    },
                ) { }
                .also { disposables!!.add(it) }
        } else {
            view.showNoConnectionError()
        }
    }

    /**
     * Merges the rewards from every Points entry and sums their currentPoints. For example, two
     * entries with 30 and 20 points and two rewards each give one list of four rewards and a total
     * of 50. The retailer id comes from the first entry, so points must not be empty. The incoming
     * flag is overwritten on every path, so only the branch taken sets the result.
     */
    fun findPointReward(
        points: List<Points>,
        pointRewardId: String,
        pointRewardFoundFlag: Boolean,
    ): Boolean {
        var pointRewardFoundFlag = pointRewardFoundFlag
        var currentPoints = 0
        val rewardList = ArrayList<PointReward>()
        points.forEach { pr: Points ->
            rewardList.addAll(pr.rewards)
            currentPoints += pr.currentPoints
        }
        // A non-empty, digits-only id is looked up. A hit opens that reward and returns true,
        // while a miss opens the full reward list and returns false. Any other id opens the list
        // and returns true.
        if (pointRewardId != "" && TextUtils.isDigitsOnly(pointRewardId)) {
            rewardList.firstOrNull { it.id == pointRewardId.toLong() }?.let {
                pointRewardFoundFlag = true
                view.openReward(it, points[0].retailerId, currentPoints)
            } ?: run {
                pointRewardFoundFlag = false
                this.openPointsFallback(rewardList, points[0].retailerId, currentPoints)
            }
        } else {
            pointRewardFoundFlag = true
            this.openPointsFallback(rewardList, points[0].retailerId, currentPoints)
        }
        return pointRewardFoundFlag
    }

    /**
     * Passes the merged rewards, the first entry's retailer id and the summed points unchanged to
     * view.openPointRewards.
     */
    fun openPointsFallback(
        pointRewards: ArrayList<PointReward>,
        retailerId: String?,
        points: Int,
    ) {
        view.openPointRewards(pointRewards, retailerId, points)
    }

    /**
     * Follows the same contract as findPointReward: it returns true for a hit or for an empty or
     * non-digit id, and false when a digit id matches no card. Both fallbacks open the retailer
     * through openStampCardRetailer.
     */
    fun findStampCard(
        stampCards: List<StampCard?>,
        stampCardId: String,
        stampCardFoundFlag: Boolean,
    ): Boolean {
        var stampCardFoundFlag = stampCardFoundFlag
        if (stampCardId != "" && TextUtils.isDigitsOnly(stampCardId)) {
            stampCards.firstOrNull { it?.id == stampCardId.toLong() }?.let {
                stampCardFoundFlag = true
                view.openStampDetails(it)
            } ?: run {
                stampCardFoundFlag = false
                this.openStampCardRetailer(stampCards)
            }
        } else {
            stampCardFoundFlag = true
            this.openStampCardRetailer(stampCards)
        }
        return stampCardFoundFlag
    }

    /**
     * Uses the first card's retailerId. This requires a non-empty list whose first element is
     * non-null; the caller checks only that the list is non-empty.
     */
    fun openStampCardRetailer(stampCards: List<StampCard?>) {
        view.openPurchase(stampCards[0]!!.retailerId)
    }

    private fun showRetailerSpace(space: RetailerSpace?) {
        view.openRetailer(space)
    }

    /**
     * Vouchers are fetched without a retailer scope and filtered here by retailerId as a Long
     * before findVoucher runs.
     */
    fun openVouchersDeeplink(id: String, voucherId: String) {
        var foundOrNoNetwork = false
        if (this.connectivity.isNetworkAvailable) {
            val observable =
                interactor.getVouchers("retailerSpace", true)
                    .map { inAppPurchases: MutableList<Voucher?> -> inAppPurchases.filter { it?.retailerId == id.toLong() } }
            RxUtils.safeAsyncIoLoading(
                observable,
                this.lifecycle,
                this.view,
            ).takeUntil { foundOrNoNetwork }
                .subscribe(
                    { vouchers: List<Voucher?> ->
                        if (vouchers.isNotEmpty()) {
                            foundOrNoNetwork =
                                this.findVoucher(vouchers, voucherId, id, foundOrNoNetwork)
                        }
                    },
                ) { }
                .also { disposables!!.add(it) }
        } else {
            view.showNoConnectionError()
        }
    }

    /**
     * Mirrors openOfferDeeplink but keeps only the purchases that satisfy isTicket, and resolves
     * them through findTicket.
     */
    fun openTicketDeeplink(id: String, ticketId: String) {
        var foundOrNoNetwork = false
        val exclusivities =
            if (experimentService.isPbbaExclusiveEnabled()) listOf(PbbaExclusivity.pbba_exclusive) else emptyList()
        if (this.connectivity.isNetworkAvailable) {
            val observable =
                this.interactor.getInAppPurchases(
                    "retailerSpace",
                    id.toLong(),
                    exclusivities,
                    true,
                )
                    .map { inAppPurchases: MutableList<InAppPurchase> -> inAppPurchases.filter { purchase: InAppPurchase? -> isTicket(purchase) } }
            RxUtils.safeAsyncIoLoading(
                observable,
                this.lifecycle,
                this.view,
            ).takeUntil { foundOrNoNetwork }
                .subscribe({ tickets: List<InAppPurchase?> ->
                    if (tickets.isNotEmpty()) {
                        foundOrNoNetwork = this.findTicket(tickets, ticketId, foundOrNoNetwork)
                    }
                }) { }.also { disposables!!.add(it) }
        } else {
            view.showNoConnectionError()
        }
    }

    /**
     * A matching voucher opens its transaction by voucher id. Otherwise the retailer id, parsed as
     * an Int, goes to view.openStampCard. The return value follows the shared rule: false only for
     * a digit id with no match.
     */
    fun findVoucher(
        vouchers: List<Voucher?>,
        voucherId: String,
        retailerId: String,
        foundOrNoNetwork: Boolean,
    ): Boolean {
        var foundOrNoNetwork = foundOrNoNetwork
        if (voucherId != "" && TextUtils.isDigitsOnly(voucherId)) {
            val voucher = vouchers.firstOrNull { voucher: Voucher? ->
                voucher?.id == voucherId.toLong()
            }
            if (voucher != null) {
                foundOrNoNetwork = true
                view.openTransaction(voucher.id)
            } else {
                foundOrNoNetwork = false
                view.openStampCard(retailerId.toInt())
            }
        } else {
            foundOrNoNetwork = true
            view.openStampCard(retailerId.toInt())
        }
        return foundOrNoNetwork
    }

    /**
     * Ticket fallbacks call openOffersFallback with isTicket set to true, so the view receives the
     * ticket list flagged as tickets.
     */
    fun findTicket(
        tickets: List<InAppPurchase?>,
        ticketId: String,
        foundOrNoNetwork: Boolean,
    ): Boolean {
        var foundOrNoNetwork = foundOrNoNetwork
        if (ticketId != "" && TextUtils.isDigitsOnly(ticketId)) {
            val ticket = tickets.firstOrNull { ticket: InAppPurchase? ->
                ticket?.id == ticketId.toLong()
            }
            if (ticket != null) {
                foundOrNoNetwork = true
                view.openInAppPurchase(ticket)
            } else {
                foundOrNoNetwork = false
                this.openOffersFallback(tickets, true)
            }
        } else {
            foundOrNoNetwork = true
            this.openOffersFallback(tickets, true)
        }
        return foundOrNoNetwork
    }

    /**
     * Shared by the offer and ticket lookups. The isTicket flag tells view.openPurchases which
     * kind of list it receives.
     */
    fun openOffersFallback(offers: List<InAppPurchase?>, isTicket: Boolean) {
        view.openPurchases(offers, isTicket)
    }

    /**
     * A hit opens that purchase. Otherwise every offer goes to openOffersFallback with isTicket
     * set to false. Returns false only when a digit id matches nothing.
     */
    fun findInAppPurchase(
        offers: List<InAppPurchase?>,
        offerId: String,
        foundOrNoNetwork: Boolean,
    ): Boolean {
        var foundOrNoNetwork = foundOrNoNetwork
        if (offerId != "" && TextUtils.isDigitsOnly(offerId)) {
            val inAppPurchase: InAppPurchase? =
                offers.firstOrNull { inAppPurchase -> inAppPurchase!!.id == offerId.toLong() }
            if (inAppPurchase != null) {
                foundOrNoNetwork = true
                view.openInAppPurchase(inAppPurchase)
            } else {
                foundOrNoNetwork = false
                this.openOffersFallback(offers, false)
            }
        } else {
            foundOrNoNetwork = true
            this.openOffersFallback(offers, false)
        }
        return foundOrNoNetwork
    }

    /**
     * A hit opens a link built from the retailer id and the requested discountId string, not from
     * the found object. Misses and unusable ids open the retailer website.
     */
    fun findDiscount(
        discounts: List<Discount?>,
        discountId: String,
        retailerId: String,
        foundOrNoNetwork: Boolean,
    ): Boolean {
        var foundOrNoNetwork = foundOrNoNetwork
        if (discountId != "" && TextUtils.isDigitsOnly(discountId)) {
            val discount: Discount? =
                discounts.firstOrNull { it?.id == discountId.toLong() }
            if (discount != null) {
                foundOrNoNetwork = true
                view.openLink(retailerId, discountId)
            } else {
                foundOrNoNetwork = false
                openRetailerForDiscount(discounts, retailerId)
            }
        } else {
            foundOrNoNetwork = true
            openRetailerForDiscount(discounts, retailerId)
        }
        return foundOrNoNetwork
    }

    /**
     * Follows the same flow as findDiscount, but announcement ids compare as Int, so
     * announcementId is parsed with toInt rather than toLong.
     */
    fun findAnnouncement(
        announcements: List<Announcement?>,
        announcementId: String,
        retailerId: String,
        foundOrNoNetwork: Boolean,
    ): Boolean {
        var foundOrNoNetwork = foundOrNoNetwork
        if (announcementId != "" && TextUtils.isDigitsOnly(announcementId)) {
            val announcement: Announcement? =
                announcements.firstOrNull { it?.id == announcementId.toInt() }
            if (announcement != null) {
                foundOrNoNetwork = true
                view.openLink(retailerId, announcementId)
            } else {
                foundOrNoNetwork = false
                openRetailerForAnnouncement(announcements, retailerId)
            }
        } else {
            foundOrNoNetwork = true
            openRetailerForAnnouncement(announcements, retailerId)
        }
        return foundOrNoNetwork
    }

    /**
     * Opens the retailer website using retailerId alone.
     */
    fun openRetailerForAnnouncement(
        announcements: List<Announcement?>,
        retailerId: String,
    ) {
        view.openWebsite(retailerId)
    }

    /**
     * Counterpart of openRetailerForAnnouncement for discounts, which also navigates by retailerId
     * alone.
     */
    fun openRetailerForDiscount(
        discounts: List<Discount?>,
        retailerId: String,
    ) {
        view.openWebsite(retailerId)
    }
}
