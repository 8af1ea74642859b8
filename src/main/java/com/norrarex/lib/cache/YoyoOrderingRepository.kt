/*
 * Fetches ordering data (orders, baskets, payments, menus and outlet links) from the ordering API
 * and caches retailer menus in SQLite. Each remote call first takes the current user session and
 * flatMaps it into one API call, passing the user token and the fixed version string "v5". The
 * reply then goes through parseObservableError and an error handler that reports the error before
 * passing it on. getMenus differs from the rest: it emits the SQLite copy first, then the network
 * copy, and the network copy is written back to the table and pushed to AppDataCache.
 */
package com.norrarex.lib.cache

import android.util.Log
import com.norrarex.lib.YoyoSdk
import com.norrarex.lib.api.OrderingApi
import com.norrarex.lib.api.RetrofitHolder
import com.norrarex.lib.d.d.api.OrderService2
import com.norrarex.lib.database.MenuTable
// The helper is reached through its static Companion field, which Kotlin finds only through an import.
import com.norrarex.lib.database.YoyoSQLiteOpenHelper.Companion as YoyoSQLiteOpenHelper
import com.norrarex.lib.database.buildPlaceholders
import com.norrarex.lib.database.getLong
import com.norrarex.lib.io.model.yoyo.BasketPrePayment
import com.norrarex.lib.io.model.yoyo.Menu
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.lib.io.model.yoyo.body.BodyBasket
import com.norrarex.lib.io.model.yoyo.body.BodyBasketPayment
import com.norrarex.lib.io.model.yoyo.body.BodyOrderLocation
import com.norrarex.lib.io.model.yoyo.body.BodyPaymentCard
import com.norrarex.lib.io.model.yoyo.body.BodyShopOnline
import com.norrarex.lib.io.model.yoyo.data.DataBasketPayment
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.lib.locale.SessionRepository
import io.reactivex.Observable
import io.reactivex.Single

internal class YoyoOrderingRepository : OrderService2 {

    /**
     * Built lazily, so the Retrofit service is created on the first API call rather than when the
     * repository is constructed.
     */
    private val api: OrderingApi by lazy { RetrofitHolder.createService(OrderingApi::class.java, RetrofitHolder.retrofit)}


    /**
     * Collects the ids of every cached Menu row for this retailer as strings, so they can be bound
     * as selection arguments in saveMenus. The retailerId is placed straight into the SQL text
     * rather than bound.
     */
    private fun getMenuIds(retailerId: Long?): Array<String> {
        val cursor = YoyoSQLiteOpenHelper.instance.writableDatabase.rawQuery(
            "select * from Menu where retailerId=${retailerId}", null
        )

        val ids = mutableListOf<String>()
        if (cursor.moveToFirst()) {
            do {
                ids += cursor.getLong("id")
                    .toString()
            } while (cursor.moveToNext())
        }

        // The cursor is closed only after the whole result has been copied into the list.
        if (!cursor.isClosed) {
            cursor.close()
        }

        return ids.toTypedArray()
    }

    /**
     * Deferred: nothing is read until subscription. All Menu rows are loaded and then filtered in
     * memory; with cached rows for retailers 1 and 2 and retailerId 2, only retailer 2's menus are
     * emitted. If the query throws, the error is logged and the stream completes without emitting,
     * so a following concat moves on instead of failing.
     */
    private fun getMenusFromDb(retailerId: Long): Observable<List<Menu>> {
        return Observable.create<List<Menu>> { subscriber ->
            val db = YoyoSQLiteOpenHelper.instance.writableDatabase

            try {
                val outlets = mutableListOf<Menu>()
                MenuTable.INSTANCE.query(db, null, null, null, null, outlets)

                subscriber.onNext(outlets)
                subscriber.onComplete()
            } catch (ex: Exception) {
                Log.e("SQLite", "some serious exception", ex)
                subscriber.onComplete()
            }
        }.map {
            it.filter { it.retailerId == retailerId }
        }
    }

    /**
     * Replaces this retailer's cached menus with the given list. Any exception is logged and
     * swallowed, so a write failure never stops the network emission in getMenus.
     */
    private fun saveMenus(menus: List<Menu>, retailerId: Long) {
        val db = YoyoSQLiteOpenHelper.instance.writableDatabase

        try {
            val table = MenuTable.INSTANCE

            // For three cached ids, the delete binds those three ids to a placeholder list sized
            // by buildPlaceholders. The delete by retailerId below runs even for an empty list, so
            // an empty reply clears the retailer's cache.
            if (menus.isNotEmpty()) {
                val arrayOfIds = getMenuIds(retailerId)
                table.delete(
                    db,
                    "id IN (" + buildPlaceholders(arrayOfIds.size) + ")",
                    arrayOfIds
                )
            }

            table.delete(db, "retailerId = ?", arrayOf(retailerId.toString()))

            table.insertAll(db, null, menus)
            // The subject receives the whole table after the insert, including other retailers'
            // menus, not only the rows just saved.
            val outletsSubject = AppDataCache.instance.getMenus()
            val outlets = mutableListOf<Menu>()
            table.query(db, null, null, null, null, outlets)
            outletsSubject.onNext(outlets)
        } catch (ex: Exception) {
            Log.e("SQLite", "some serious exception", ex)
        }
    }

