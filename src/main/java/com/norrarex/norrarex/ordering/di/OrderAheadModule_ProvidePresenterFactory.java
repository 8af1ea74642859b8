/*
 * Dagger factory that produces OrderAheadView instances for the graph. On each get() it pulls
 * every dependency from its Provider and passes them to the static providePresenter. That method
 * calls OrderAheadModule.providePresenter and rejects a null result. The static form can be called
 * without a factory instance.
 */
package com.norrarex.norrarex.ordering.di;

import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.orderahead.ui.OrderAheadView;
import com.norrarex.norrarex.mvp.MessageBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderAheadModule_ProvidePresenterFactory implements Factory<OrderAheadView> {
    private final OrderAheadModule module;

    private final Provider<OrderAheadActivity> activityProvider;

    private final Provider<OrderService2> orderingRequesterProvider;

    private final Provider<MessageBuilder> messageBuilderProvider;

    public OrderAheadModule_ProvidePresenterFactory(OrderAheadModule module, Provider<OrderAheadActivity> activityProvider, Provider<OrderService2> orderingRequesterProvider, Provider<MessageBuilder> messageBuilderProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.orderingRequesterProvider = orderingRequesterProvider;
        this.messageBuilderProvider = messageBuilderProvider;
    }

    @Override
    public OrderAheadView get() {
        // Providers are resolved in argument order on every call, so each get() may receive new
        // dependency instances and always yields a new presenter.
        return providePresenter(module, activityProvider.get(), orderingRequesterProvider.get(), messageBuilderProvider.get());
    }

    /**
     * Delegates to the module's provider and adds no caching; the result goes through Preconditions.e before
     * it is returned.
     */
    public static OrderAheadView providePresenter(OrderAheadModule instance, OrderAheadActivity activity, OrderService2 orderingRequester, MessageBuilder messageBuilder) {
        OrderAheadView providePresenter = instance.providePresenter(activity, orderingRequester, messageBuilder);
        // Dagger forbids null from a non-@Nullable provider, so this throws NullPointerException
        // if the module ever returns null.
        Preconditions.checkNotNull(providePresenter);
        return providePresenter;
    }

}
