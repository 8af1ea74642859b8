/*
 * Drives OrderAheadPresenter against the test backend, which TestBackend logs into before each
 * test, and reads what the presenter hands to a recording screen. setUp swaps the Rx io and
 * Android main-thread schedulers for trampoline, and tearDown restores them. The screen's link and
 * error callbacks append to one shared list. next() drains that list oldest first, so each test
 * calls getUrl and then next() once per result it expects.
 */
package com.norrarex.norrarex.orderahead.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.YoyoOrderingRepository;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.ordering.DayPeriod;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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

/** The order-ahead screen's link: signed by the backend stand-in, or the code path's plain link, or the store's refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderAheadPresenterTest {

    /**
     * Synchronized because the screen callbacks may append from a thread other than the one
     * polling in next().
     */
    private final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    private OrderAheadPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work on the thread that triggers it. tearDown undoes both
        // overrides so they do not carry into later test classes in the same JVM.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // Errors are prefixed with "error:" so one list can hold both links and errors, and a test
        // can tell them apart by that prefix. The loading callbacks are ignored.
        OrderAheadScreen screen = new OrderAheadScreen() {
            @Override public void showLink(String link) { shown.add(link); }
            @Override public void showErrorMessage(String message) { shown.add("error:" + message); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        };
        presenter = new OrderAheadPresenter(Observable.never(), screen, new YoyoOrderingRepository(),
                new MessageBuilder(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Polls every 10 ms, up to 6000 times (about 60 s), then removes and returns the oldest entry.
     * If nothing arrived, remove(0) on the empty list throws IndexOutOfBoundsException, which
     * fails the test.
     */
    private String next() throws InterruptedException {
        for (int i = 0; i < 6000 && shown.isEmpty(); i++) {
            Thread.sleep(10);
        }
        return shown.remove(0);
    }

    @Test
    public void theOrderLinkIsSignedBeforeTheScreenLoadsIt() throws Exception {
        presenter.getUrl(DayPeriod.QIK_SERVE, 11, null);
        String link = next();

        // A QIK_SERVE link for retailer 11 must point at /order/11 on the local host, carry
        // shop=online and include a &sig= parameter.
        assertTrue(link, link.startsWith("http://127.0.0.1/order/11?") && link.contains("shop=online") && link.contains("&sig="));
    }

    @Test
    public void aPreOrderDayTakesTheCodeAndAStoreWithoutOrderingIsRefused() throws Exception {
        // PRE_O_DAY with a card id must put that id last as &card=card_1 and must carry no sig=
        // parameter.
        presenter.getUrl(DayPeriod.PRE_O_DAY, 11, "card_1");
        String link = next();
        assertTrue(link, link.endsWith("&card=card_1") && !link.contains("sig="));

        // Retailer 12 gets no link; the refusal arrives through showErrorMessage, so it reads back
        // with the "error:" prefix.
        presenter.getUrl(DayPeriod.QIK_SERVE, 12, null);
        assertEquals("error:Store does not support ordering", next());
    }
}
