/*
 * Dagger factory helper that returns the fragment's lifecycle event Observable from
 * RetailerModule. It throws NullPointerException rather than passing a null stream on.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RetailerLifecycleFactory implements Factory<io.reactivex.Observable<LifecycleEvent>> {
    public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(RetailerModule retailerModule, RetailerContentFragment fragment) {
        return Preconditions.checkNotNullFromProvides(retailerModule.provideLifecycle(fragment));
    };
}
