/*
 * Tests OrderDetailPresenter against the backend. The first test creates and pays for a basket
 * through a repository built by class name, then asks the presenter for that order's status and
 * reads what reached the StatusView recorder. The second test passes an id the backend never
 * issued. Trampoline schedulers set in setUp make the presenter's streams complete on the test
 * thread, and tearDown resets them.
 */
package com.norrarex.ordering.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.ReviewLauncher;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.ordering.AndroidOrderStatusTextProvider;
import com.norrarex.ordering.Recorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The order's live status: an order paid at the backend stand-in shows as pending with its number; an unknown order shows the error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderDetailPresenterTest {

    private final Recorder screen = new Recorder();
    /**
     * Kept as a field because the first test uses it to place and pay for the order that the
     * presenter then looks up.
     */
    private OrderService2 orders;
    /**
     * Kept so the test can compare against pendingTitle() from the same provider instead of a
     * fixed string.
     */
    private AndroidOrderStatusTextProvider texts;
    private OrderDetailPresenter presenter;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        orders = (OrderService2) Class.forName("com.norrarex.lib.cache.YoyoOrderingRepository").getDeclaredConstructor().newInstance();
        texts = new AndroidOrderStatusTextProvider(RuntimeEnvironment.getApplication());
        // Only the repository and the two text helpers are real; the other collaborators are
        // recording fakes, and the never-emitting Observable adds no events.
        presenter = new OrderDetailPresenter(screen.of(StatusView.class), Observable.never(), orders, texts,
                new Recorder().of(AnalyticsTracker.class), new AnalyticsStrings(RuntimeEnvironment.getApplication()),
                new Recorder().of(KeyValueStore.class), new Recorder().of(ReviewLauncher.class), new Recorder().of(ExperimentService.class));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aPaidOrderShowsAsPendingWithItsNumber() throws Exception {
        List<SelectedMenuItem> items = List.of(new SelectedMenuItem(1101, List.of(), 3.20, 2));
        // The gross of 6.40 is the unit price 3.20 times quantity two, and blockingGet waits for
        // the validated basket.
        ValidatedBasket basket = orders.createBasket(items, "GBP", 111, OrderService.PICK_UP, 6.40, null, MenuType.ORDER_AHEAD).blockingGet();
        // Pays with card_1 and takes the uuid from the first emission of the payment stream; that
        // uuid is the id the presenter is given.
        String uuid = orders.createBasketPayment(new BasketPrePayment(basket, items, "GBP", "No sugar"), "card_1", null, null)
                .blockingFirst().getUuid();

        presenter.showStatusMessage(uuid, true);

        // Waits for showReceiptCode before reading the other recorded calls.
        assertNotNull(screen.await("showReceiptCode"));
        assertEquals(texts.pendingTitle(), screen.last("showItemName")[0]);
        // Only the ORD- part is asserted, so the test does not depend on the rest of the order
        // number the backend generates.
        assertTrue(((String) screen.last("showStoreName")[0]).contains("ORD-"));
        assertEquals("1 Quay Street", screen.last("showReceiptCode")[0]);
    }

    @Test
    public void anUnknownOrderShowsTheError() throws Exception {
        presenter.showStatusMessage("no-such-order", true);

        assertNotNull(screen.await("showError"));
        // When the lookup fails, no showItemName call is recorded.
        assertEquals(null, screen.last("showItemName"));
    }
}
