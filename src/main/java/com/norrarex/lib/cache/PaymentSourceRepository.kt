/*
 * Manages a user's saved payment cards: it reads, adds, removes, renames and 3-D Secure-validates
 * them through the HTTP API and keeps the latest response in secure preferences. Every call that
 * gets a DataPaymentSources back runs the same tail. First the response's user goes to
 * AppDataCache and is saved through UserRepository. Then the sources are stored, published as a
 * PaymentSource, the cards-loaded flag is set and the update flag fires. Adding a card first asks
 * the API for the active providers, then gets a token from each matching gateway in parallel, and
 * only then posts the card.
 */
package com.norrarex.lib.cache

import android.annotation.SuppressLint
import com.norrarex.lib.YoyoSdk
import com.norrarex.lib.api.HttpErrorParser
import com.norrarex.lib.api.RetrofitHolder
import com.norrarex.lib.api.YoyoApi
import com.norrarex.lib.d.d.api.CardTokenService
import com.norrarex.lib.d.d.api.CheckoutCardService
import com.norrarex.lib.d.d.api.CodeService
import com.norrarex.lib.d.d.api.JudoPayService
import com.norrarex.lib.d.d.api.PaymentCardService
import com.norrarex.lib.d.d.api.StripeService
import com.norrarex.lib.environment.DefaultEnvironment
import com.norrarex.lib.locale.SessionRepository
import com.norrarex.lib.locale.UserRepository
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.PaymentSource
import com.norrarex.lib.io.model.yoyo.SwitchGatewayGroup
import com.norrarex.lib.io.model.yoyo.body.BodyAddPaymentCard
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay
import com.norrarex.lib.io.model.yoyo.body.BodyNickname
import com.norrarex.lib.io.model.yoyo.body.BodyProvider
import com.norrarex.lib.io.model.yoyo.body.CardTokenData
import com.norrarex.lib.io.model.yoyo.body.SwitchToken
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources
import com.norrarex.lib.io.model.yoyo.response.PciToken
import com.norrarex.lib.cardvalidation.CardType
import com.norrarex.lib.storage.SecurePreferences
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function5

/**
 * Each constructor argument is one card-token gateway, and only addPaymentSource and
 * loadSwitchTokens use them; all other traffic goes through apiService.
 */
