/*
 * Creates a new CardSettingsPresenterImpl for CardDetailFragment, passing the fragment's lifecycle
 * stream first, then the fragment itself, then the payment cards source.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.fragments.CardDetailFragment;
import com.norrarex.norrarex.cardsettings.CardSettingsPresenter;
import com.norrarex.norrarex.cardsettings.CardSettingsPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
final public class WidgetPresenterModule {
    @Provides
    public final CardSettingsPresenter provideWidgetPresenter(CardDetailFragment fragment, PaymentCardsSource interactor) {
        return new CardSettingsPresenterImpl(fragment.getLifecycleEvents(), fragment, interactor);
    }
}
