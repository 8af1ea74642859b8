package com.norrarex.norrarex.base.mvp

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

fun <T> Observable<T>.bindToLifecycle(lifecycle: Observable<LifecycleEvent>, view: Any?): Observable<T> = RxUtils.bindToLifecycleAndView(this, lifecycle, view)

fun <T> Single<T>.bindToLifecycle(lifecycle: Observable<LifecycleEvent>, view: Any?): Single<T> = RxUtils.bindToLifecycleAndView(this, lifecycle, view)

fun <T> Maybe<T>.bindToLifecycle(lifecycle: Observable<LifecycleEvent>, view: Any?): Maybe<T> = RxUtils.bindToLifecycleAndView(this, lifecycle, view)

fun Completable.bindToLifecycle(lifecycle: Observable<LifecycleEvent>, view: Any?): Completable = RxUtils.bindToLifecycleAndView(this, lifecycle, view)
