/*
 * Supplies the bindings that the retailer placeholder screen's subcomponent needs. The fragment
 * itself serves as the PaymentCardsView, and its lifecycle event stream is exposed as
 * Observable<LifecycleEvent>. The nested interface maps PaymentCardsPresenter to
 * PaymentCardsPresenterImpl. The generated factories call the two provider methods with the
 * fragment bound in the subcomponent.
 */
package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.cards.PaymentCardsPresenter;
import com.norrarex.norrarex.cards.PaymentCardsPresenterImpl;
import com.norrarex.norrarex.cards.PaymentCardsView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

@Module(includes = {RetailerFragmentModule.PresenterBindings.class})
public final class RetailerFragmentModule {
    // A separate interface is needed because @Binds methods are abstract, and this final class
    // cannot declare abstract methods.
    @Module
    public interface PresenterBindings {
        @Binds
        PaymentCardsPresenter bindPresenter(PaymentCardsPresenterImpl paymentCardsPresenter);
    }

    // Returns the same fragment instance, so the presenter's view is the live screen.
    @Provides
    public final PaymentCardsView provideView(RetailerPlaceholderFragment retailerPlaceholderFragment) {
        Intrinsics.checkNotNullParameter(retailerPlaceholderFragment, "fragment");
        return retailerPlaceholderFragment;
    }

    @Provides
    public final Observable<LifecycleEvent> provideLifecycle(RetailerPlaceholderFragment retailerPlaceholderFragment) {
        Intrinsics.checkNotNullParameter(retailerPlaceholderFragment, "fragment");
        return retailerPlaceholderFragment.getLifecycleEvents();
    }
}
