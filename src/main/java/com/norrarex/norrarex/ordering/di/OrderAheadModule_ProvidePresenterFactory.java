package com.norrarex.norrarex.ordering.di;

import com.norrarex.lib.data.remote.api.OrderingRequester;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.orderahead.ui.OrderAheadView;
import com.norrarex.norrarex.mvp.MessageBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class OrderAheadModule_ProvidePresenterFactory implements Factory<OrderAheadView> {

    /**
     * Delegates to the module's provider and adds no caching; the result goes through Preconditions.e before
     * it is returned.
     */
    public static OrderAheadView providePresenter(OrderAheadModule instance, OrderAheadActivity activity, OrderingRequester orderingRequester, MessageBuilder messageBuilder) {
        OrderAheadView providePresenter = instance.providePresenter(activity, orderingRequester, messageBuilder);
        Preconditions.checkNotNull(providePresenter);
        return providePresenter;
    }

}
