/*
 * Runs WalletContainerPresenterImpl on the plain JVM over a ZippedWalletEventSource whose
 * collaborators are Proxy fakes. The interactor fake returns canned Observables for the user's
 * details and the link-card flag. The navigator fake records each call, and the KeyValueStore fake
 * reads and writes an in-memory map. Each test checks which navigator method is called and, for a
 * linked card, the stored favourite.
 */
package com.norrarex.wallet.bottomsheet;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The wallet's pay tab picks its section: card not linked, the loyalty wallet, or the payment card wallet. */
public class WalletContainerPresenterImplTest {

    /**
     * Navigator calls as "name", or "name:firstArg" when the call has arguments.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Backs every fake KeyValueStore in one test, so a value written through one fake is visible
     * through another.
     */
    private final Map<String, String> preferences = new HashMap<>();

    @Before
    public void runRxInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The init handler replaces the scheduler AndroidSchedulers.mainThread() is built with,
        // which on the plain JVM cannot use a real Looper. The next line overrides the scheduler
        // returned on each call.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, Map<String, Object> answers) {
        // A canned answer, looked up by method name, wins over everything, so a canned method is
        // neither recorded nor stored. Otherwise navigator calls are recorded and KeyValueStore's
        // getString and putString go to the preferences map.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            if (type == WalletContainerNavigator.class) {
                shown.add(method.getName() + (args == null ? "" : ":" + args[0]));
            }
            if (type == KeyValueStore.class && method.getName().equals("getString")) {
                // A missing key reads as "" rather than null.
                return preferences.getOrDefault((String) args[0], "");
            }
            if (type == KeyValueStore.class && method.getName().equals("putString")) {
                preferences.put((String) args[0], (String) args[1]);
            }
            // Boolean methods answer false to avoid unboxing null. Any other uncanned method
            // answers null.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    /**
     * Each call builds a new presenter, but shown and preferences are shared fields, so a second
     * open in the same test appends to the same list.
     */
    private void open(PaymentCard card, boolean linkCardFlag) {
        WalletInteractor interactor = fake(WalletInteractor.class, Map.of(
                "getUserDetails", Observable.just(new WalletUserDetails(null, card)),
                "getContentFlag", Observable.just(linkCardFlag)));
        WalletEventSource events = new ZippedWalletEventSource(interactor, fake(ExperimentService.class, Collections.emptyMap()),
                fake(AppConfigService.class, Collections.emptyMap()), fake(KeyValueStore.class, Collections.emptyMap()));
        // The view fake records nothing, and the never() source adds no events. With trampoline,
        // subscribe runs the chain inline, so the navigator call is recorded before it returns.
        new WalletContainerPresenterImpl(fake(WalletContainerView.class, Collections.emptyMap()), Observable.never(),
                fake(WalletContainerNavigator.class, Collections.emptyMap()), events).subscribe();
    }

    @Test
    public void aLinkedCardOpensThePaymentCardWalletAndBecomesTheFavourite() {
        open(new PaymentCard("card_1", "Visa", "4242", "Everyday", "08", "2029", null, Collections.emptyList()), false);

        assertEquals(Collections.singletonList("showPaymentCardWallet"), shown);
        // The card's id is written through putString under this key and lands in the preferences
        // map.
        assertEquals("card_1", preferences.get("card_favorited_id"));
    }

    @Test
    public void withoutACardTheLinkCardFlagDecidesBetweenLinkingAndTheLoyaltyWallet() {
        open(null, true);
        open(null, false);

        // The flag true gives showCardNotLinked with its argument true. The flag false gives
        // showLoyaltyWallet with no arguments, hence no ":" suffix.
        assertEquals(List.of("showCardNotLinked:true", "showLoyaltyWallet"), shown);
    }
}
