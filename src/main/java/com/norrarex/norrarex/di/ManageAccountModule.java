/*
 * Builds the two presenters behind the my-account fragment: a PersonalDetailsPresenter for the
 * phone number and a CardsPresenterImpl for payment cards. The fragment is exposed three times
 * under different @Named qualifiers: as the lifecycle source, the phone-number view and the cards
 * view. Both presenters read the same qualified lifecycle source, so they follow one fragment's
 * lifecycle.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.PhoneAuthService;
import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.fragments.MyAccountFragment;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.cards2.CardsPresenter;
import com.norrarex.norrarex.cards2.CardsPresenterImpl;
import com.norrarex.norrarex.cards2.CardsView;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.personaldetails.PersonalDetailsPresenter;
import com.norrarex.norrarex.personaldetails.PhoneNumberPresenter;
import com.norrarex.norrarex.personaldetails.PhoneNumberView;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public final class ManageAccountModule {
    @Provides
    public final PhoneNumberPresenter provideManageAccountPresenter(@Named(value = "ManageAccountPaymentLifecycle") LifecycleEventSource provider, @Named(value = "AccountView") PhoneNumberView view, UserRepository userInteractor, PhoneAuthService verificationRequester, MessageBuilder messageBuilder, ExperimentService experimentService) {
        // Here the view comes before the lifecycle stream, while CardsPresenterImpl below takes
        // the stream first. getLifecycleEvents is read once, when the presenter is built.
        return new PersonalDetailsPresenter(view, provider.getLifecycleEvents(), userInteractor, verificationRequester, experimentService, messageBuilder);
    }

    @Provides
    @Named(value = "ManageAccountPaymentView")
    public final CardsView provideManageAccountView(MyAccountFragment fragment) {
        return fragment;
    }

    /**
     * Takes the cards view by its "ManageAccountPaymentView" name; an unqualified CardsView
     * request would not reach the fragment provided above.
     */
    @Provides
    public final CardsPresenter provideManageAccountViewPresenter(@Named(value = "ManageAccountPaymentLifecycle") LifecycleEventSource provider, @Named(value = "ManageAccountPaymentView") CardsView view, PaymentCardsSource interactor, MessageBuilder messageBuilder, AnalyticsTracker analyticsServiceInterface, AnalyticsStrings analyticsStringValue) {
        return new CardsPresenterImpl(provider.getLifecycleEvents(), view, interactor, messageBuilder, analyticsServiceInterface, analyticsStringValue);
    }

    /**
     * Both presenters ask for LifecycleEventSource by this name. An unqualified request, such as
     * the one PrizeActivityModule answers, is a separate binding and does not reach this one.
     */
    @Provides
    @Named(value = "ManageAccountPaymentLifecycle")
    public final LifecycleEventSource provideManageAccountLifecycle(MyAccountFragment fragment) {
        return fragment;
    }

    @Provides
    @Named(value = "AccountView")
    public final PhoneNumberView provideAccountView(MyAccountFragment fragment) {
        return fragment;
    }
}
