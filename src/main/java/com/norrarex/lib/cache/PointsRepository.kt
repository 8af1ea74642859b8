/*
 * Fetches the user's points from the backend, caches them in SQLite and falls back to that cache
 * when the request fails. Each call first reads the current session, then calls the API with that
 * session's token and user id, and maps the response to its list. Fetched points replace the
 * stored rows and the whole stored table is pushed into the points stream of AppDataCache.
 * Vouchers that are fetched or redeemed are passed to the injected VoucherService to be saved. A
 * specific error is handed to YoyoErrorChecks and rethrown; any other error is reported to the app
 * config.
 */
package com.norrarex.lib.cache

import android.util.Log
import com.norrarex.lib.api.RetrofitHolder
import com.norrarex.lib.api.YoyoApi
import com.norrarex.lib.d.d.api.PointsService
import com.norrarex.lib.d.d.api.VoucherService
import com.norrarex.lib.database.PointRewardTable
import com.norrarex.lib.database.PointsTable
// The helper is reached through its static Companion field, which Kotlin finds only through an import.
import com.norrarex.lib.database.YoyoSQLiteOpenHelper.Companion as YoyoSQLiteOpenHelper
import com.norrarex.lib.database.buildPlaceholders
import com.norrarex.lib.database.getString
import com.norrarex.lib.locale.SessionRepository
import com.norrarex.lib.io.model.yoyo.Points
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.data.DataPoints
import com.norrarex.lib.io.model.yoyo.data.DataVouchers
import com.norrarex.lib.io.model.yoyo.response.Response
import com.norrarex.lib.YoyoSdk
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import com.norrarex.lib.io.model.yoyo.body.BodyEnabled

class PointsRepository(private val vouchersRequester: VoucherService) : PointsService {

  /**
   * Built on first access through RequesterLocator, so the Retrofit service is only created once a
   * request needs it.
   */
  private val requester: YoyoApi by lazy(RequesterLocator)

  override fun getPoints(splitType: String, retailerId: String?, returnCachedOnFirst: Boolean): Observable<List<Points>> {
    val backendCall = SessionRepository.INSTANCE
      .userSession
      .flatMap {
        requester.getPoints(it.userToken, "v5", it.userId, splitType, retailerId)
      }
      .parseObservableError()
      .map(PointsExtractor)
      .doOnNext {
        // Runs before the list reaches the subscriber. savePoints catches its own exceptions, so a
        // failed save never reaches onErrorResumeNext below.
        savePoints(it, retailerId)
      }
      .onErrorResumeNext(Function {
        return@Function when {
          // Specific errors still end the stream after being triggered. Any other error is
          // replaced by the cached points, so the subscriber gets data instead of an error.
          YoyoErrorChecks.isSpecificError(it) -> {
            YoyoErrorChecks.triggerSpecificError(it)
            Observable.error<List<Points>>(it)
          }
          else -> {
            // other errors send to config
            YoyoSdk.getAppConfig()?.onUpdateFailed(it)
            // If reading the cache fails, PointsLoader completes without emitting, so this
            // fallback can end the stream with no list at all.
            loadCachedPoints(retailerId)
          }
        }
      })

    // concat subscribes to the backend call only after the cache read completes. With true and a
    // failing backend, the cached list is emitted twice: once first, and once from the fallback.
    return if (returnCachedOnFirst) {
      Observable.concat(loadCachedPoints(retailerId), backendCall)
    } else {
      backendCall
    }
  }

  override fun getPointsVouchers(pointsId: Long): Observable<List<Voucher>> {
    return SessionRepository.INSTANCE
      .userSession
      .flatMap { (userId, userToken) ->
        requester.getVouchers(
          userToken,
          "v5",
          userId,
          pointsId.toString(),
          null,
          null,
          null
        )
      }
      .parseObservableError()
      .map(VoucherExtractor)
      .doOnNext {
        vouchersRequester.saveVouchers(it)
      }
      .onErrorResumeNext(VoucherErrorHandler)
  }

  /**
   * Has no onErrorResumeNext, so every error reaches the caller unchanged.
   */
  override fun redeemPointsReward(rewardId: Long): Observable<List<Voucher>> {
    return SessionRepository.INSTANCE
      .userSession
      .flatMap { (userId, userToken) ->
        requester.redeemPointsReward(userToken, "v5", userId, rewardId.toString(), BodyEnabled(true))
      }
      .parseObservableError()
      .map(VoucherExtractor)
      .doOnNext {
        vouchersRequester.saveVouchers(it)
      }
  }