class PaymentSourceRepository @JvmOverloads internal constructor(
    private val checkoutRequester: CheckoutCardService,
    private val judopayRequester: JudoPayService,
    private val pciProxyRequester: CardTokenService,
    private val stripeRequester: StripeService,
    private val switchRequesterImpl: CodeService
) : PaymentCardService {

    /**
     * Holds the last stored DataPaymentSources and the cards-loaded flag; lazy, so the app context
     * is first read on the first access.
     */
    private val dataManager by lazy {
        SecurePreferences.getInstance(YoyoSdk.getAppContext())
    }

    /**
     * Built from the same RetrofitHolder.retrofit that every call also hands to HttpErrorParser
     * for decoding error bodies.
     */
    private val apiService by lazy {
        RetrofitHolder.createService(YoyoApi::class.java, RetrofitHolder.retrofit)
    }

    /**
     * With useCache, concat subscribes to the stored cards first and to the network only after
     * that source completes. A subscriber can therefore get two lists, stored then fresh, or just
     * the fresh one when nothing is stored.
     */
    override fun getPaymentCards(trigger: String?, featureQuery: String, useCache: Boolean): Observable<List<PaymentCard>> {
        return if (useCache) {
            Observable.concat(cachedPaymentCards, loadPaymentCards(trigger, featureQuery))
        } else loadPaymentCards(trigger, featureQuery)
    }

    /**
     * The user steps run before the outer doOnNext. Both the userSubject push and the
     * UserRepository save in applySourcesUpdate happen before the sources are stored and emitted.
     */
    private fun loadPaymentSources(trigger: String?, featureQuery: String): Observable<DataPaymentSources> {
        return applySourcesUpdate(HttpErrorParser.parseObservableError(SessionRepository.INSTANCE.userSession
            .flatMap { idAndToken ->
                apiService.getPaymentSources(idAndToken.userToken, "v5", idAndToken.userId, trigger, featureQuery)
            }, RetrofitHolder.retrofit).map { data -> data.data }.doOnNext { response ->
            response.user?.let { AppDataCache.INSTANCE.userSubject.onNext(it) }
        }).doOnNext { data ->
            updateSources(data)
            emitPaymentSource(data)
            markCardsLoaded()
            emitCardsUpdated()
        }
    }

    /**
     * Errors that YoyoErrorChecks classifies as specific are reported and still end the stream
     * with that error. Any other error goes to onUpdateFailed, if an app config exists, and is
     * replaced by the stored cards. That may be an empty completion.
     */
    private fun loadPaymentCards(trigger: String?, featureQuery: String): Observable<List<PaymentCard>> {
        return loadPaymentSources(trigger, featureQuery).map { response -> response.cards }
            .onErrorResumeNext(Function<Throwable, Observable<List<PaymentCard>>> { error ->
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error)
                    Observable.error(error)
                } else {
                    YoyoSdk.getAppConfig()?.onUpdateFailed(error)
                    cachedPaymentCards
                }
            })
    }

    private fun loadPaymentProviders(): Observable<List<String>> {
        // The result is the plain providers followed by the card-proxy providers, and
        // addPaymentSource matches names against this combined list.
        return HttpErrorParser.parseObservableError(apiService.getPaymentProviders("v5"), RetrofitHolder.retrofit)
            .map { data -> data.data.providers + data.data.cardProxyProviders }
    }

    /**
     * For each provider, each of its gateway groups yields one generateCode request, and each
     * result is tagged with the provider name and the group's gatewayId. For example, two
     * providers with 2 and 1 groups give three requests and up to three SwitchTokens. The cvv goes
     * to the generator as an Int.
     */
    private fun loadSwitchTokens(providers: List<String>, cardNo: String, expiryMonth: Int, expiryYear: Int, cvv: String): Single<List<SwitchToken>> {
        // Gateway groups of every provider are fetched synchronously before the codes are requested
        val switchChargesSingles = providers.map {
            fetchSwitchGatewayGroups(it).map { switchGroups ->
                switchGroups.map { group ->
                    switchRequesterImpl.generateCode(
                        group.chargeId, cardNo, expiryMonth,
                        expiryYear, Integer.parseInt(cvv)
                    ).map { token -> SwitchToken(it, token, group.gatewayId) }
                }
            }
        }.flatMap { it.blockingGet() }
        // flatMap subscribes to every code request at once, so the list order can follow
        // completion rather than provider order. A failed request turns the whole result into an
        // empty list instead of an error.
        return Flowable.fromIterable(switchChargesSingles).flatMap { it.toFlowable() }.toList()
            .onErrorReturn { emptyList<SwitchToken>() }
    }

    /**
     * The save is subscribed here and its Disposable is dropped, so the caller's stream never
     * waits for it or sees its outcome.
     */
    @SuppressLint("CheckResult")
    private fun updateUserFromSources(data: DataPaymentSources) {
        // A user sent in the response is saved as-is. Otherwise the current user is saved with
        // hasFundingSource set from whether any cards came back.
        val userObservable = if (data.user != null) {
            Observable.just(data.user)
        } else {
            // For example, a response with no user and zero cards saves the current cached user
            // with hasFundingSource = false.
            AppDataCache.INSTANCE.userOnce
                .toObservable()
                .map { user -> user.copy(hasFundingSource = data.cards.isNotEmpty()) }
        }
        userObservable
            .flatMap { updatedUser -> UserRepository.INSTANCE.saveUser(updatedUser) }
            .subscribe({}, {}, {})
    }

    private fun updateSources(response: DataPaymentSources) {
        // Replaces the whole stored response, which cachedPaymentCards reads later.
        dataManager.setPaymentSources(response)
    }

    private fun markCardsLoaded() {
        dataManager.setCardsLoaded(true)
    }

    /**
     * The Observable and Single overloads let both kinds of flow share the same user-saving step.
     */
    private fun applySourcesUpdate(source: Observable<DataPaymentSources>): Observable<DataPaymentSources> {
        return source.doOnNext { updateUserFromSources(it) }
    }

    private fun applySourcesUpdate(source: Single<DataPaymentSources>): Single<DataPaymentSources> {
        return source.doOnSuccess { updateUserFromSources(it) }
    }

    /**
     * BodyAddPaymentCard takes checkoutToken before judoToken, the reverse of this method's
     * parameter order. The positional arguments below must keep that swap. The result carries the
     * card list, maxCardsNumber and cardId from the response.
     */
    private fun addPaymentCardInternal(expiryMonth: Int, expiryYear: Int, cardNoLastFour: String, cardIssuers: String, postCode: String,
                                       nameOnCard: String?, email: String?, stripeToken: String?, judoToken: String?, checkoutToken: String?,
                                       pciCardNoToken: String?, pciCvvToken: String?, switchTokens: List<SwitchToken>): Observable<PaymentSource> {
        return applySourcesUpdate(HttpErrorParser.parseObservableError(SessionRepository.INSTANCE.userSession.flatMap { (userId, userToken) ->
            val paymentCard = BodyAddPaymentCard(
                expiryMonth, expiryYear, cardNoLastFour, cardIssuers,
                postCode, nameOnCard, email, stripeToken, checkoutToken, judoToken,
                "user2_$userId", pciCardNoToken, pciCvvToken, switchTokens
            )
            apiService.addPaymentCard(userToken, "v5", userId, paymentCard, true)
        }, RetrofitHolder.retrofit).map { data -> data.data }.doOnNext { response ->
            response.user?.let { AppDataCache.INSTANCE.userSubject.onNext(it) }
        }).doOnNext { response ->
            updateSources(response)
            emitPaymentSource(response)
            markCardsLoaded()
            emitCardsUpdated()
        }.map { response -> PaymentSource(response.cards, response.maxCardsNumber, response.cardId) }
    }

    private fun emitCardsUpdated() {
        // Emits true after every successful change, as a signal only; the data itself goes out
        // through paymentSource.
        AppDataCache.INSTANCE.flagSubject.onNext(true)
    }

    /**
     * Each emission is a new PaymentSource, so observers never see a partly updated value.
     */
    private fun emitPaymentSource(response: DataPaymentSources) {
        AppDataCache.INSTANCE.paymentSource.onNext(
            PaymentSource(
                response.cards,
                response.maxCardsNumber, response.cardId
            )
        )
    }

    /**
     * This request needs only the session token, not the user id, and sends the provider name in
     * BodyProvider.
     */
    private fun fetchSwitchGatewayGroups(provider: String): Single<List<SwitchGatewayGroup>> {
        return HttpErrorParser.parseSingleError(SessionRepository.INSTANCE.sessionToken.flatMap { token ->
            apiService.initCardCreate(token, "v5", BodyProvider(provider))
        }, RetrofitHolder.retrofit).map { it.gatewayGroups }
    }

    /**
     * A getter, so every access builds a new Observable. The preferences are read when it is
     * subscribed, not when it is created. With nothing stored, it just completes without emitting.
     */
    private val cachedPaymentCards: Observable<List<PaymentCard>>
        get() {
            return Observable.create { subscriber ->
                val cards = dataManager.paymentSources?.cards
                if (cards != null) subscriber.onNext(cards!!)

                subscriber.onComplete()
            }
        }

    /**
     * Emits the card list that remains after the deletion, as the server reports it.
     */
    override fun deletePaymentCard(cardId: String): Observable<List<PaymentCard>> {
        return applySourcesUpdate(HttpErrorParser.parseObservableError(SessionRepository.INSTANCE.userSession.flatMap { response ->
            apiService.deletePaymentCard(
                response.userToken, "v5",
                response.userId, cardId
            )
        }, RetrofitHolder.retrofit).map { response -> response.data }.doOnNext { response ->
            response.user?.let { AppDataCache.INSTANCE.userSubject.onNext(it) }
        }).doOnNext { response ->
            updateSources(response)
            emitPaymentSource(response)
            markCardsLoaded()
            emitCardsUpdated()
        }.map { response -> response.cards }
    }

    /**
     * The nickname goes in BodyNickname, and the server's full updated card list is returned.
     */
    override fun renamePaymentCard(cardId: String, nickname: String): Observable<List<PaymentCard>> {
        return applySourcesUpdate(HttpErrorParser.parseObservableError(SessionRepository.INSTANCE.userSession.flatMap { idAndToken ->
            apiService.updatePaymentCard(idAndToken.userToken, "v5", idAndToken.userId, cardId, BodyNickname(nickname))
        }, RetrofitHolder.retrofit).map { data -> data.data }.doOnNext { response ->
            response.user?.let { AppDataCache.INSTANCE.userSubject.onNext(it) }
        }).doOnNext { response ->
            updateSources(response)
            emitPaymentSource(response)
            markCardsLoaded()
            emitCardsUpdated()
        }.map { response -> response.cards }
    }

    /**
     * Returns a PaymentSource, so the caller also gets maxCardsNumber and the cardId from the
     * response.
     */
    override fun addGooglePay(googlePayBody: BodyGooglePay): Observable<PaymentSource> {
        return applySourcesUpdate(HttpErrorParser.parseObservableError(SessionRepository.INSTANCE.userSession.flatMap { (userId, userToken) ->
            apiService.addGooglePayCard(userToken, "v5", userId, googlePayBody)
        }, RetrofitHolder.retrofit).map { response -> response.data }.doOnNext { response ->
            response.user?.let { AppDataCache.INSTANCE.userSubject.onNext(it) }
        }).doOnNext { response ->
            updateSources(response)
            emitPaymentSource(response)
            markCardsLoaded()
            emitCardsUpdated()
        }.map { response -> PaymentSource(response.cards, response.maxCardsNumber, response.cardId) }
    }

    override fun addPaymentSource(cardNumber: String, expiry: String, cvv: String, postCode: String,
                                  fullName: String?, email: String?): Observable<PaymentSource> {
        // Spaces are removed and the expiry is split on "/". For example, "4242 4242 4242 4242"
        // and "08/27" give the number 4242424242424242, month 8 and year 2027.
        val cardNo = cardNumber.replace(" ", "")
        val expiryElements = expiry.split("/")

        val expiryMonth = Integer.parseInt(expiryElements[0])
        val expiryYear = Integer.parseInt(expiryElements[1]) + 2000

        return loadPaymentProviders().flatMap { providers ->
            val stripeTokenRequest = if (providers.contains("STRIPE")) {
                stripeRequester.addStripeCard(cardNo, expiryMonth, expiryYear, cvv, DefaultEnvironment.INSTANCE)
            } else Single.just("")

            val judopayTokenRequest = if (providers.contains("JUDOPAY")) {
                // JudoPay gets the raw expiry text, while Checkout gets the parsed month and
                // four-digit year as strings.
                judopayRequester.addJudoPayCard(cardNo, expiry, cvv, postCode, DefaultEnvironment.INSTANCE)
            } else Single.just("")

            val checkoutTokenRequest = if (providers.contains("CHECKOUT")) {
                checkoutRequester.addCheckoutCard(cardNo, expiryMonth.toString(), expiryYear.toString(), cvv, DefaultEnvironment.INSTANCE)
            } else Single.just("")

            // PCI_PROXY returns a pair of aliases, one for the card number and one for the cvv. A
            // PciToken with two empty aliases is the placeholder.
            val pciTokenRequest = if (providers.contains("PCI_PROXY")) {
                pciProxyRequester.tokenizeCard(cardNo, cvv, DefaultEnvironment.INSTANCE)
            } else Single.just(PciToken("", ""))

            // Every provider whose name begins with SWITCH is handled together by
            // loadSwitchTokens.
            val switchProviders = providers.filter { it.startsWith("SWITCH") }
            val switchTokensRequest = if (switchProviders.isNotEmpty()) {
                loadSwitchTokens(switchProviders, cardNo, expiryMonth, expiryYear, cvv)
            } else Single.just(emptyList())

            // zip emits once all five requests succeed. A failure in any of the first four fails
            // the whole add. The PCI aliases are dropped together if either one is blank.
            Single.zip(stripeTokenRequest, judopayTokenRequest, checkoutTokenRequest, pciTokenRequest, switchTokensRequest,
                Function5<String, String, String, PciToken, List<SwitchToken>, CardTokenData> { stripeToken, judoToken, checkoutToken, pciToken, switchTokens ->
                    // Blank tokens are sent as null
                    val bodyTokens = arrayOf<String?>(
                        if (stripeToken.isBlank()) null else stripeToken,
                        if (judoToken.isBlank()) null else judoToken,
                        if (checkoutToken.isBlank()) null else checkoutToken,
                        if (pciToken.cardNoAlias.isBlank() || pciToken.cvvAlias.isBlank()) null else pciToken.cardNoAlias,
                        if (pciToken.cardNoAlias.isBlank() || pciToken.cvvAlias.isBlank()) null else pciToken.cvvAlias
                    )
                    CardTokenData(bodyTokens as Array<String>, switchTokens)
                }).toObservable()
        }.flatMap { tokenData ->
            val lastFour = cardNo.substring(cardNo.length - 4)
            val cardType = CardType.fromNumber(cardNo).name

            // Indexes 0 to 4 are Stripe, JudoPay, Checkout, PCI card alias and PCI cvv alias, the
            // same order as bodyTokens in the zip above.
            addPaymentCardInternal(expiryMonth, expiryYear, lastFour, cardType, postCode, fullName,
                email, tokenData.tokens[0], tokenData.tokens[1], tokenData.tokens[2],
                tokenData.tokens[3], tokenData.tokens[4], tokenData.switchTokens!!)
        }
    }

    /**
     * This uses only the session token, and it returns the full DataPaymentSources after the usual
     * storing and emitting rather than just the cards.
     */
    override fun validate3dsSession(checkoutSessionId: String, cardVerificationData: String?): Single<DataPaymentSources> {
        return applySourcesUpdate(HttpErrorParser.parseSingleError(SessionRepository.INSTANCE.sessionToken
            .flatMap { token -> apiService.validateThreeDsSession(token, checkoutSessionId, cardVerificationData) }, RetrofitHolder.retrofit)
            .map { data -> data.data }
            .doOnSuccess { response ->
                response.user?.let { AppDataCache.INSTANCE.userSubject.onNext(it) }
            }).doOnSuccess { response ->
            updateSources(response)
            emitPaymentSource(response)
            markCardsLoaded()
            emitCardsUpdated()
        }
    }
}
