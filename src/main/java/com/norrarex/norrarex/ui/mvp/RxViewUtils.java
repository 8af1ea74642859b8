/*
 * Exposes RxUtils.bindToView for Observable, Single and Completable as static overloads. Java
 * picks the overload from the source's static type, and each call returns RxUtils' result
 * unchanged.
 */
package com.norrarex.norrarex.ui.mvp;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * RxUtils' binding to the lifecycle and the view, under the name the screens of this package use.
 */
public final class RxViewUtils {
    /**
     * The constructor is private, so the class only holds static methods.
     */
    private RxViewUtils() {
    }

    public static <T> Observable<T> bindToView(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.bindToView(source, lifecycle, view);
    }

    public static <T> Single<T> bindToView(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.bindToView(source, lifecycle, view);
    }

    public static Completable bindToView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return RxUtils.bindToView(source, lifecycle, view);
    }
}
