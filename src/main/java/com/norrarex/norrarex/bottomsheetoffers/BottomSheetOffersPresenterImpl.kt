/*
 * Presents a bottom sheet for buying offers and paying for baskets: it builds a purchase state
 * from the user, their cards and balance, charges the chosen card, and starts bank payments whose
 * status it then polls. favoritedCardId is set by chooseCard or openUrl and is sent with every
 * card payment, so one of those should run before payForBasket or pollPaymentStatus. A failed card
 * payment sets one of two flags, and that flag decides which request openBankAuth retries once the
 * bank's 3DS page returns. pbbaTransactionId and pollCount are shared by the two status-polling
 * paths.
 */
package com.norrarex.norrarex.bottomsheetoffers

import android.util.Log
import com.norrarex.lib.cache.YoyoErrorChecks
import com.norrarex.lib.d.d.api.OrderService2
import com.norrarex.lib.d.d.api.PaymentCardService
import com.norrarex.lib.io.model.yoyo.BasketPrePayment
import com.norrarex.lib.io.model.yoyo.Card3DS
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.model.yoyo.YoyoException
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus
import com.norrarex.lib.io.model.yoyo.data.PbbaPaymentStatus
import com.norrarex.norrarex.feed.basket.BasketStorage
import com.norrarex.lib.d.d.api.InAppPurchaseService
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource
import com.norrarex.norrarex.AbTestFlowKt.isPhoneVerificationNotVerified
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.mvp.RxUtils
import com.norrarex.norrarex.ui.mvp.safeAsyncIo2
import com.norrarex.norrarex.ui.mvp.safeAsyncIoLoading
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Every subscription except the two status polls is added to disposableBag from BasePresenter.
 */
