/*
 * Decides how an ordering partner is opened and forwards partner analytics. showOrderingPartner
 * stores the partner and then either opens it at once or asks the screen to show a prompt, limited
 * by a counter kept in KeyValueStore. openOrderingPartner later opens the stored partner, so
 * showOrderingPartner must have run first. When there is no partner, the screen is sent an article
 * id instead.
 */
package com.norrarex.norrarex.orderingPartner.ui;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.article.ArticleIdProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class OrderingPartnerPresenter implements OrderingPartnerView {

    private final OrderingPartnerScreen view;
    private final KeyValueStore sharedPreferences;
    private final ArticleIdProvider resourceProvider;
    private final AnalyticsTracker analyticsService;
    /**
     * Set by showOrderingPartner and null until then.
     */
    private OrderingPartner orderingPartner;

    @Inject
    public OrderingPartnerPresenter(OrderingPartnerScreen orderingPartnerScreen, Observable<LifecycleEvent> lifecycle, KeyValueStore keyValueStore, ArticleIdProvider articleIdProvider, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(orderingPartnerScreen, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(keyValueStore, "sharedPreferences");
        Intrinsics.checkNotNullParameter(articleIdProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsService");
        this.view = orderingPartnerScreen;
        this.sharedPreferences = keyValueStore;
        this.resourceProvider = articleIdProvider;
        this.analyticsService = analyticsTracker;
    }

    /**
     * Allows a prompt while the stored count is at most 2 and increments it each time, so starting
     * from an empty store the first three calls return true. A missing key reads as 0: a stored 0
     * becomes 1 and the call returns true; a stored 3 returns false and is not written again.
     */
    private final boolean shouldShowPrompt() {
        KeyValueStore keyValueStore = this.sharedPreferences;
        int promptCount = keyValueStore.getInt("ORDERING_PARTNER_COUNTER", 0);
        if (promptCount > 2) {
            return false;
        }
        keyValueStore.putInt("ORDERING_PARTNER_COUNTER", promptCount + 1);
        return true;
    }

    public OrderingPartnerScreen getView() {
        return this.view;
    }

    private final void openPartner(OrderingPartner orderingPartner) {
        // Both the partner's deep link and its URL are passed to the screen in one call.
        getView().openDeepLinkOrUrl(orderingPartner.getPartnerDeepLink(), orderingPartner.getPartnerUrl());
    }

    @Override public void showOrderingPartner(OrderingPartner orderingPartner) {
        Intrinsics.checkNotNullParameter(orderingPartner, "orderingPartner");
        this.orderingPartner = orderingPartner;
        if (shouldShowPrompt()) {
            getView().showPartnerPrompt(orderingPartner);
        } else {
            openPartner(orderingPartner);
        }
    }

    @Override public void showNoPartners() {
        getView().openPartnerLink(this.resourceProvider.getArticleId());
    }

    @Override public void logPartnerTap(long j, String str) {
        // Taps are logged with logLongName and views with logLongEvent, and both arguments are
        // passed through unchanged.
        this.analyticsService.logLongName(j, str);
    }

    @Override public void logPartnerView(long j, String str) {
        this.analyticsService.logLongEvent(j, str);
    }

    @Override public void openOrderingPartner() {
        OrderingPartner orderingPartner2 = this.orderingPartner;
        // Calling this before showOrderingPartner throws UninitializedPropertyAccessException.
        if (orderingPartner2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderingPartner");
            throw null;
        }
        openPartner(orderingPartner2);
    }
}
