/*
 * Declares a source that exposes a stream of lifecycle events as an RxJava Observable.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.mvp.LifecycleEvent;

public interface LifecycleEventSource {

    public io.reactivex.Observable<LifecycleEvent> getLifecycleEvents();
}
