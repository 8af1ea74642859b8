/*
 * Adds a payment card and completes any 3DS step that follows. submitNewCard stores the source and
 * the last four digits, sends the card through addPaymentSource and fetches the user. On success
 * it picks the returned card whose last four digits match, logs analytics, saves the favorited id
 * and routes the view by phone verification status. A 3DS-required failure passes a redirect URL
 * to the view, and showExpiryError later validates that session and runs the same selection using
 * the stored source and digits. The remaining overrides forward messages to analytics or make view
 * calls driven by app config.
 */
package com.norrarex.norrarex.addcard

import com.hbb20.CCPCountry
import com.norrarex.lib.cache.YoyoErrorChecks
import com.norrarex.lib.d.d.api.PaymentCardService
import com.norrarex.lib.io.model.yoyo.Card3DS
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.PaymentSource
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.model.yoyo.YoyoException
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources
import com.norrarex.norrarex.user.UserRepository
import com.norrarex.norrarex.AbTestFlowKt.isPhoneVerificationNotVerified
import com.norrarex.norrarex.linkCard.ThreeDsError
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.location.NetworkGate
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.ui.mvp.safeAsyncIoLoading
import com.norrarex.norrarex.ui.mvp.safeLoading
import com.norrarex.norrarex.utils.InputPatterns
import com.norrarex.norrarex.utils.removeSpaces
import io.reactivex.Observable
import java.util.NoSuchElementException
import javax.inject.Inject

