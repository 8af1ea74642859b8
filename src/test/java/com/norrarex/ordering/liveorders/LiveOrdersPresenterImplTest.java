/*
 * Runs LiveOrdersPresenterImpl over OrdersRepositoryImpl, which wraps a repository talking to the
 * backend, with OrderItemMapper and ContextOrderStrings supplying the row texts. The test calls
 * loadOrders twice on the same presenter: once before any order has been paid for and once after.
 * The second load must therefore fetch again rather than reuse the first result. Trampoline
 * schedulers make each load reach the LiveOrdersView recorder before the call returns.
 */
package com.norrarex.ordering.liveorders;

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
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.orders.OrdersRepositoryImpl;
import com.norrarex.ordering.AndroidOrderStatusTextProvider;
import com.norrarex.ordering.Recorder;
import com.norrarex.ordering.list.item.LiveOrderItem;
import com.norrarex.ordering.list.item.OrderItemMapper;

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

/** The live orders list: with no orders the no-orders message shows; a paid order is listed under its outlet with its status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveOrdersPresenterImplTest {

    private final Recorder screen = new Recorder();
    /**
     * Kept as a field so the test can place an order through the same backend that the presenter
     * reads.
     */
    private OrderService2 orders;
    private LiveOrdersPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        orders = (OrderService2) Class.forName("com.norrarex.lib.cache.YoyoOrderingRepository").getDeclaredConstructor().newInstance();
        // AppConfigService is a recording fake, and the status texts come from the application's
        // resources.
        presenter = new LiveOrdersPresenterImpl(screen.of(LiveOrdersView.class), Observable.never(), new OrdersRepositoryImpl(orders),
                new OrderItemMapper(new Recorder().of(AppConfigService.class), new AndroidOrderStatusTextProvider(RuntimeEnvironment.getApplication())),
                new ContextOrderStrings(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void noOrdersShowsTheMessageThenAPaidOrderIsListed() throws Exception {
        // No order has been paid for yet in this test, so the first load yields a message instead
        // of rows.
        presenter.loadOrders();
        OrderMessage message = (OrderMessage) screen.await("showMessage")[0];
        // The message is checked by its subtype only.
        assertTrue(message instanceof NoOrdersMessage);

        List<SelectedMenuItem> items = List.of(new SelectedMenuItem(1101, List.of(), 3.20, 1));
        // The gross is 3.20 for one item at 3.20.
        ValidatedBasket basket = orders.createBasket(items, "GBP", 111, OrderService.PICK_UP, 3.20, null, MenuType.ORDER_AHEAD).blockingGet();
        String uuid = orders.createBasketPayment(new BasketPrePayment(basket, items, "GBP", null), "card_1", null, null)
                .blockingFirst().getUuid();
        // This second load runs after the payment, and the same presenter must now list the new
        // order.
        presenter.loadOrders();

        // setOrderItems receives the row list, and showOrders is checked only for having been
        // called.
        List<?> rows = (List<?>) screen.await("setOrderItems")[0];
        assertNotNull(screen.last("showOrders"));
        assertEquals(1, rows.size());
        LiveOrderItem row = (LiveOrderItem) rows.get(0);
        // The header is the outlet's name, and the row id equals the payment's uuid, which ties
        // the row to this order.
        assertEquals("Harbour Coffee Quay St", row.getHeader());
        assertEquals(uuid, row.getId());
    }
}