class BottomSheetOffersPresenterImpl @Inject constructor(
  val view: PbbaOffersView,
  @param:Named("BottomSheetOffersLifecycle") val lifecycle: Observable<LifecycleEvent>,
  private val inAppPurchaseInteractor: InAppPurchaseService,
  private val offersInteractor: PbbaRepository,
  private val preferenceService: KeyValueStore,
  private val cardsInteractor: PaymentCardsSource,
  private val orderingRequester: OrderService2,
  private val basketDatabaseService: BasketStorage,
  private val pbbaLogoService: PbbaLogoRepository,
  private val experimentService: ExperimentService,
  private val cardsRequester: PaymentCardService
)  :
  BasePresenter(), PbbaOffersPresenter {

  /**
   * 0 means no bank payment has been started, and onPaymentComplete then does nothing.
   */
  private var pbbaTransactionId: Long = 0
  /**
   * Shared by onPaymentComplete and pollPbbaStatus, and each resets it before it starts polling.
   */
  private var pollCount = 0
  private var favoritedCardId = ""
  private var offerId: Long = 0
  /**
   * Each failure handler sets its own flag and clears the other, so at most one is true after a
   * failure.
   */
  private var voucherErrorOccurred = false
  private var basketErrorOccurred = false

  override fun loadLogos() {
    if (experimentService.isPbbaLogosEnabled()) {
      // Logos are requested only when the experiment is on, and load errors are dropped silently.
      var logosSubscription = pbbaLogoService.getLogos().safeAsyncIo2(lifecycle).subscribe(
        { logos -> view.showLogos(logos) },
        { }
      )
      disposableBag.add(logosSubscription)
    }
  }
  override fun openBankAuth(sessionId: String, paymentAuthorisationResponse: String?) {
    validateCardWith3ds(sessionId, paymentAuthorisationResponse)
  }

  override fun showBasketSummary(basket: BasketPrePayment) {
    // take(1) builds the sheet from a single snapshot; the map can also yield Dismissed or Pending
    // instead of a basket state.
    val observable = offersInteractor.observeUserAndCards().take(1)
      .map { this.createBottomSheetState(it.first, it.second, it.third, basketPrePayment = basket) }
      .onErrorReturn {
        // On error the basket is still shown, with no cards and a zero balance.
        PreOrderPurchase(basket, emptyList(), 0)
      }
    val subscription = RxUtils.safeAsyncIo(
      observable, lifecycle
    )
      .subscribe(
        { purchase -> view.showPurchase(purchase) },
        { view.displayErrorMessage(it) }
      )
    disposableBag.add(subscription)
  }


  /**
   * repeatWhen resubscribes 25 seconds after each status response completes, and the subscription
   * disposes itself after a terminal status or the third result.
   */
  public override fun onPaymentComplete() {
    if (pbbaTransactionId != 0L) {
      var subscription: Disposable? = null
      val observable = offersInteractor.getPaymentStatus(pbbaTransactionId)
        .repeatWhen {
          it.delay(25, TimeUnit.SECONDS)
        }
      pollCount = 0
      subscription = RxUtils.safeAsyncIoLoading(observable, lifecycle, view)
        .subscribe(
          { result: DataPbbaPaymentStatus ->

            pollCount++
            if (!handlePaymentStatus(result) || pollCount >= 3) {
              subscription?.dispose()
            }
          },
          { throwable ->
            view.displayErrorMessage(throwable)
          }
        )
    }
  }

  /**
   * Returns true only for a non-terminal status, meaning keep polling. For example, SUCCESS with
   * an empty voucher list falls to else and returns true, so polling continues until pollCount
   * reaches 3.
   */
  fun handlePaymentStatus(data: DataPbbaPaymentStatus): Boolean {
    when {
      data.status == PbbaPaymentStatus.DECLINED -> view.hideSheet()
      data.status == PbbaPaymentStatus.TIMED_OUT -> view.showEmptyState()
      data.status == PbbaPaymentStatus.SUCCESS && !data.vouchers.isNullOrEmpty() -> {
        view.showVoucher(data.vouchers!![0])
        view.showProgress()
      }
      else -> return true
    }
    return false
  }

  /**
   * Same flow as showBasketSummary, but for a single offer; the fallback keeps the offer visible
   * with no cards.
   */
  override fun startOfferPurchase(offer: InAppPurchase) {
    val observable = offersInteractor.observeUserAndCards().take(1)
      .map {
        createBottomSheetState(it.first, it.second, it.third, offer)
      }.onErrorReturn {
        OfferPurchase(offer, emptyList(), 0)
      }
    val subscription = RxUtils.safeAsyncIo(observable, lifecycle)
      .subscribe(
        {
          view.showPurchase(it)
        }, {
          view.displayErrorMessage(it)
        }
      )
    disposableBag.add(subscription)
  }


  /**
   * Reads the favorite from CARD_FAVORITED_ID, or uses the first card if that value is empty, and
   * saves the result under the other key. cards must be non-empty, because cards[0] throws
   * otherwise.
   */
  private fun chooseSelectedCard(cards: List<PaymentCard>): PaymentCard {
    favoritedCardId = if (preferenceService.getString(CARD_FAVORITED_ID) != "") {
      preferenceService.getString(CARD_FAVORITED_ID)
    } else {
      cards[0].id
    }

    preferenceService.putString(CARD_FAVORITED_PAYMENT_ID, favoritedCardId)
    // If the stored id matches no card, the first card is returned.
    return cards.firstOrNull { it.id == favoritedCardId } ?: cards[0]
  }

  /**
   * The order of branches matters: a missing funding source dismisses the sheet before anything
   * else, and an unverified phone gives Pending even when an offer is given. For example, a
   * verified user with a funding source and a pbbaExclusive offer gets PbbaPurchase(offer), and
   * cards and balance are ignored.
   */
  private fun createBottomSheetState(
    user: User,
    cards: List<PaymentCard>,
    balance: Int,
    offer: InAppPurchase? = null,
    basketPrePayment: BasketPrePayment? = null
  ): PurchaseState {
    return when {
      !user.hasFundingSource -> Dismissed.INSTANCE
      isPhoneVerificationNotVerified(user) -> Pending.INSTANCE
      offer != null && offer.pbbaExclusive -> PbbaPurchase(offer)
      offer != null -> OfferPurchase(offer, cards, balance)
      basketPrePayment != null -> PreOrderPurchase(basketPrePayment, cards, balance)
      else -> Dismissed.INSTANCE
    }
  }

  /**
   * If neither flag is set, nothing happens; validation errors are only logged.
   */
  private fun validateCardWith3ds(threeDsSessionId: String, paymentAuthorisationResponse: String?){
    var subscription: Disposable? = null

    // Runs after a failed payForBasket (basketErrorOccurred) or pollPaymentStatus (voucherErrorOccurred) call
    // sent the user to the bank's page. A validated offer payment is asked again for the vouchers it bought.
    if (basketErrorOccurred) {
      subscription = cardsRequester.validate3dsSession(threeDsSessionId, paymentAuthorisationResponse).safeAsyncIoLoading(
        lifecycle,
        view
      ).subscribe(
        {
          view.showContent()
          // After a successful 3DS validation the stored baskets are cleared, the same as on a
          // direct payment success.
          basketDatabaseService.clearBaskets()
        },
        { e ->
          Log.e("3DS Validation error", e.message.toString())
        }
      )
      disposableBag.add(subscription)
    } else if(voucherErrorOccurred){
      subscription = cardsRequester.validate3dsSession(threeDsSessionId, paymentAuthorisationResponse).safeAsyncIoLoading(
        lifecycle,
        view
      ).subscribe(
        { pollPaymentStatus(offerId) },
        { e ->
          Log.e("3DS Validation error", e.message.toString())
        }
      )
      disposableBag.add(subscription)
    }



  }
  /**
   * Opens the bank page only when the error carries a redirection URL; otherwise nothing is shown.
   */
  private fun redirectTo3ds(card3DS: Card3DS?) {
    card3DS?.checkout3DS?.threeDsRedirectionUrl?.let {
      view.showBankUrl(it)
    }
  }

  private fun handle3dsError(throwable: Throwable) {
    val card3DS = YoyoErrorChecks.extractCard3ds(throwable)

    redirectTo3ds(card3DS)

  }


  /**
   * Pays with favoritedCardId as it stands at call time.
   */
  override fun payForBasket(basket: BasketPrePayment, offersId: ArrayList<Int>?, tax: String?, basketValidationCallback: BasketValidationCallback?) {
    val subscription = RxUtils.safeAsyncIoLoading(
      orderingRequester.createBasketPayment(
        basket,
        favoritedCardId,
        offersId,
        tax
      ),
      lifecycle,
      view
    ).subscribe({
      view.showContent()
      view.showMessage(it.uuid)
      basketDatabaseService.clearBaskets()
    }, {throwable ->
      basketErrorOccurred=true
      voucherErrorOccurred = false
      handleBasketValidationError(throwable,basketValidationCallback)
    })

    disposableBag.add(subscription)

  }

  /**
   * Dispatches the error in order: a failed payment with a new validated basket goes to the
   * callback, a 3DS requirement redirects to the bank, a card-not-enrolled error is ignored, and
   * anything else is shown as a load error.
   */
  private fun handleBasketValidationError(throwable: Throwable,
                                          callback: BasketValidationCallback?  ) {

    if (YoyoErrorChecks.isPaymentFailed(throwable)) {
      (throwable as YoyoException).error?.extra?.let {
        val validatedBasket = it.newValidatedBasket
        if (validatedBasket != null && callback != null) {
          callback.onBasketValidated(validatedBasket)
        }
      }
    }
    else if (YoyoErrorChecks.is3dsRequiredError(throwable)) {
      handle3dsError(throwable)
    } else if (!YoyoErrorChecks.is3dsCardNotEnrolledError(throwable)) {
      view.showLoadError(throwable)
    }
  }


  override fun pollPaymentStatus(uuid: Long) {
    // Kept so that the voucher-path 3DS retry can ask for this purchase's vouchers again.
    offerId = uuid
    val subscription = RxUtils.safeAsyncIoLoading(inAppPurchaseInteractor.getPbbaVouchers(uuid, favoritedCardId), lifecycle, view)
      .subscribe({

        // Only the first voucher returned is shown.
        val vouchers = it.firstOrNull()
        if (vouchers !=null) {
          view.showVoucher(vouchers)
        } else {
          view.showContent()
        }
      }, { throwable ->
        voucherErrorOccurred = true
        basketErrorOccurred = false
        handleValidationError(throwable)
      })

    disposableBag.add(subscription)
  }

  private fun handleValidationError(throwable: Throwable) {
    if (YoyoErrorChecks.is3dsRequiredError(throwable)) {
      handle3dsError(throwable)
    } else if (!YoyoErrorChecks.is3dsCardNotEnrolledError(throwable)) {
      view.displayErrorMessage(throwable)
    }
  }

  override fun startPayment(pbbaId: Long, returnUri: String) {
    var subscription = RxUtils.safeAsyncIoLoading(
      offersInteractor.createPayment(pbbaId, returnUri),
      lifecycle,
      view
    ).subscribe(
      { payment: DataPbbaPayment ->
        view.showPaymentResult(payment)
        // Polling starts from the transaction id of the newly created payment.
        pollPbbaStatus(payment.transactionId)
      },
      { throwable: Throwable ->
        view.displayErrorMessage(throwable)
      }
    )
    disposableBag.add(subscription)
  }

  private fun pollPbbaStatus(transactionId: Long) {
    pollCount = 0
    // Stored so that onPaymentComplete can resume polling the same transaction.
    pbbaTransactionId = transactionId

    var subscription: Disposable? = null
    // With delaySubscription and repeat(3), the checks run about 25, 50 and 75 seconds after
    // subscribing, unless a terminal status disposes the subscription first.
    val observable = offersInteractor.getPaymentStatus(pbbaTransactionId)
      // Each of the three status checks starts 25 seconds after the previous one
      .delaySubscription(25, TimeUnit.SECONDS)
      .repeat(3)
    subscription = RxUtils.safeAsyncIoLoading(observable, lifecycle, view)
      .subscribe(
        {
          pollCount++
          if (!handlePaymentStatus(it) || pollCount >= 3) {
            subscription?.dispose()
          }
        },
        { throwable ->
          view.displayErrorMessage(throwable)
        }
      )
  }

  override fun chooseCard(cards: List<PaymentCard>): PaymentCard {
    return chooseSelectedCard(cards)
  }

  companion object {
    /**
     * The favorite is read from this key, while the chosen card is written under
     * CARD_FAVORITED_PAYMENT_ID.
     */
    private const val CARD_FAVORITED_ID = "card_favorited_id"
    private const val CARD_FAVORITED_PAYMENT_ID = "card_favorited_payment_id"
  }

  /**
   * Sets and saves the chosen card, then shows it from the first emitted card list.
   */
  override fun openUrl(newCardId: String) {
    favoritedCardId = newCardId
    preferenceService.putString(CARD_FAVORITED_PAYMENT_ID, newCardId)
    val subscription = RxUtils.safeAsyncIo(cardsInteractor.getCards().take(1), lifecycle)
      .subscribe({
        // first throws if no card has that id, and the empty error handler drops it, so no card is
        // shown.
        val newPaymentCard = it.first { it.id == favoritedCardId }
        view.showCard(newPaymentCard)
      }, {

      })
    disposableBag.add(subscription)
  }
}
