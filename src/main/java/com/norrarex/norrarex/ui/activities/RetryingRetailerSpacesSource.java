/*
 * Supplies every retailer space from the interactor as an Observable, resubscribing to the
 * interactor whenever it signals an error.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;

import java.util.List;

public final class RetryingRetailerSpacesSource implements RetailerSpacesSource {

    private final HomeActivityInteractor homeActivityInteractor;

    public RetryingRetailerSpacesSource(HomeActivityInteractor homeActivityInteractor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeActivityInteractor, "homeActivityInteractor");
        this.homeActivityInteractor = homeActivityInteractor;
    }

    @Override
    public io.reactivex.Observable<List<RetailerSpace>> getRetailerSpaces() {
        // retry() with no argument resubscribes without limit. A source that always fails
        // therefore keeps being retried and never passes an error downstream.
        io.reactivex.Observable retry = HomeActivityInteractor.HomeActivityInteractorDefaults.getAllRetailerSpaces(this.homeActivityInteractor, false, 1, null).retry();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retry, "homeActivityInteractor.g…lRetailerSpaces().retry()");
        return retry;
    }
}
