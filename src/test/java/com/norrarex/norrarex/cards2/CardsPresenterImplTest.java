package com.norrarex.norrarex.cards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrarex.lib.cache.PaymentSourceRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.d.d.impl.CardTokenRepository;
import com.norrarex.lib.d.d.impl.PciTokenRepository;
import com.norrarex.lib.d.d.impl.SaveCardRepository;
import com.norrarex.lib.d.d.impl.StripeTokenRepository;
import com.norrarex.lib.d.d.impl.SwitchPaymentsRepository;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.body.BodyAdditionalCardData;
import com.norrarex.lib.io.model.yoyo.body.BodyEncryptedCardData;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.lib.io.model.yoyo.body.BodyIntermediateSigningKey;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.cardsettings.CardSettingsPresenterImpl;
import com.norrarex.norrarex.cardsettings.CardSettingsView;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Payment cards on My account, against the backend stand-in: a card is renamed, and a card is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardsPresenterImplTest {

    /**
     * Synchronized so that appends from any thread are seen by await's size checks.
     */
    private final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    private PaymentSourceRepository cards;
    private PaymentCardsSource interactor;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work at once on the calling thread, so the presenters' io and
        // main-thread steps complete in order within the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        cards = new PaymentSourceRepository(new CardTokenRepository(), new SaveCardRepository(),
                new PciTokenRepository(), new StripeTokenRepository(), new SwitchPaymentsRepository());
        interactor = source(cards);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * paymentcards2.PaymentCardsInteractor's card calls (it waits on utils.context.PaymentCardKt to
     * build): removing is deletePaymentCard, renaming renamePaymentCard.
     */
    private static PaymentCardsSource source(PaymentSourceRepository cards) {
        // Calls are routed by method name only. getPaymentCard goes to deletePaymentCard with
        // args[0] as the card id, and any other name goes to renamePaymentCard with the first two
        // arguments.
        return (PaymentCardsSource) Proxy.newProxyInstance(PaymentCardsSource.class.getClassLoader(), new Class<?>[]{PaymentCardsSource.class},
                (proxy, method, args) -> method.getName().equals("getPaymentCard") ? cards.deletePaymentCard((String) args[0])
                        : cards.renamePaymentCard((String) args[0], (String) args[1]));
    }

    /**
     * Polls every 10 ms up to 6000 times, about 60 seconds. It returns silently on timeout,
     * leaving the next assertions to report the shortfall.
     */
    private static void await(List<String> shown, int count) throws InterruptedException {
        for (int i = 0; i < 6000 && shown.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    private List<PaymentCard> savedCards() {
        // blockingFirst takes the first emission, the card list as stored at that moment.
        return cards.getPaymentCards("test", "", false).blockingFirst();
    }

    @Test
    public void aCardIsRenamed() throws Exception {
        CardSettingsView view = new CardSettingsView() {
            @Override public void showPaymentProvider(PaymentProvider provider) { shown.add("provider"); }
            @Override public void onCardRenamed(String nickname) { shown.add("renamed:" + nickname); }
            @Override public void showErrorMessage(String message) { shown.add("error:" + message); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        };
        // Observable.never() neither emits nor completes.
        CardSettingsPresenterImpl presenter = new CardSettingsPresenterImpl(Observable.never(), view, interactor);
        String id = savedCards().get(0).getId();
        try {
            presenter.renameCard(id, "Travel");
            await(shown, 1);

            // Comparing the whole list also proves that no provider or error entry was shown.
            assertEquals(Collections.singletonList("renamed:Travel"), shown);
            assertEquals("Travel", savedCards().get(0).getNickname());
        } finally {
            // Restores "Everyday", the seed nickname that CardsContainerStartTest expects to see
            // as "Everyday (4242)".
            cards.renamePaymentCard(id, "Everyday").blockingFirst();
        }
    }

    @Test
    public void aRemovedCardLeavesTheOthers() throws Exception {
        // Fixed Google Pay values add a separate card, so the seeded card is never the one
        // removed.
        BodyGooglePay googlePay = new BodyGooglePay(
                new BodyEncryptedCardData("ECv2", "sig", "msg", new BodyIntermediateSigningKey("key", Collections.singletonList("s"))),
                new BodyAdditionalCardData("VISA", "GB", "N1 1AA", "Pay"));
        List<PaymentCard> before = cards.addGooglePay(googlePay).blockingFirst().getCards();
        // The added card is taken as the last one in the list the repository returns.
        PaymentCard added = before.get(before.size() - 1);
        assertEquals(PaymentProvider.GOOGLE_PAY, added.getDigitalPaymentProvider());
        // Each show* call is recorded as its name, followed by the first argument when there is
        // one. A PaymentCard argument is recorded by its id; calls of any other name are ignored,
        // and every call returns null.
        CardsView view = (CardsView) Proxy.newProxyInstance(CardsView.class.getClassLoader(), new Class<?>[]{CardsView.class},
                (proxy, method, args) -> {
                    if (method.getName().startsWith("show")) {
                        shown.add(method.getName() + (args == null ? "" : ":" + (args[0] instanceof PaymentCard ? ((PaymentCard) args[0]).getId() : args[0])));
                    }
                    return null;
                });
        // Every analytics call does nothing and returns null.
        AnalyticsTracker analytics = (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(),
                new Class<?>[]{AnalyticsTracker.class}, (proxy, method, args) -> null);
        CardsPresenterImpl presenter = new CardsPresenterImpl(Observable.never(), view, interactor,
                new MessageBuilder(RuntimeEnvironment.getApplication()), analytics, new AnalyticsStrings(RuntimeEnvironment.getApplication()));

        presenter.deleteCard(added);
        await(shown, 2);

        // After removal, the presenter shows as default the card that was first before the Google
        // Pay card was added.
        assertTrue(shown.toString(), shown.contains("showDefaultCard:" + before.get(0).getId()));
        for (PaymentCard card : savedCards()) {
            assertFalse(card.getId().equals(added.getId()));
        }
        // Exactly one fewer card, together with the id check above, shows that only the added card
        // went.
        assertEquals(before.size() - 1, savedCards().size());
    }
}
