/*
 * Dagger module that binds OrderAheadView to a new OrderAheadPresenter built from the injected
 * activity, its lifecycle event stream, the ordering service and the message builder.
 */
package com.norrarex.norrarex.ordering.di;

import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.orderahead.ui.OrderAheadPresenter;
import com.norrarex.norrarex.orderahead.ui.OrderAheadView;
import com.norrarex.norrarex.mvp.MessageBuilder;

import dagger.Module;
import dagger.Provides;

@Module
public final class OrderAheadModule {

    /**
     * No scope annotation is present, so each request for the view builds a fresh presenter.
     */
    @Provides
    public final OrderAheadView providePresenter(OrderAheadActivity activity, OrderService2 orderingRequester, MessageBuilder messageBuilder) {
        return new OrderAheadPresenter(activity.getLifecycleEvents(), activity, orderingRequester, messageBuilder);
    }

}
