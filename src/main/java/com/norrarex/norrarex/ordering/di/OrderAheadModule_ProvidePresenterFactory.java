package com.norrarex.norrarex.ordering.di;

import com.norrarex.lib.data.remote.api.OrderingRequester;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.orderahead.ui.OrderAheadView;
import com.norrarex.norrarex.mvp.MessageBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderAheadModule_ProvidePresenterFactory implements Factory<OrderAheadView> {
    private final OrderAheadModule module;

    private final Provider<OrderAheadActivity> activityProvider;

    private final Provider<OrderingRequester> orderingRequesterProvider;

    private final Provider<MessageBuilder> messageBuilderProvider;

    public OrderAheadModule_ProvidePresenterFactory(OrderAheadModule module, Provider<OrderAheadActivity> activityProvider, Provider<OrderingRequester> orderingRequesterProvider, Provider<MessageBuilder> messageBuilderProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.orderingRequesterProvider = orderingRequesterProvider;
        this.messageBuilderProvider = messageBuilderProvider;
    }

    @Override
    public OrderAheadView get() {
        return providePresenter(module, activityProvider.get(), orderingRequesterProvider.get(), messageBuilderProvider.get());
    }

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