class AddCardPresenter2 @Inject constructor(
    private val view: AddCardPresenter,
    private val lifecycle: Observable<LifecycleEvent>,
    private val connectivity: NetworkGate,
    private val cardsRequester: PaymentCardService,
    private val userInteractor: UserRepository,
    private val preferenceService: KeyValueStore,
    private val analyticsServiceInterface: AnalyticsTracker,
    private val appConfigService: AppConfigService
) : BasePresenter(), AddCardView {

    /**
     * Set only when a returned card's last four digits match the entered number, and read by
     * showProgress, which passes null to the view if nothing has been selected yet.
     */
    private var selectedCard: PaymentCard? = null
    /**
     * Both values are written by submitNewCard and read again by handlePaymentSources after 3DS
     * validation, so a submit must come first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var source: String
    private lateinit var last4Digits: String

    private fun handleUserDetails(user: User) {
        // An unverified phone sends the view back; any other user gets the verification-complete
        // callback.
        if (isPhoneVerificationNotVerified(user)) {
            view.onBackPressed()
        } else {
            view.onVerificationComplete()
        }
    }

    private fun handleThreeDsError(e: Throwable) {
        showThreeDsError(e)
    }

    private fun handleThreeDsErrorAlt(e: Throwable) {
        showThreeDsError(e)
    }

    private fun showGenericError() {
        view.onThreeDsError(null)
    }

    private fun handleCard3DsError(e: Throwable) {
        // The redirect URL is taken from the Card3DS data carried by the error.
        show3DsRedirect(YoyoErrorChecks.extractCard3ds(e))
    }

    private fun handlePaymentSources(dataPaymentSources: DataPaymentSources) {
        val user = dataPaymentSources.user
        // A response without a user ends the flow silently, with no selection and no view call.
        if (user != null) {
            val paySource = PaymentSource(
                dataPaymentSources.cards,
                dataPaymentSources.maxCardsNumber,
                dataPaymentSources.cardId
            )
            selectCardAndProceed(source, user, paySource, last4Digits)
        }
    }

    private fun handleCardError(e: Throwable) {
        showThreeDsError(e)
    }

    private fun onPaymentSourcesFailure(e: Throwable) {
        // The 3DS auth check runs before the session-verification check; anything else gets a null
        // ThreeDsError as the generic failure.
        if (YoyoErrorChecks.is3dsAuthError(e)) {
            handleThreeDsError(e)
        } else if (YoyoErrorChecks.is3dsSessionVerificationError(e)) {
            handleCardError(e)
        } else {
            showGenericError()
        }
    }

    private fun onAddCardFailure(e: Throwable) {
        // The 3DS-required case becomes a redirect, card-not-enrolled becomes a ThreeDsError, and
        // every other error shows its message.
        if (YoyoErrorChecks.is3dsRequiredError(e)) {
            handleCard3DsError(e)
        } else if (YoyoErrorChecks.is3dsCardNotEnrolledError(e)) {
            handleThreeDsErrorAlt(e)
        } else {
            showErrorMessage(e)
        }
    }

    private fun selectCardAndProceed(
        source: String,
        user: User,
        paymentSource: PaymentSource,
        last4Digits: String
    ) {
        // The first card whose last4 matches wins, and the method returns immediately, so later
        // duplicates are ignored.
        paymentSource.cards.forEach {
            if (it.last4 == last4Digits) {
                selectedCard = it
                // Analytics, the favorite write and navigation run in this order and only for a
                // matched card.
                trackCardAdded(source, user, paymentSource)
                saveFavoriteCard(paymentSource)
                handleUserDetails(user)
                return
            }
        }
        // When no card matches, this is thrown from inside the subscriber's success callback, with
        // no view update made here.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    private fun showErrorMessage(throwable: Throwable) {
        val message = throwable.message
        // A null or empty message is passed on as an empty string.
        view.onNameEntered(if (message.isNullOrEmpty()) "" else message)
    }

    private fun show3DsRedirect(original: Card3DS?) {
        val threeDsRedirectionUrl = original?.checkout3DS?.threeDsRedirectionUrl
        // When the error has no checkout URL, nothing is shown.
        threeDsRedirectionUrl?.let { view.onNumberEntered(it) }
    }

    private fun showThreeDsError(throwable: Throwable) {
        // The throwable must be a YoyoException; its error code may be null and is wrapped as-is.
        val yoyoException: YoyoException = throwable as YoyoException
        val threeDsError =
            ThreeDsError(yoyoException.error?.code)
        view.onThreeDsError(threeDsError)
    }

    private fun saveFavoriteCard(paySource: PaymentSource) {
        // Written only when the source has a favorited id, replacing any earlier value under the
        // same key.
        paySource.favoritedCardId?.let {
            preferenceService.putString("card_favorited_id", it)
        }
    }

    private fun trackCardAdded(
        source: String,
        user: User,
        paySource: PaymentSource
    ) {
        // The card type and provider come from the first card in the list, which need not be the
        // matched card.
        analyticsServiceInterface.logCardAdded(
            source,
            user,
            paySource.cards.first().type,
            paySource.cards.first().digitalPaymentProvider
        )
    }

    private fun fetchPaymentSources(sessionId: String) {
        // The session id is validated with a null second argument, and the result re-enters the
        // same selection path as a fresh add.
        disposables.add(cardsRequester.validate3dsSession(sessionId, null)
            .safeAsyncIoLoading(lifecycle, view)
            .subscribe(
                { handlePaymentSources(it) },
                { onPaymentSourcesFailure(it) })
        )
    }

    override fun showProgress() {
        disposables.add(
            userInteractor.fetchDemSubjectUser()
                .safeLoading(lifecycle, view)
                .subscribe { user ->
                    if (user.detailsConfirmed) view.onCardLoaded(selectedCard) else view.onCancel()
                }
        )
    }

    override fun showNumberError(message: String) {
        analyticsServiceInterface.logMessageShown(message)
    }

    override fun setCountry(currentCountry: CCPCountry) {
        view.onPostcodeEntered(currentCountry.name)
        view.showCardTypeIcon(currentCountry.flagID)
        // Countries whose postcode is required get onNextClicked; the others get onDismissed.
        if (!InputPatterns.isPostcodeOptional(currentCountry.nameCode)) view.onNextClicked() else view.onDismissed()
    }

    override fun submitCard(
        source: String, cardNumber: String, expiry: String, cvv: String,
        postCode: String, country: String, region: String?
    ): Any = submitNewCard(source, cardNumber, expiry, cvv, postCode, country, region)

    override fun showExpiryError(sessionId: String) {
        fetchPaymentSources(sessionId)
    }

    override fun showCvvError(message: String) {
        analyticsServiceInterface.logScreenX(message)
    }

    override fun showSuccess() {
        if (appConfigService.isSubmitOnSuccess)
            view.onSubmitClicked()
    }

    override fun hideProgress() {
        if (appConfigService.isScanRequired)
            view.onScanRequested()
        else
            view.onCardSaved()
    }

    override fun showNameError(message: String) {
        analyticsServiceInterface.logMessageSent(message)
    }

    fun submitNewCard(
        source: String, cardNumber: String, expiry: String, cvv: String, postCode: String,
        country: String, region: String?
    ) {
        this.source = source
        // For "4111 1111 1111 1234", spaces are removed to give "4111111111111234", so last4Digits
        // is "1234".
        last4Digits = cardNumber.removeSpaces().takeLast(4)
        // When offline, no request is sent, but source and last4Digits have already been
        // overwritten.
        if (connectivity.isNetworkAvailable) {
            // flatMap pairs each added payment source with a freshly fetched user so that
            // selection has both.
            disposables.add(cardsRequester
                .addPaymentSource(
                    cardNumber.removeSpaces(),
                    expiry,
                    cvv,
                    postCode,
                    country,
                    region
                )
                .flatMap { paymentSource ->
                    userInteractor.fetchDemSubjectUser()
                        .map { Pair(it, paymentSource) }
                }
                .safeLoading(lifecycle, view)
                .subscribe(
                    { (user, paymentSource) ->
                        selectCardAndProceed(
                            source,
                            user,
                            paymentSource,
                            cardNumber.removeSpaces().takeLast(4)
                        )
                    },
                    { onAddCardFailure(it) })
            )
        } else {
            view.showNoConnectionError()
        }
    }

    override fun showPostcodeError(message: String) {
        analyticsServiceInterface.logMessageEvent(message)
    }

}