    /**
     * isFresh is forwarded to the server unchanged. In the error handler, both branches end in
     * Observable.error, so subscribers still see the failure after it has been reported.
     */
    override fun getOrders(isFresh: Boolean) =
        SessionRepository.INSTANCE.userSession.flatMap {
            api.listOrders(
                it.userToken,
                "v5",
                it.userId,
                isFresh
            )
        }
            .map { it.data }
            .parseObservableError()
            .onErrorResumeNext { error: Throwable ->
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error)
                } else {
                    YoyoSdk.getAppConfig()?.onUpdateFailed(error)
                }
                Observable.error(error)
            }

    /**
     * Sends the current items to the existing basket named by basketId. firstOrError keeps only
     * the first emission as a Single, and it fails if the stream completes without emitting.
     */
    override fun validateBasket(
        basketId: String,
        items: List<SelectedMenuItem>,
        currency: String,
        outletId: Int,
        service: OrderService,
        subTotal: Double,
        optionIds: List<Int>?,
        menuType: MenuType
    ): Single<ValidatedBasket> {
        val body = BodyBasket(
            items,
            currency,
            outletId,
            service,
            subTotal,
            optionIds,
            menuType
        )

        return SessionRepository.INSTANCE.userSession.flatMap {
            api.updateBasket(
                it.userToken,
                "v5",
                it.userId,
                basketId,
                body
            )
        }
            .map { it.data.validatedBasket }
            .parseObservableError()
            .onErrorResumeNext { error: Throwable ->
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error)
                } else {
                    YoyoSdk.getAppConfig()?.onUpdateFailed(error)
                }
                Observable.error(error)
            }
            .firstOrError()
    }

    /**
     * Builds the same body as validateBasket, but calls the create endpoint without a basket id.
     */
    override fun createBasket(
        items: List<SelectedMenuItem>,
        currency: String,
        outletId: Int,
        service: OrderService,
        subTotal: Double,
        optionIds: List<Int>?,
        menuType: MenuType
    ): Single<ValidatedBasket> {
        val body = BodyBasket(
            items,
            currency,
            outletId,
            service,
            subTotal,
            optionIds,
            menuType
        )

        return SessionRepository.INSTANCE.userSession.flatMap {
            api.createBasket(
                it.userToken,
                "v5",
                it.userId,
                body
            )
        }
            .map { it.data.validatedBasket }
            .parseObservableError()
            .onErrorResumeNext { error: Throwable ->
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error)
                } else {
                    YoyoSdk.getAppConfig()?.onUpdateFailed(error)
                }
                Observable.error(error)
            }
            .firstOrError()
    }

    /**
     * Uses the outlet menu endpoint with the enum's name as the type and no user id. Nothing here
     * reads or writes the SQLite cache.
     */
    override fun getOrderingMenus(
        retailerId: Long,
        outletId: Long,
        type: MenuType
    ) = SessionRepository.INSTANCE.userSession.flatMap {
        api.getOutletMenu(
            it.userToken,
            "v5",
            retailerId,
            outletId,
            type.name
        )
    }
        .parseObservableError()
        .map { it.data.menus }
        .onErrorResumeNext { error: Throwable ->
            if (YoyoErrorChecks.isSpecificError(error)) {
                YoyoErrorChecks.triggerSpecificError(error)
            } else {
                YoyoSdk.getAppConfig()?.onUpdateFailed(error)
            }
            Observable.error(error)
        }

    /**
     * Returns the cached menus first and then the network result. doOnNext saves each network list
     * before subscribers receive it.
     */
    override fun getMenus(retailerId: Long): Observable<List<Menu>> {
        val menus = SessionRepository.INSTANCE.userSession.flatMap {
            api.getRetailerMenus(
                it.userToken,
                "v5",
                it.userId,
                retailerId
            )
        }
            .parseObservableError()
            .map { it.data.menus }
            .doOnNext { menusFromApi ->
                saveMenus(
                    menus = menusFromApi, retailerId = retailerId
                )
            }
            .onErrorResumeNext { error: Throwable ->
                if (YoyoErrorChecks.isSpecificError(error)) {
                    // A specific error reaches the subscriber after the cached emission.
                    YoyoErrorChecks.triggerSpecificError(error)
                    Observable.error(error)
                } else {
                    // Other errors are reported, and the stream falls back to the cache, so the
                    // cached list can be emitted a second time.
                    YoyoSdk.getAppConfig()?.onUpdateFailed(error)
                    getMenusFromDb(retailerId)
                }
            }

        // concat subscribes to the network only after the cache observable completes; since
        // getMenusFromDb completes even on a failed query, the network request always follows.
        return Observable.concat(getMenusFromDb(retailerId), menus)
    }

    /**
     * Rebuilds the basket from the pre-payment state. The total is the gross subtotal, optionIds
     * become vouchersToApply, and the validated basket's id is reused. This call stays an
     * Observable rather than becoming a Single.
     */
    override fun createBasketPayment(
        preBasket: BasketPrePayment,
        cardId: String,
        optionIds: List<Int>?,
        orderLocation: String?
    ): Observable<DataBasketPayment> {
        // outletId is narrowed with toInt, so a value beyond Int range would wrap.
        val basketBody =
            BodyBasket(
                baskets = preBasket.selectedItems,
                currency = preBasket.currency,
                outletId = preBasket.validatedBasket.outletId.toInt(),
                service = preBasket.validatedBasket.service,
                totalAmount = preBasket.validatedBasket.subTotal.gross,
                vouchersToApply = optionIds,
                menuType = preBasket.validatedBasket.menuType,
                basketId = preBasket.validatedBasket.basketId
            )

        // An order location is sent only when one was given; a null orderLocation leaves the field
        // null.
        val body = BodyBasketPayment(
            basket = basketBody,
            payment = BodyPaymentCard(
                cardId = cardId
            ),
            notes = preBasket.notes,
            orderLocation = orderLocation?.let { BodyOrderLocation(it) }
        )

        return SessionRepository.INSTANCE.userSession.flatMap {
            api.createBasketPayment(
                it.userToken,
                "v5",
                it.userId,
                body
            )
        }
            .map { it.data }
            .parseObservableError()
            .onErrorResumeNext { error: Throwable ->
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error)
                } else {
                    YoyoSdk.getAppConfig()?.onUpdateFailed(error)
                }
                Observable.error(error)
            }

    }

    /**
     * Returned as a Single through firstOrError, like the basket calls.
     */
    override fun getOrder(orderId: String) = SessionRepository.INSTANCE.userSession.flatMap {
        api.getOrder(
            it.userToken,
            "v5",
            it.userId,
            orderId
        )
    }
        .map { it.data }
        .parseObservableError()
        .onErrorResumeNext { error: Throwable ->
            if (YoyoErrorChecks.isSpecificError(error)) {
                YoyoErrorChecks.triggerSpecificError(error)
            } else {
                YoyoSdk.getAppConfig()?.onUpdateFailed(error)
            }
            Observable.error(error)
        }
        .firstOrError()

    /**
     * Shares the getOrderAhead endpoint with getOrderToken but forwards orderType and maps to the
     * url field. The map runs after error handling, so it only sees successful replies.
     */
    override fun getOrderStatus(
        outletId: Int,
        orderType: String?
    ) = SessionRepository.INSTANCE.userSession.flatMap {
        api.getOrderAhead(
            it.userToken,
            "v5",
            it.userId,
            outletId,
            orderType
        )
    }
        .parseObservableError()
        .onErrorResumeNext { error: Throwable ->
            if (YoyoErrorChecks.isSpecificError(error)) {
                YoyoErrorChecks.triggerSpecificError(error)
            } else {
                YoyoSdk.getAppConfig()?.onUpdateFailed(error)
            }
            Observable.error(error)
        }
        .map { it.data.url }

    /**
     * Exchanges a shop URL for a signed URI. This request sends the token but no user id.
     */
    override fun getOrderingData(shopOnlineUrl: String) = SessionRepository.INSTANCE.userSession.flatMap {
        api.postSignedUri(
            it.userToken,
            "v5",
            BodyShopOnline(shopOnlineUrl)
        )
    }
        .parseObservableError()
        .map { it.data.signedUri }
        .onErrorResumeNext { error: Throwable ->

            if (YoyoErrorChecks.isSpecificError(error)) {
                YoyoErrorChecks.triggerSpecificError(error)
            } else {
                YoyoSdk.getAppConfig()?.onUpdateFailed(error)
            }

            Observable.error(error)
        }

    /**
     * Same endpoint as getOrderStatus with a null orderType, but it reads ecommerceUrl from the
     * reply instead of url.
     */
    override fun getOrderToken(outletId: Int) = SessionRepository.INSTANCE.userSession.flatMap {
        api.getOrderAhead(it.userToken, "v5", it.userId, outletId, null)
    }
        .parseObservableError()
        .onErrorResumeNext { error: Throwable ->

            if (YoyoErrorChecks.isSpecificError(error)) {
                YoyoErrorChecks.triggerSpecificError(error)
            } else {
                YoyoSdk.getAppConfig()?.onUpdateFailed(error)
            }

            Observable.error(error)
        }
        .map { it.data.ecommerceUrl }
}
