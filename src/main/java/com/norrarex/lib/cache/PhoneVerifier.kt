/*
 * Wraps three phone endpoints (set a number to request an SMS, submit the code, list phones) as
 * Observables that each start from the current user session and pass the Retrofit result through
 * HttpErrorParser. Successful responses are unwrapped to PhoneAuth or to a Maybe of the first
 * phone, and a verified code also marks the cached User as verified in AppDataCache. Each call has
 * its own error handler, but all three apply the same checks: a blocked user triggers
 * onNoUpdateAvailable, and an update-required error is turned into an app update error for the app
 * config. The handlers only observe, so every error still reaches the subscriber.
 */
package com.norrarex.lib.cache

import android.util.Log
import com.norrarex.lib.api.HttpErrorParser
import com.norrarex.lib.api.RetrofitHolder
import com.norrarex.lib.api.YoyoApi
import com.norrarex.lib.d.d.api.PhoneAuthService
import com.norrarex.lib.locale.SessionRepository
import com.norrarex.lib.io.model.yoyo.Maybe
import com.norrarex.lib.io.model.yoyo.PhoneAuth
import com.norrarex.lib.io.model.yoyo.PhoneVerificationStatus
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.model.yoyo.YoyoException
import com.norrarex.lib.io.model.yoyo.body.BodyCode
import com.norrarex.lib.io.model.yoyo.body.BodySetPhone
import com.norrarex.lib.io.model.yoyo.meta.MetaDate
import com.norrarex.lib.io.model.yoyo.response.ResponsePhoneMaybe
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta
import com.norrarex.lib.io.model.yoyo.MaybeKt
import com.norrarex.lib.io.model.yoyo.ErrorExtraKt
import com.norrarex.lib.YoyoSdk
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class PhoneVerifier : PhoneAuthService {

    /**
     * The Retrofit service is created lazily on first access and then reused by all three calls of
     * this instance.
     */
    private val apiLazy: Lazy<YoyoApi> = lazy(ApiProvider.instance)
    private val api: YoyoApi
        get() = apiLazy.value

    /**
     * The session's token and id go into the request; an error from the session stream or the
     * request skips the status update and reaches VerifyCodeErrorHandler.
     */
    override fun verifyCode(code: String): Observable<PhoneAuth> =
            SessionRepository.INSTANCE.userSession
                    .flatMap {
                        api.enterPhoneCode(it.userToken,
                                "v5",
                                it.userId,
                                BodyCode(code))
                    }
                    .let { HttpErrorParser.parseObservableError(it, RetrofitHolder.retrofit) }
                    .map(PhoneAuthExtractor.instance)
                    .doOnNext(VerifiedStatusUpdater.instance)
                    .doOnError(VerifyCodeErrorHandler.instance)

    /**
     * Unlike verifyCode, a successful SMS request leaves AppDataCache unchanged; the body carries
     * the number and the optional country code as given.
     */
    override fun requestSms(number: String, countryCode: String?): Observable<PhoneAuth> =
            SessionRepository.INSTANCE.userSession
                    .flatMap {
                        Log.d("it userId + token: ", it.userId)
                        api.setPhoneNumber(it.userToken,
                                "v5",
                                it.userId,
                                BodySetPhone(number, countryCode)
                        )
                    }
                    .let { HttpErrorParser.parseObservableError(it, RetrofitHolder.retrofit) }
                    .map(PhoneAuthMapper.instance)
                    .doOnError(SetPhoneErrorHandler.instance)

    /**
     * The phone list response is reduced to its first entry, so extra phones are dropped and an
     * empty list yields someNullable(null).
     */
    override fun getPhoneNumber(): Observable<Maybe<PhoneAuth>> =
            SessionRepository.INSTANCE.userSession
                    .flatMap {
                        api.getPhones(it.userToken,
                                "v5",
                                it.userId
                        )
                    }
                    .let { HttpErrorParser.parseObservableError(it, RetrofitHolder.retrofit) }
                    .map(PhoneNumberMapper.instance)
                    .doOnError(PhoneNumberErrorHandler.instance)

    private class ApiProvider : () -> YoyoApi {
        override fun invoke(): YoyoApi = RetrofitHolder.createService(YoyoApi::class.java, RetrofitHolder.retrofit)

        companion object {
            val instance = ApiProvider()
        }
    }

    private class PhoneAuthExtractor : Function<ResponseWithMeta<PhoneAuth, MetaDate>, PhoneAuth> {
        override fun apply(it: ResponseWithMeta<PhoneAuth, MetaDate>): PhoneAuth = it.data

        companion object {
            val instance = PhoneAuthExtractor()
        }
    }

    /**
     * The PhoneAuth value is ignored; only success matters. If a User is cached, a copy with
     * status VERIFIED replaces it on the subject, so subscribers to userSubject see the change;
     * with no cached user nothing happens.
     */
    private class VerifiedStatusUpdater : Consumer<PhoneAuth> {
        override fun accept(t: PhoneAuth?) {
            val cache = AppDataCache.instance
            val userId = (cache.userSubject.value as User?)
            if (userId != null) {
                cache.userSubject.onNext(userId.copy(phoneVerificationStatus = PhoneVerificationStatus.VERIFIED))
            }
        }

        companion object {
            val instance = VerifiedStatusUpdater()
        }

    }

    /**
     * Side effect only, as a doOnError consumer: the error is printed and still delivered
     * downstream. Blocked users are checked first, so a blocked user never reaches the update
     * check.
     */
    private class VerifyCodeErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
            if (YoyoErrorChecks.isUserBlocked(e)) {
                YoyoSdk.getAppConfig()?.onNoUpdateAvailable()
            } else {
                when {
                    YoyoErrorChecks.isAppUpdateRequiredError(e) -> {
                        // The update error is built only when the throwable is a YoyoException
                        // whose error carries extra data; any other update-required error reports
                        // nothing.
                        with((e as? YoyoException)?.error?.extra) {
                            this
                                    ?.let { ErrorExtraKt.toAppUpdateError(it) }
                                    ?.let { YoyoSdk.getAppConfig()?.onUpdateError(it) }
                        }
                    }
                }
            }
        }

        companion object {
            val instance = VerifyCodeErrorHandler()
        }

    }

    /**
     * Same checks as VerifyCodeErrorHandler, applied to failures of requestSms.
     */
    private class SetPhoneErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
            if (YoyoErrorChecks.isUserBlocked(e)) {
                YoyoSdk.getAppConfig()?.onNoUpdateAvailable()
            } else {
                when {
                    YoyoErrorChecks.isAppUpdateRequiredError(e) -> {
                        with((e as? YoyoException)?.error?.extra) {
                            this
                                    ?.let { ErrorExtraKt.toAppUpdateError(it) }
                                    ?.let { YoyoSdk.getAppConfig()?.onUpdateError(it) }
                        }
                    }
                }
            }
        }

        companion object {
            val instance = SetPhoneErrorHandler()
        }

    }

    /**
     * Unwraps data like PhoneAuthExtractor, but logs it first.
     */
    private class PhoneAuthMapper : Function<ResponseWithMeta<PhoneAuth, MetaDate>, PhoneAuth> {

        override fun apply(
                it: ResponseWithMeta<@ParameterName(name = "it") PhoneAuth, MetaDate>
        ): PhoneAuth {
            Log.d("it data: ", it.data.toString())
            return it.data
        }


        companion object {
            val instance = PhoneAuthMapper()

        }

    }

    private class PhoneNumberMapper : Function<ResponseWithMeta<ResponsePhoneMaybe<PhoneAuth>, MetaDate>, Maybe<PhoneAuth>> {
        override fun apply(it: ResponseWithMeta<ResponsePhoneMaybe<PhoneAuth>, MetaDate>): Maybe<PhoneAuth> {
            Log.d("it data", it.data.data.toString())
            // For example, a response listing two phones maps to the first one, and a response
            // listing none gives the nullable case.
            return MaybeKt.someNullable(it.data.data.firstOrNull())
        }

        companion object {
            val instance = PhoneNumberMapper()
        }

    }

    /**
     * Same checks as the other two handlers, for getPhoneNumber failures; on an update error that
     * is not a YoyoException, no callback runs.
     */
    private class PhoneNumberErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
            if (YoyoErrorChecks.isUserBlocked(e)) {
                YoyoSdk.getAppConfig()?.onNoUpdateAvailable()
            } else {
                when {
                    YoyoErrorChecks.isAppUpdateRequiredError(e) -> {
                        with((e as? YoyoException)?.error?.extra) {
                            this
                                    ?.let { ErrorExtraKt.toAppUpdateError(it) }
                                    ?.let { YoyoSdk.getAppConfig()?.onUpdateError(it) }
                        }
                    }
                }
            }
        }

        companion object {
            val instance = PhoneNumberErrorHandler()
        }

    }

}
