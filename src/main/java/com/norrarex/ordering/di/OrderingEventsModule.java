/*
 * Dagger module with the bindings for a TableNumberFragment's checkout screen. The activity serves
 * as navigator, the fragment serves as the checkout view, and the fragment's lifecycle events are
 * exposed as an Observable. The nested bindings interface maps CheckoutPresenter to
 * CheckoutPresenterImpl, so that implementation is constructed by Dagger from these other
 * bindings.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.checkout.CheckoutPresenter;
import com.norrarex.ordering.checkout.CheckoutPresenterImpl;
import com.norrarex.ordering.checkout.CheckoutView;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.ui.TableNumberFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

@Module(includes = {OrderingEventsModule.OrderingEventsBindings.class})
public final class OrderingEventsModule {
    @Provides
    public final OrderingActivityInterface provideNavigator(OrderingActivity orderingActivity) {
        Intrinsics.checkNotNullParameter(orderingActivity, "activity");
        return orderingActivity;
    }

    @Provides
    public final Observable<LifecycleEvent> provideEvents(TableNumberFragment tableNumberFragment) {
        Intrinsics.checkNotNullParameter(tableNumberFragment, "fragment");
        // Hands out the fragment's own lifecycle stream, so anything injected with
        // Observable<LifecycleEvent> follows this fragment.
        return tableNumberFragment.getLifecycleEvents();
    }

    @Provides
    public final CheckoutView provideView(TableNumberFragment tableNumberFragment) {
        Intrinsics.checkNotNullParameter(tableNumberFragment, "fragment");
        return tableNumberFragment;
    }

    @Module
    public interface OrderingEventsBindings {
        @Binds
        CheckoutPresenter bindPresenter(CheckoutPresenterImpl checkoutPresenterImpl);
    }
}