  // Replaces the cached points (of one retailer, or all) and publishes the stored list.
  private fun savePoints(points: List<Points>, retailerId: String?) {
    val db = YoyoSQLiteOpenHelper.instance.writableDatabase

    try {
      // The reward rows are deleted by the ids of this retailer's points before those points are
      // deleted, because the ids are read from the Points table. If the retailer has no stored
      // points, nothing is deleted.
      if (retailerId != null) {
        val pointIds = getPointIds(retailerId)
        if (pointIds.isNotEmpty()) {
          PointRewardTable.delete(db, "pointsId IN (${buildPlaceholders(pointIds.size)})", pointIds)
          PointsTable.INSTANCE.delete(db, "retailerId = ?", arrayOf(retailerId.toString()))
        }
      } else {
        PointRewardTable.delete(db, null, null)
        PointsTable.INSTANCE.delete(db, null, null)
      }

      // With a null retailerId, both tables were cleared above, so the inserted list becomes the
      // whole cache.
      PointsTable.INSTANCE.insertAll(db, null, points)

      // Publishes every stored row, not only the rows just inserted, even when the refresh was for
      // one retailer.
      AppDataCache.INSTANCE.getPoints().onNext(mutableListOf<Points>().also { PointsTable.INSTANCE.query(db, null, null, null, null, it) })
    } catch (e: Exception) {
      // Errors are only logged, so the points stream is not updated.
      Log.e("SQLite", "some serious exception", e)
    }
  }

  private fun getPointIds(retailerId: String): Array<String> {
    val pointIds = mutableListOf<String>()
    val db = YoyoSQLiteOpenHelper.instance.writableDatabase
    val cursor = db.rawQuery("select * from Points where retailerId=?", arrayOf(retailerId))

    if (cursor.moveToFirst()) {
      do {
        pointIds.add(cursor.getString("id").toString())
      } while (cursor.moveToNext())
    }

    if (!cursor.isClosed) {
      cursor.close()
    }

    // Returned as strings so they can be bound one per placeholder, matching
    // buildPlaceholders(pointIds.size).
    return pointIds.toTypedArray()
  }

  private fun loadCachedPoints(retailerId: String?): Observable<List<Points>> {
    return Observable
      .create(PointsLoader())
      .map(RetailerFilter(retailerId))
  }


  object PointsExtractor : Function<Response<DataPoints>, List<Points>> {
    override fun apply(it: Response<DataPoints>): List<Points> {
      return it.data.points
    }
  }

  object VoucherExtractor : Function<Response<DataVouchers>, List<Voucher>> {
    override fun apply(it: Response<DataVouchers>): List<Voucher> {
      return it.data.vouchers
    }
  }


  /**
   * Reads every stored row, whatever the retailer, and emits them as one list before completing.
   * On failure it completes without emitting.
   */
  class PointsLoader : ObservableOnSubscribe<List<Points>> {

    override fun subscribe(emitter: ObservableEmitter<List<Points>>) {
      val db = YoyoSQLiteOpenHelper.instance.writableDatabase

      try {
        val points = mutableListOf<Points>()
        PointsTable.INSTANCE.query(db, null, null, null, null, points)
        emitter.onNext(points)
        emitter.onComplete()
      } catch (e: Exception) {
        Log.e("SQLite", "some serious exception", e)
        emitter.onComplete()
      }
    }
  }


  object VoucherErrorHandler : Function<Throwable, ObservableSource<List<Voucher>>> {
    override fun apply(it: Throwable): ObservableSource<List<Voucher>> {
      // Both branches rethrow the error. The only difference is the side effect: trigger the
      // specific error, or report it to the app config.
      return if (YoyoErrorChecks.isSpecificError(it)) {
        YoyoErrorChecks.triggerSpecificError(it)
        Observable.error(it)
      } else {
        // other errors send to config
        YoyoSdk.getAppConfig()?.onUpdateFailed(it)
        Observable.error(it)
      }
    }
  }


  class RetailerFilter(private val retailerId: String?) : Function<List<Points>, List<Points>> {
    override fun apply(points: List<Points>): List<Points> {
      return when (retailerId != null) {
        // For example, "r1" keeps only the points whose retailerId equals "r1", while null keeps
        // the whole list.
        true -> points.filter { it.retailerId == retailerId }
        false -> points
      }
    }
  }


  object RequesterLocator : () -> YoyoApi {
    override fun invoke(): YoyoApi {
      return RetrofitHolder.createService(YoyoApi::class.java, RetrofitHolder.retrofit)
    }
  }
}
