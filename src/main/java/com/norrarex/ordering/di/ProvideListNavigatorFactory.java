package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.a.c;
import dagger.a.g_2;

public final class ProvideListNavigatorFactory implements c<OrderingActivityInterface> {
    /**
     * Delegates to ListFragmentModule, so the result is the activity itself.
     */
    public static OrderingActivityInterface provideListNavigator(ListFragmentModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideActivityNavigator(activity);
        g_2.e(navigator);
        return navigator;
    }
}
