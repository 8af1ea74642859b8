/*
 * Wraps a Completable with RxUtils. subscribeCompletable hands the source to
 * RxUtils.fireAndForgetOnIo and returns its Disposable. Every other method binds the source with
 * RxUtils.bound, and each three-argument overload then wraps the bound result with
 * RxUtils.withLoading for the view.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * RxUtils' rules for requests that only complete: I/O scheduler, main thread, ended on Destroy,
 * the view's loading indicator shown while they run.
 */
public final class CompletableUtil {
    private CompletableUtil() {
    }

    /**
     * This two-argument overload binds to the lifecycle only and adds no loading indicator; the
     * three-argument bindToLifecycle below adds one.
     */
    public static Completable bindToLifecycle(Completable source, Observable<LifecycleEvent> lifecycle) {
        return RxUtils.bound(source, lifecycle);
    }

    public static Disposable subscribeCompletable(Completable source) {
        // No lifecycle is passed here, so no binding is applied.
        return RxUtils.fireAndForgetOnIo(source);
    }

    public static Completable bind(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        // Binding comes first, and withLoading wraps the already bound Completable; the seven
        // overloads after this one do the same.
        return RxUtils.withLoading(RxUtils.bound(source, lifecycle), view);
    }

    public static Completable bindCompletable(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.withLoading(RxUtils.bound(source, lifecycle), view);
    }

    public static Completable bindLifecycleView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.withLoading(RxUtils.bound(source, lifecycle), view);
    }

    public static Completable bindToLifecycle(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.withLoading(RxUtils.bound(source, lifecycle), view);
    }

    public static Completable bindToLifecycleAndView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.withLoading(RxUtils.bound(source, lifecycle), view);
    }

    public static Completable bindToLifecycleWithLoading(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.withLoading(RxUtils.bound(source, lifecycle), view);
    }

    public static Completable bindView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.withLoading(RxUtils.bound(source, lifecycle), view);
    }

    public static Completable observe(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.withLoading(RxUtils.bound(source, lifecycle), view);
    }
}
