/*
 * Declares sixteen one-line extension functions, four names on each of Observable, Single, Maybe
 * and Completable. They forward to just two RxUtils methods: bindToLifecycle, or
 * bindToLifecycleWithLoading for the variants that take a view. Kotlin picks the overload from the
 * receiver type, so each name reads the same on any stream. The functions keep no state.
 */
package com.norrarex.norrarex.ui.mvp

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

fun <T> Observable<T>.safeAsyncIo(lifecycle: Observable<LifecycleEvent>): Observable<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun <T> Single<T>.safeAsyncIo(lifecycle: Observable<LifecycleEvent>): Single<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun <T> Maybe<T>.safeAsyncIo(lifecycle: Observable<LifecycleEvent>): Maybe<T> = RxUtils.bindToLifecycle(this, lifecycle)

/**
 * A Completable emits no item, so only completion and errors pass through the binding.
 */
fun Completable.safeAsyncIo(lifecycle: Observable<LifecycleEvent>): Completable = RxUtils.bindToLifecycle(this, lifecycle)

/**
 * This forwards to the same call as safeAsyncIo, so the two names behave identically on every
 * receiver type.
 */
fun <T> Observable<T>.safeAsyncIo2(lifecycle: Observable<LifecycleEvent>): Observable<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun <T> Single<T>.safeAsyncIo2(lifecycle: Observable<LifecycleEvent>): Single<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun <T> Maybe<T>.safeAsyncIo2(lifecycle: Observable<LifecycleEvent>): Maybe<T> = RxUtils.bindToLifecycle(this, lifecycle)

fun Completable.safeAsyncIo2(lifecycle: Observable<LifecycleEvent>): Completable = RxUtils.bindToLifecycle(this, lifecycle)

/**
 * The view is passed through as Any?, so any object, or null, compiles. What RxUtils does with it
 * decides the loading behaviour.
 */
fun <T> Observable<T>.safeAsyncIoLoading(lifecycle: Observable<LifecycleEvent>, view: Any?): Observable<T> = RxUtils.bindToLifecycleWithLoading(this, lifecycle, view)

fun <T> Single<T>.safeAsyncIoLoading(lifecycle: Observable<LifecycleEvent>, view: Any?): Single<T> = RxUtils.bindToLifecycleWithLoading(this, lifecycle, view)

fun <T> Maybe<T>.safeAsyncIoLoading(lifecycle: Observable<LifecycleEvent>, view: Any?): Maybe<T> = RxUtils.bindToLifecycleWithLoading(this, lifecycle, view)

fun Completable.safeAsyncIoLoading(lifecycle: Observable<LifecycleEvent>, view: Any?): Completable = RxUtils.bindToLifecycleWithLoading(this, lifecycle, view)

/**
 * This is the same forward as safeAsyncIoLoading, so the two names are interchangeable.
 */
fun <T> Observable<T>.safeLoading(lifecycle: Observable<LifecycleEvent>, view: Any?): Observable<T> = RxUtils.bindToLifecycleWithLoading(this, lifecycle, view)

fun <T> Single<T>.safeLoading(lifecycle: Observable<LifecycleEvent>, view: Any?): Single<T> = RxUtils.bindToLifecycleWithLoading(this, lifecycle, view)

fun <T> Maybe<T>.safeLoading(lifecycle: Observable<LifecycleEvent>, view: Any?): Maybe<T> = RxUtils.bindToLifecycleWithLoading(this, lifecycle, view)

fun Completable.safeLoading(lifecycle: Observable<LifecycleEvent>, view: Any?): Completable = RxUtils.bindToLifecycleWithLoading(this, lifecycle, view)
