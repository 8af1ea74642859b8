package com.norrarex.norrarex.mvp.extensions

import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.mvp.RxUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/*
 * RxUtils' lifecycle binding as extensions, under the names the screens of this package import:
 * work on the I/O scheduler, results on the main thread, ended on Destroy; with a view, its
 * loading indicator is shown while the request runs.
 */

fun <T> Observable<T>.safeAsyncIo2(lifecycle: Observable<LifecycleEvent>): Observable<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun <T> Single<T>.safeAsyncIo2(lifecycle: Observable<LifecycleEvent>): Single<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun <T> Maybe<T>.safeAsyncIo2(lifecycle: Observable<LifecycleEvent>): Maybe<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun Completable.safeAsyncIo2(lifecycle: Observable<LifecycleEvent>): Completable = RxUtils.bindToLifecycle(this, lifecycle)
