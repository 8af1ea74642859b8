/*
 * Dagger module for the ordering-partner screen that builds its presenter, typed as the view
 * interface, and the article id provider that presenter needs. Dagger supplies the activity, store
 * and tracker; the provider comes from this module's own Context-based method.
 */
package com.norrarex.norrarex.orderingPartner.di;

import android.content.Context;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.article.ArticleIdProvider;
import com.norrarex.norrarex.article.ContextArticleIdProvider;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerPresenter;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerView;

import dagger.Module;
import dagger.Provides;

/**
 * Has no fields, so every provision depends only on the arguments Dagger passes in.
 */
@Module
public final class OrderingPartnerModule {
    @Provides
    public final OrderingPartnerView provideOrderingPartnerPresenter(OrderingPartnerActivity activity,
                                                                     KeyValueStore sharedPreferences,
                                                                     ArticleIdProvider resourceProvider,
                                                                     AnalyticsTracker analyticsService) {
        // The activity goes in twice, once as itself and once through its getLifecycleEvents()
        // result.
        return new OrderingPartnerPresenter(activity, activity.getLifecycleEvents(), sharedPreferences, resourceProvider, analyticsService);
    }

    /**
     * The method carries no scope annotation, so each request builds a fresh wrapper.
     */
    @Provides
    public final ArticleIdProvider provideResourceProvider(Context context) {
        // The caller decides which Context backs the provider; this method just wraps it.
        return new ContextArticleIdProvider(context);
    }
}
