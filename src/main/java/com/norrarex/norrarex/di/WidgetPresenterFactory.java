/*
 * Wraps WidgetPresenterModule.provideWidgetPresenter in a static call that takes the card detail
 * fragment and the payment cards source. It returns the resulting CardSettingsPresenter and throws
 * NullPointerException if that is null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.fragments.CardDetailFragment;
import com.norrarex.norrarex.cardsettings.CardSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WidgetPresenterFactory implements Factory<CardSettingsPresenter> {
  public static CardSettingsPresenter provide(WidgetPresenterModule instance, CardDetailFragment fragment, PaymentCardsSource interactor) {
    CardSettingsPresenter cardSettingsPresenter = instance.provideWidgetPresenter(fragment, interactor);
    Preconditions.checkNotNull(cardSettingsPresenter);
    return cardSettingsPresenter;
  }
}
