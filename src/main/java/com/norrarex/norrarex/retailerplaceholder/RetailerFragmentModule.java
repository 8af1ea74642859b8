package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.cards.PaymentCardsPresenter;
import com.norrarex.norrarex.cards.PaymentCardsPresenterImpl;
import com.norrarex.norrarex.cards.PaymentCardsView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import h.b.l_2;

import kotlin.a0.d.k_2;

@Module(includes = {RetailerFragmentModule.PresenterBindings.class})
public final class RetailerFragmentModule {
    @Module
    public interface PresenterBindings {
        /**
         * Any request for PaymentCardsPresenter is satisfied with PaymentCardsPresenterImpl.
         */
        @Binds
        PaymentCardsPresenter bindPresenter(PaymentCardsPresenterImpl paymentCardsPresenter);
    }

    @Provides
    public final PaymentCardsView provideView(RetailerPlaceholderFragment retailerPlaceholderFragment) {
        k_2.f(retailerPlaceholderFragment, "fragment");
        return retailerPlaceholderFragment;
    }

    @Provides
    public final l_2<LifecycleEvent> provideLifecycle(RetailerPlaceholderFragment retailerPlaceholderFragment) {
        k_2.f(retailerPlaceholderFragment, "fragment");
        return retailerPlaceholderFragment.getLifecycleEvents();
    }
}
