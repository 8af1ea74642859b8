@file:JvmName("DiscoverRxExtensions")

package com.norrarex.norrarex.discover.mvp

import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.mvp.RxUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/*
 * The lifecycle-bound Rx helpers under the names the discover presenters use: the work is done by
 * RxUtils (on the io scheduler, results on the main thread, ended by the screen's lifecycle).
 */

fun <T> Observable<T>.safeAsync(lifecycle: Observable<LifecycleEvent>): Observable<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun <T> Single<T>.safeAsync(lifecycle: Observable<LifecycleEvent>): Single<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun <T> Observable<T>.safeAsyncIo(lifecycle: Observable<LifecycleEvent>): Observable<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun <T> Single<T>.safeAsyncIo(lifecycle: Observable<LifecycleEvent>): Single<T> = RxUtils.bindToLifecycle(this, lifecycle)

/** Runs the request with nobody waiting for its result. */
fun <T> Observable<T>.subscribeAndForget(): Disposable = RxUtils.fireAndForget(this)

/** Runs the write; the returned Disposable ends it early. */
fun Completable.subscribeToDisposable(): Disposable = RxUtils.fireAndForget(this)
