/*
 * Dagger module that builds a new PaymentSourcePresenterImpl for a PaymentDetailsFragment.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.cardsettings.PaymentSourcePresenter;
import com.norrarex.norrarex.cardsettings.PaymentSourcePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class WalletPresenterModule {
    @Provides
    public final PaymentSourcePresenter providePaymentSourcePresenter(PaymentDetailsFragment fragment, PaymentCardsSource interactor) {
        // The argument order is the lifecycle event stream, then the fragment as view, then the
        // card source. getLifecycleEvents is evaluated before the presenter is constructed.
        return new PaymentSourcePresenterImpl(fragment.getLifecycleEvents(), fragment, interactor);
    }


}
