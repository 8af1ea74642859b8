package com.norrarex.lib.cache

import com.norrarex.lib.api.HttpErrorParser
import com.norrarex.lib.api.RetrofitHolder
import io.reactivex.Observable

/** The receiver form the repositories call: HTTP errors parsed with the shared Retrofit. */
internal fun <T> Observable<T>.parseObservableError(): Observable<T> =
    HttpErrorParser.parseObservableError(this, RetrofitHolder.retrofit)
