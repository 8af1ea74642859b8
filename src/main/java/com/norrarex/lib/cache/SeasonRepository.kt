/*
 * Serves a retailer's season data by combining calls to the seasons API with a local SQLite cache.
 * Each network method first takes the user session and passes its token and user id to the API.
 * Errors are then parsed and either routed to the specific-error handler or reported to the app
 * config. getSeasonByIndex stores each fetched season through saveSeason, which clears the
 * season's dependent rows, replaces the retailer's stored season and republishes every stored
 * season to AppDataCache. For errors that are not specific it falls back to getSeasonFromDb.
 */
package com.norrarex.lib.cache

import android.util.Log
import com.norrarex.lib.api.RetrofitHolder
import com.norrarex.lib.api.SeasonsApi
import com.norrarex.lib.d.d.api.SeasonService
import com.norrarex.lib.database.ChallengeGroupTable
import com.norrarex.lib.database.ChallengeTable
import com.norrarex.lib.database.ClaimedRewardTable
import com.norrarex.lib.database.ProductCodeTable
import com.norrarex.lib.database.SeasonMultiplierTable
import com.norrarex.lib.database.SeasonRewardTable
import com.norrarex.lib.database.SeasonTable
// The helper is reached through its static Companion field, which Kotlin finds only through an import.
import com.norrarex.lib.database.YoyoSQLiteOpenHelper.Companion as YoyoSQLiteOpenHelper
import com.norrarex.lib.database.buildPlaceholders
import com.norrarex.lib.database.getInt
import com.norrarex.lib.database.getString
import com.norrarex.lib.locale.SessionRepository
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.SeasonReward
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward
import com.norrarex.lib.io.model.yoyo.data.DataSeason
import com.norrarex.lib.io.model.yoyo.response.Response
import com.norrarex.lib.YoyoSdk
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.Date

internal class SeasonRepository : SeasonService {

	/**
	 * Lazy, so the Retrofit service is built on the first API call rather than when the repository
	 * is constructed.
	 */
	private val seasonApi: SeasonsApi by lazy {
		RetrofitHolder.createService(SeasonsApi::class.java, RetrofitHolder.retrofit)
	}

	/**
	 * Nothing is cached here; the error handler only reports the failure and then re-emits the
	 * same throwable, so subscribers still receive the error.
	 */
	override fun getSeason(retailerId: Int, seasonId: String): Observable<Season> {
		return SessionRepository.INSTANCE.userSession.flatMap<Response<DataSeason>> {
			seasonApi.getSeason(it.userToken, "v5", it.userId, retailerId, seasonId)
		}
				.parseObservableError()
				.onErrorResumeNext(Function<Throwable, ObservableSource<out Response<DataSeason>>> { throwable ->
					if (YoyoErrorChecks.isSpecificError(throwable)) {
						YoyoErrorChecks.triggerSpecificError(throwable)
					} else {
						YoyoSdk.getAppConfig()?.onUpdateFailed(throwable)
					}

					Observable.error(throwable)
				})
				.map { it.data.season }
	}

	/**
	 * With includeCache set, a subscriber can receive two seasons, the cached one and then the
	 * fetched one. On a non-specific network error the cached season can therefore arrive twice.
	 */
	override fun getSeasonByIndex(retailerId: Int, includeCache: Boolean): Observable<Season> {
		val seasonNetworkObservable = SessionRepository.INSTANCE.userSession.flatMap {
			seasonApi.listSeasons(it.userToken, "v5", it.userId, retailerId)
		}
				.parseObservableError()
				.map { it.data.season }
				.doOnNext { response -> saveSeason(response, retailerId) }
				.onErrorResumeNext(Function<Throwable, ObservableSource<out Season>> { throwable ->
					var observable: Observable<Season>? = null
					// Specific errors are not recovered from the cache; they are handled and then
					// passed on as errors.
					if (YoyoErrorChecks.isSpecificError(throwable)) {
						YoyoErrorChecks.triggerSpecificError(throwable)
						observable = Observable.error(throwable)
					} else {
						YoyoSdk.getAppConfig()?.onUpdateFailed(throwable)
						// fall back to the cached season
						observable = getSeasonFromDb(retailerId)
					}
					observable
				})

		return if (includeCache) {
			// Cache errors become empty so the network request still runs. One such error is the
			// NoSuchElementException from first() when no season of this retailer is still
			// running.
			Observable.concat(getSeasonFromDb(retailerId).onErrorResumeNext(Observable.empty<Season>()), seasonNetworkObservable)
		} else {
			seasonNetworkObservable
		}
	}

	override fun claimSeasonReward(retailerId: Int, seasonId: String, rewardId: String): Observable<DataClaimSeasonReward> {
		return SessionRepository.INSTANCE.userSession.flatMap<Response<DataClaimSeasonReward>> {
			seasonApi.claimSeasonReward(it.userToken, "v5", it.userId, retailerId, seasonId, rewardId)
		}
				.parseObservableError()
				.onErrorResumeNext(Function<Throwable, ObservableSource<out Response<DataClaimSeasonReward>>> { throwable ->
					if (YoyoErrorChecks.isSpecificError(throwable)) {
						YoyoErrorChecks.triggerSpecificError(throwable)
					} else {
						YoyoSdk.getAppConfig()?.onUpdateFailed(throwable)
					}

					Observable.error(throwable)
				})
				.map { it.data }
	}

