/*
 * Exposes a static helper that asks OrderingPartnerModule for the ordering-partner view and checks
 * the result before handing it on. The activity, key-value store, article id provider and
 * analytics tracker pass straight through to the module method unchanged.
 */
package com.norrarex.norrarex.orderingPartner.di;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.article.ArticleIdProvider;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class OrderingPartnerFactory implements Factory<OrderingPartnerView> {
    /**
     * Despite the presenter name, the declared result is the OrderingPartnerView interface that
     * the module builds.
     */
    public static OrderingPartnerView provideOrderingPartnerPresenter(OrderingPartnerModule module,
                                                                      OrderingPartnerActivity activity,
                                                                      KeyValueStore sharedPreferences,
                                                                      ArticleIdProvider resourceProvider,
                                                                      AnalyticsTracker analyticsService) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method
        // returns null, so a missing view fails here at injection time.
        return Preconditions.checkNotNullFromProvides(module.provideOrderingPartnerPresenter(activity, sharedPreferences, resourceProvider, analyticsService));
    }
}
