package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;

import java.util.List;

/**
 * Supplies the interactor's full retailer list. LastRetailerProvider differs by narrowing its list
 * by saved ids.
 */
public final class RetryingRetailerSpacesSource implements RetailerSpacesSource {

    private final HomeActivityInteractor homeActivityInteractor;

    public RetryingRetailerSpacesSource(HomeActivityInteractor homeActivityInteractor) {
        kotlin.a0.d.k_2.f(homeActivityInteractor, "homeActivityInteractor");
        this.homeActivityInteractor = homeActivityInteractor;
    }

    @Override
    public h.b.l_2<List<RetailerSpace>> getRetailerSpaces() {
        // Goes through the getAllRetailerSpaces default helper and passes its result through
        // retry().
        h.b.l_2 retry = HomeActivityInteractor.HomeActivityInteractorDefaults.getAllRetailerSpaces(this.homeActivityInteractor, false, 1, null).retry();
        kotlin.a0.d.k_2.e(retry, "homeActivityInteractor.g…lRetailerSpaces().retry()");
        return retry;
    }
}
