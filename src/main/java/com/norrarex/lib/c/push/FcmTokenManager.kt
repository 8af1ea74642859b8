/*
 * Obtains the Firebase push token, keeps it in secure preferences tagged with a registration
 * version, and sends it with the cached user to the backend. First use of the object starts a
 * background pass on a dedicated thread that checks Google Play services, then either registers
 * the stored token or fetches a new one. Every chain begins with the Play services check, whose
 * failure surfaces as GooglePlayServicesNotAvailableException. getTokenOrEmpty turns that failure
 * into an empty token and registerDeviceToken into an empty result.
 */
package com.norrarex.lib.c.push

import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.firebase.iid.FirebaseInstanceId
import com.norrarex.lib.YoyoSdk
import com.norrarex.lib.appupdate.AppUpdateListener
import com.norrarex.lib.cache.AppDataCache
import com.norrarex.lib.cache.UserRepositoryImpl
import com.norrarex.lib.messaging.AppView
import com.norrarex.lib.messaging.IntentFactory
import com.norrarex.lib.storage.SecurePreferences
import com.norrarex.lib.io.model.yoyo.User
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

object FcmTokenManager {
    /**
     * This must stay above the init block, because object properties and init blocks run in
     * textual order and initTokenSubscription already needs this scheduler.
     */
    private val scheduler: Scheduler = Schedulers.from(
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "GCMScheduler") })

    init {
        initTokenSubscription()
    }

    private val checkPlayServices: Observable<Unit>
        get() {
            // fromCallable defers the check until subscription, and the getter builds a new
            // Observable on each access, so every chain checks Play services again.
            return Observable.fromCallable {
                val gpa = GoogleApiAvailability.getInstance()
                val result = gpa.isGooglePlayServicesAvailable(YoyoSdk.appContext)
                if (result != ConnectionResult.SUCCESS) {
                    throw GooglePlayServicesNotAvailableException(result)
                }
            }
        }

    // The stored token only counts when it was saved for registration version 2302.
    private fun readStoredToken(): String {
        val secPrefs: SecurePreferences = SecurePreferences.getInstance(YoyoSdk.appContext)
        val token: String = secPrefs.getPushToken()
        return if (TextUtils.isEmpty(token)) {
            ""
        } else if (secPrefs.getGcmRegisteredVersion() != 2302) {
            ""
        } else token
    }

    /**
     * Zip pairs the first user with the first token. fetchPushToken emits at most one token per
     * subscription, so this emits at most once, and nothing if no token arrives.
     */
    private val buildUserAndPushToken: Observable<PushRegistration>
        get() = Observable.zip<User, String, PushRegistration>(
            AppDataCache.instance.userSubject,
            fetchPushToken(),
            BiFunction<User, String, PushRegistration> { user: User, pushToken: String ->
                PushRegistration(
                    user,
                    pushToken
                )
            })

    // Registers the stored token, or fetches one when none is stored; results and errors are ignored.
    private fun initTokenSubscription() {
        checkPlayServices
            .map { readStoredToken() }
            .flatMap { token: String ->
                if (token.isEmpty()) getTokenOrEmpty() else registerDeviceToken(
                    readStoredToken(),
                    "firebase_provider"
                )
            }
            .subscribeOn(scheduler)
            .subscribe({ }, { })
    }

    private fun storeToken(token: String) {
        val secPrefs: SecurePreferences = SecurePreferences.getInstance(YoyoSdk.appContext)
        secPrefs.setPushToken(token)
        secPrefs.setGcmRegisteredVersion(2302)
    }

    private fun updateUserDeviceToken(trigger: String): Observable<User> {
        return buildUserAndPushToken
            .filter { registration: PushRegistration ->
                val user: User? = registration.user
                // A user with an empty token still passes the filter and reaches
                // updateDeviceToken; only the listener call is skipped.
                if (user != null && !TextUtils.isEmpty(registration.pushToken)) {
                    val listener = PushComponents.getListener()
                    if (listener != null) {
                        listener.setUser(user, registration.pushToken)
                    }
                }
                user != null
            }
            .flatMap { registration: PushRegistration ->
                UserRepositoryImpl().updateDeviceToken(
                    registration.pushToken,
                    trigger
                )
            }
    }

    fun getTokenOrEmpty(): Observable<String> {
        // The update listener hears every error; only Play services unavailability is answered
        // with an empty token, and others pass on.
        return fetchPushToken().onErrorResumeNext(Function<Throwable, ObservableSource<out String>> { error ->
            val applicationUpdateListener: AppUpdateListener? =
                YoyoSdk.getAppConfig()
            applicationUpdateListener?.onUpdateFailed(error)
            if (error is GooglePlayServicesNotAvailableException) {
                return@Function Observable.just<String>("")
            }
            Observable.error<String>(error)
        })
    }

    fun registerDeviceToken(token: String, trigger: String): Observable<User> {
        // The token is stored as soon as this is called, before any subscription. A non-empty
        // token stored here is what the later fetchPushToken emits, so Firebase is not asked.
        storeToken(token)
        return updateUserDeviceToken(trigger)
            .onErrorResumeNext(Function<Throwable, ObservableSource<out User>> { error ->
                if (error is GooglePlayServicesNotAvailableException) {
                    // Missing Play services ends the stream without a User instead of with an
                    // error.
                    return@Function Observable.empty<User>()
                }
                Observable.error<User>(error)
            })
    }

    private val tokenSourceLazy: Lazy<Observable<String>> =
        lazy {
            // The lazy value is one shared Observable, but create is cold, so each subscription
            // asks FirebaseInstanceId again.
            Observable.create<String> { subscriber ->
                try {
                    val instanceId = FirebaseInstanceId.getInstance()
                    instanceId.instanceId.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // A successful task with a null result emits nothing and only
                            // completes, which leaves buildUserAndPushToken without a pair.
                            task.result?.let { subscriber.onNext(it.token) }
                        } else {
                            subscriber.onError(task.exception!!)
                        }
                        subscriber.onComplete()
                    }
                } catch (e: Exception) {
                    subscriber.onError(e)
                }
            }
        }
    private val tokenSource: Observable<String>
        get() = tokenSourceLazy.value

    fun fetchPushToken(): Observable<String> {
        return checkPlayServices.flatMap {
            val storedToken: String = readStoredToken()
            // A new token is fetched only when no valid one is stored and a sender id is set. With
            // an empty sender id, the empty stored token is emitted as is.
            if (storedToken.isEmpty() && YoyoSdk.getSenderId().length > 0) tokenSource.doOnNext {
                storeToken(it)
            } else Observable.just<String>(storedToken)
        }
    }

    fun attachListeners(
        fcmMessageUpdateListener: AppView,
        fcmIntentListener: IntentFactory,
        builder: NotificationCompat.Builder
    ) {
        // updateUserDeviceToken reads this handler back through getHandler.
        PushComponents.setHandler(fcmMessageUpdateListener)
        // This IntentFactory is what updateUserDeviceToken gets from getListener and hands the
        // user and token to.
        PushComponents.setListener(fcmIntentListener)
        PushComponents.setChannel(builder)
    }
}
