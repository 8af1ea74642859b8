/*
 * Reads hashed local contacts, splits their hashes into upload batches and sends each batch to the
 * friend-lookup endpoint under the current session. The result first emits the tokens already
 * saved in SQLite, then, once every batch has answered, the tokens of all batches joined together;
 * each emission is matched against the local contacts to give DataContacts. Each batch response is
 * saved to the tokens table, and the whole table is republished through AppDataCache, before it
 * flows on. Upload errors are reported to the app config and still fail the stream.
 */
package com.norrarex.lib.cache

import android.util.Log
import com.norrarex.lib.api.HttpErrorParser
import com.norrarex.lib.api.RetrofitHolder
import com.norrarex.lib.api.YoyoApi
import com.norrarex.lib.d.d.api.ContactsService
import com.norrarex.lib.database.SavedTokensTable
// The helper is reached through its static Companion field, which Kotlin finds only through an import.
import com.norrarex.lib.database.YoyoSQLiteOpenHelper.Companion as YoyoSQLiteOpenHelper
import com.norrarex.lib.locale.SessionRepository
import com.norrarex.lib.io.model.yoyo.Contact
import com.norrarex.lib.io.model.yoyo.body.BodyTokens
import com.norrarex.lib.io.model.yoyo.data.DataContacts
import com.norrarex.lib.io.model.yoyo.data.DataTokens
import com.norrarex.lib.io.model.yoyo.response.Response
import com.norrarex.lib.YoyoSdk
import com.norrarex.lib.cardvalidation.matchContacts
import com.norrarex.lib.cardvalidation.readHashedContacts
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ContactsSync : ContactsService {

    /**
     * The service is built on the first use of api, not when ContactsSync is constructed.
     */
    private val apiLazy: Lazy<YoyoApi> = lazy(ApiProvider.instance)
    private val api: YoyoApi
        get() = apiLazy.value

    override fun getContacts(): Observable<DataContacts> {
        val hashedNumbers = readHashedContacts()
        // Each hash is cut to its last four characters and grouped by 40, so 95 contacts give
        // batches of 40, 40 and 15, one request each.
        val batches = hashedNumbers.map { it.hashedPhone.takeLast(4) }.chunked(40)
        val batchUploads = batches.map(::uploadContactChunk)
        val cached = cachedContacts()
        // combineLatest waits until every batch has emitted once, then joins the latest lists of
        // all batches in batch order; with no contacts the source list is empty and, as RxJava
        // does, it completes without emitting.
        val allUpdates = Observable.combineLatest(batchUploads, ListFlattener())
        // concat subscribes to the network batches only after the cached read completes, so the
        // saved tokens always come first, and both go through the same matcher.
        return Observable.concat(cached, allUpdates).map(ContactsMapper(hashedNumbers))
    }

    private fun uploadContactChunk(chunk: List<String>): Observable<List<String>> =
            SessionRepository.INSTANCE.userSession
                    .flatMap {
                        api.findFriendsOnYoyo(it.userToken,
                                "v5",
                                it.userId,
                                BodyTokens(chunk))
                    }
                    .let { HttpErrorParser.parseObservableError(it, RetrofitHolder.retrofit) }
                    .map(TokensExtractor.instance)
                    .doOnNext(TokenCacheWriter.instance)
                    .onErrorResumeNext(TokenErrorHandler.instance)

    private fun cachedContacts(): Observable<List<String>> =
            Observable.create(HashedContactsSource())

    private class ApiProvider : () -> YoyoApi {
        override fun invoke(): YoyoApi = RetrofitHolder.createService(YoyoApi::class.java, RetrofitHolder.retrofit)

        companion object {
            val instance = ApiProvider()
        }
    }

    private class ListFlattener : Function<Array<out @ParameterName(name = "it") Any?>, List<String>> {
        override fun apply(
                it: Array<out @ParameterName(name = "it") Any?>
        ): List<String> {
            val list: MutableList<String> = mutableListOf()
            for (value in it) {
                list.addAll(value as List<String>)
            }
            return list
        }

    }

    private class ContactsMapper(
            private val contacts: List<Contact>
    ) : Function<List<String>, DataContacts> {

        override fun apply(
                it: List<@ParameterName(name = "it") String>
        ): DataContacts = matchContacts(it, contacts)

    }

    private class HashedContactsSource : ObservableOnSubscribe<List<String>> {
        override fun subscribe(it: ObservableEmitter<List<String>>) {
            val db = YoyoSQLiteOpenHelper.instance.writableDatabase
            try {
                val string: MutableList<String> = mutableListOf()
                SavedTokensTable.INSTANCE.query(db, null, null, null, null, string)
                it.onNext(string)
                it.onComplete()
            } catch (ex: Exception) {
                // A read failure is logged and ends this stream normally without an item, so
                // concat still goes on to the network batches.
                Log.e("SQLite", "some serious exception", ex)
                it.onComplete()
            }
        }

    }

    /**
     * Runs on a batch upload failure: specific errors go to their own trigger, and others go to
     * the app config's update-failed callback when a config exists; the error is then rethrown, so
     * the combined stream fails too.
     */
    private class TokenErrorHandler : Function<Throwable, ObservableSource<List<String>>> {
        override fun apply(
                error: Throwable
        ): ObservableSource<List<String>> {
            when {
                YoyoErrorChecks.isSpecificError(error) -> YoyoErrorChecks.triggerSpecificError(error)
                else -> YoyoSdk.getAppConfig()?.onUpdateFailed(error)
            }
            return Observable.error(error)
        }

        companion object {
            val instance = TokenErrorHandler()
        }
    }

    private class TokenCacheWriter : Consumer<List<String>> {
        override fun accept(t: List<String>?) {
            val db = YoyoSQLiteOpenHelper.instance.writableDatabase
            if (t != null) {
                try {
                    // Duplicates within the batch are dropped before insertion; the whole table is
                    // then read back and pushed to the shared subject, so listeners see every
                    // saved token, not only this batch.
                    SavedTokensTable.INSTANCE.insertAll(db, null, t.toSet().toList())

                    AppDataCache.instance.stringListSubject.onNext(mutableListOf<String>()
                            .also { SavedTokensTable.INSTANCE.query(db, null, null, null, null, it) }
                    )
                } catch (ex: Exception) {
                    // Database errors are logged and swallowed, so the batch's tokens still reach
                    // the mapper even if saving them failed.
                    Log.e("SQLite", "some serious exception", ex)
                }
            }
        }

        companion object {
            val instance = TokenCacheWriter()
        }
    }

    private class TokensExtractor : Function<Response<DataTokens>, List<String>> {
        override fun apply(it: Response<DataTokens>): List<String> = it.data.tokens

        companion object {
            val instance = TokensExtractor()
        }
    }

}
