/*
 * Obtains the CardsPresenter from ManageAccountModule.provideManageAccountViewPresenter. It
 * forwards the lifecycle source, CardsView, payment cards source, message builder, analytics
 * tracker and analytics strings in that order.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.cards2.CardsPresenter;
import com.norrarex.norrarex.cards2.CardsView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TransferPresenterFactory implements Factory<CardsPresenter> {
  public static CardsPresenter provide(ManageAccountModule instance, LifecycleEventSource lifecycleProvider, CardsView view, PaymentCardsSource interactor, MessageBuilder messageBuilder, AnalyticsTracker analyticsService, AnalyticsStrings stringsInterface) {
    CardsPresenter cardsPresenter = instance.provideManageAccountViewPresenter(lifecycleProvider, view, interactor, messageBuilder, analyticsService, stringsInterface);
    // checkNotNull stops a null presenter here with NullPointerException, so whatever receives the
    // return value gets a non-null instance.
    Preconditions.checkNotNull(cardsPresenter);
    return cardsPresenter;
  }
}