	/**
	 * Loads every stored season and keeps the first unexpired one of this retailer. If none
	 * matches, first() throws inside map, and the observable errors instead of completing empty.
	 */
	internal fun getSeasonFromDb(retailerId: Int): Observable<Season> {
		return Observable
				.create<List<Season>> { emitter ->
					val db = YoyoSQLiteOpenHelper.instance.writableDatabase
					try {
						val seasons = ArrayList<Season>()
						// Null selection and ordering arguments read all rows, across all
						// retailers, into the list.
						SeasonTable.instance.query(db, null, null, null, null, seasons)
						emitter.onNext(seasons)
						emitter.onComplete()
					} catch (ex: Exception) {
						Log.e("SQLite", "some serious exception", ex)
						emitter.onError(ex)
					}
				}
				.map { seasons ->
					// the still running season of this retailer
					seasons.filter { season ->
						val expiresAt = season.expiresAt
						// A season with a null expiry is dropped. For example, one expiring
						// tomorrow is kept and one that expired yesterday is dropped.
						season.retailerId == retailerId && expiresAt != null && expiresAt.after(Date())
					}.first()
				}
	}


	/**
	 * A null season changes nothing. Exceptions are logged and swallowed, so the doOnNext in
	 * getSeasonByIndex still emits the season even when storing it fails.
	 */
	internal fun saveSeason(season: Season?, retailerId: Int) {
		val db = YoyoSQLiteOpenHelper.instance.writableDatabase
		if (season != null) {
			try {
				// The ids are read from ChallengeGroup before its rows are deleted at the next
				// step; reversing the order would find no ids, and the season's challenges would
				// not be deleted.
				val challengeGroupIds = getChallengeGroupIds(season.id)
				// The placeholder count comes from challengeGroupIds.size, the same array that is
				// bound as the arguments.
				ChallengeTable.delete(db, "challengeGroupId IN (" + buildPlaceholders(challengeGroupIds.size) + ")", challengeGroupIds)
				ChallengeGroupTable.instance.delete(db, "seasonId = ?", arrayOf<String>(season.id))

				// Claimed-reward rows are removed only for rewards that carry data.
				for (reward in season.rewards) {
					if (reward.data != null) {
						deleteClaimedRewards(reward)
					}
				}
				SeasonRewardTable.seasonRewardTable.delete(db, "seasonId = ?", arrayOf<String>(season.id))
				SeasonMultiplierTable.instance.delete(db, "seasonId = ?", arrayOf<String>(season.id))
				// Stored seasons are removed by retailer, but the dependent rows above were
				// removed by the new season's id.
				SeasonTable.instance.delete(db, "retailerId = ?", arrayOf<String>(retailerId.toString()))
				SeasonTable.instance.insertAll(db, null, listOf<Season>(season))

				// Reloads every stored season, of all retailers, and pushes the full list to
				// AppDataCache.INSTANCE.seasons.
				val cachedSeasons = AppDataCache.INSTANCE.seasons
				val seasons = ArrayList<Season>()
				SeasonTable.instance.query(db, null, null, null, null, seasons)
				// Subscribers of AppDataCache.seasons receive the seasons of all retailers, not
				// only this one.
				cachedSeasons.onNext(seasons)
			} catch (ex: Exception) {
				Log.e("SQLite", "some serious exception", ex)
			}
		}
	}

	/**
	 * The non-null assertion relies on saveSeason calling this only when reward.data is set.
	 * Product codes are deleted only when the reward has product code groups.
	 */
	private fun deleteClaimedRewards(reward: SeasonReward) {
		val db = YoyoSQLiteOpenHelper.instance.writableDatabase
		try {
			if (!reward.data!!.productCodeGroups.isEmpty()) {
				//delete product codes data
				val productCodeIds = getClaimedRewardIds(reward.data.id)
				ProductCodeTable.delete(db, "claimedRewardId IN (" + buildPlaceholders(productCodeIds.size) + ")", productCodeIds)
			}
			//delete claimedReward
			ClaimedRewardTable.instance.delete(db, "rewardId = ?", arrayOf<String>(reward.id))
		} catch (ex: Exception) {
			Log.e("SQLite", "some serious exception", ex)
		}
	}

	/**
	 * Returns an empty array when the season has no challenge groups. The cursor is closed before
	 * returning.
	 */
	private fun getChallengeGroupIds(seasonId: String): Array<String> {
		val ids: MutableList<String> = mutableListOf<String>()
		val db = YoyoSQLiteOpenHelper.instance.writableDatabase
		val cursor = db.rawQuery("select * from ChallengeGroup where seasonId=?", arrayOf<String>(seasonId))
		if (cursor.moveToFirst()) {
			do {
				ids.add(cursor.getString("id").toString())
			} while (cursor.moveToNext())
		}
		if (!cursor.isClosed) {
			cursor.close()
		}
		return ids.toTypedArray()
	}

	/**
	 * Selects ClaimedReward rows whose id equals the argument, so the result repeats that id once
	 * per matching row, or is empty when none match.
	 */
	private fun getClaimedRewardIds(claimedRewardId: Int): Array<String> {
		val ids: MutableList<String> = mutableListOf<String>()
		val db = YoyoSQLiteOpenHelper.instance.writableDatabase
		val cursor = db.rawQuery("select * from ClaimedReward where id=" + claimedRewardId, null)
		if (cursor.moveToFirst()) {
			do {
				ids.add(cursor.getInt("id").toString())
			} while (cursor.moveToNext())
		}
		if (!cursor.isClosed) {
			cursor.close()
		}
		return ids.toTypedArray()
	}

}
