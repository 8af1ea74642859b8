/*
 * Tests BasketOrderingPresenter with recording fakes for the view, basket storage, analytics and
 * experiments, and a real repository that talks to the backend started by
 * TestBackend.startStandInAndLogin. setUp swaps the Rx io and main-thread schedulers for
 * trampoline, so the presenter's streams finish on the test thread before each assertion, and
 * tearDown undoes the swap. Each test calls getSelectedMenuItems, which merges the basket's lines,
 * and then proceedToCheckout. It then reads the arguments that the view and storage fakes were
 * called with.
 */
package com.norrarex.ordering.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.norrarex.EmptyState2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.ordering.AndroidOrderTextProvider;
import com.norrarex.ordering.Recorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The basket: lines merged, priced by the backend stand-in, shown and saved; a closed outlet's error reaches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasketOrderingPresenterTest {

    /**
     * Records calls on the BasketView proxy built from it, and the assertions read the arguments
     * of those calls back from here.
     */
    private final Recorder screen = new Recorder();
    /**
     * A separate recorder for BasketStorage, so a missing saveBasket entry shows that the basket
     * was never saved.
     */
    private final Recorder storage = new Recorder();
    private BasketOrderingPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // Fixes the default locale, so the formatted total can be compared with the pound string
        // asserted below.
        Locale.setDefault(Locale.UK);
        // Trampoline runs scheduled work at once on the calling thread, so proceedToCheckout has
        // delivered its results to the recorders by the time it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Starts the backend and logs in before the presenter and repository are built, and both
        // tests rely on the outlets and items seeded there.
        TestBackend.startStandInAndLogin();
        EmptyState2 variant = EmptyState2.INSTANCE;
        // Both experiment methods answer with the same EmptyState2 variant, so whichever one the
        // presenter calls gets a fixed value.
        ExperimentService experiments = new Recorder().of(ExperimentService.class,
                Map.of("variants", a -> Single.just(variant), "fetchUserSingle", a -> Single.just(variant)));
        // Observable.never() emits nothing, so that input adds no events; the repository is loaded
        // by class name and made with its no-argument constructor.
        presenter = new BasketOrderingPresenter(screen.of(BasketView.class), Observable.never(),
                (OrderService2) Class.forName("com.norrarex.lib.cache.YoyoOrderingRepository").getDeclaredConstructor().newInstance(),
                new Recorder().of(AnalyticsTracker.class), experiments,
                new AndroidOrderTextProvider(RuntimeEnvironment.getApplication()), storage.of(BasketStorage.class));
    }

    /**
     * Resets the RxJava and RxAndroid scheduler hooks, so later tests in the same JVM do not
     * inherit trampoline.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Copies the items into an ArrayList, because List.of alone would give the basket an immutable
     * list of lines; the other fields are null and the service is pick-up.
     */
    private static Basket basket(SelectedMenuItem... items) {
        return new Basket(null, new ArrayList<>(List.of(items)), null, OrderService.PICK_UP, null);
    }

    @Test
    public void checkoutMergesLinesPricesTheBasketAndSavesIt() throws Exception {
        Basket basket = basket(new SelectedMenuItem(1101, List.of(), 3.20, 1), new SelectedMenuItem(1102, List.of(), 2.80, 1),
                new SelectedMenuItem(1101, List.of(), 3.20, 2));
        // Same item with the same options: one line of three flat whites.
        ArrayList<SelectedMenuItem> lines = presenter.getSelectedMenuItems(basket);
        assertEquals(2, lines.size());
        assertEquals(3, lines.get(0).getQuantity());
        // Line totals are rounded to pence because 3.20*3 in double is 9.600000000000001; rounding
        // gives 9.60, and 2.80 stays 2.80.
        assertEquals(List.of(9.60, 2.80), basket.getTotal().stream().map(d -> Math.round(d * 100) / 100.0).toList());

        presenter.proceedToCheckout(basket, "GBP", 111, MenuType.ORDER_AHEAD, OrderService.PICK_UP);

        // The lines are shown last, after the totals and the saved basket.
        assertNotNull(screen.await("showSelectedItems"));
        ValidatedBasket validated = (ValidatedBasket) screen.last("showValidatedBasket")[0];
        // The gross is the sum of the merged line totals: 9.60 + 2.80 = 12.40.
        assertEquals(12.40, validated.getTotal().getGross(), 0.001);
        assertEquals("£12.40", screen.last("showMenuName")[0]);
        // Storage must receive the same basket object that was passed to checkout.
        assertEquals(basket, storage.last("saveBasket")[0]);
    }

    @Test
    public void anOutletThatTakesNoOrdersShowsTheError() throws Exception {
        Basket basket = basket(new SelectedMenuItem(1201, List.of(), 7.50, 1));
        presenter.getSelectedMenuItems(basket);
        presenter.proceedToCheckout(basket, "GBP", 121, MenuType.ORDER_AHEAD, OrderService.PICK_UP);

        assertNotNull(screen.await("showError"));
        // No saveBasket entry is recorded, so a failed checkout never reaches storage.
        assertEquals(null, storage.last("saveBasket"));
    }
}
