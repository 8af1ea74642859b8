/*
 * Runs MenuPresenter on outlets fetched from the backend with OutletRepository at a fixed
 * location. It checks what the OrderingMenuCategoriesView recorder receives for outlets 111 and
 * 121. setUp loads the outlet list once per test, so outlet(id) can pick an outlet by id.
 * Trampoline schedulers run the presenter's menu fetch on the test thread, and tearDown resets
 * them.
 */
package com.norrarex.ordering.menu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.norrarex.lib.cache.OutletRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.ordering.Recorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Browsing an outlet's menu: the stand-in's menu shows its category with the items and the prep time; an outlet that takes no orders shows no items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuPresenterTest {

    private final Recorder screen = new Recorder();
    private MenuPresenter presenter;
    /**
     * Filled in setUp and searched by outlet(id).
     */
    private List<Outlet> outlets;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        OrderService2 orders = (OrderService2) Class.forName("com.norrarex.lib.cache.YoyoOrderingRepository").getDeclaredConstructor().newInstance();
        presenter = new MenuPresenter(screen.of(OrderingMenuCategoriesView.class), Observable.never(), orders,
                new Recorder().of(AnalyticsTracker.class), new AnalyticsStringService(RuntimeEnvironment.getApplication()),
                new Recorder().of(BasketStorage.class), new Recorder().of(VoucherRepository.class));
        // blockingFirst takes the first list the outlet stream emits.
        outlets = new OutletRepository().getOutletsByLocation(51.5072, -0.1276, null, null, null, null, null).blockingFirst();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private Outlet outlet(long id) {
        // orElseThrow throws NoSuchElementException when the fetched list has no outlet with this
        // id.
        return outlets.stream().filter(o -> o.getId() == id).findFirst().orElseThrow();
    }

    @Test
    public void anOutletsMenuShowsItsCategoriesAndPrepTime() throws Exception {
        presenter.showOutletMenu(outlet(111), MenuType.ORDER_AHEAD);

        @SuppressWarnings("unchecked")
        Map<MenuCategory, List<MenuItem>> categories = (Map<MenuCategory, List<MenuItem>>) screen.await("showCategories")[0];
        assertEquals(1, categories.size());
        // Item order is asserted too, so the category's list must come back in exactly this order.
        assertEquals(List.of("Flat white", "Cinnamon bun", "Winter latte"),
                categories.values().iterator().next().stream().map(MenuItem::getName).toList());
        // List.of given an Object[] spreads it into elements, so this compares the three arguments
        // of showItemCount in order.
        assertEquals(List.of("Harbour Coffee Quay St", 10, 5), List.of(screen.await("showItemCount")));
    }

    @Test
    public void anOutletThatTakesNoOrdersShowsNoItems() throws Exception {
        presenter.showOutletMenu(outlet(121), MenuType.ORDER_AHEAD);

        assertNotNull(screen.await("showNoItems"));
        // No showCategories call is recorded for this outlet.
        assertNull(screen.last("showCategories"));
    }
}
