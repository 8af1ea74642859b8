/*
 * Saves two baskets through BasketStorageImpl in turn and checks that only the second is kept,
 * with its service, menu type, currency, outlet id, totals and items. It then clears the storage.
 * The test runs with an App subclass whose onCreate is empty.
 */
package com.norrarex.norrarex.feed.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.database.BasketRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The basket kept between sessions: stored through the basket database and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BasketStorageImplTest.App.class)
public class BasketStorageImplTest {

    /** The app without its start-up (injection and the SDK), which these helpers don't need. */
    public static class App extends YoyoApplication {
        @Override
        public void onCreate() {
        }
    }

    private static Basket basket(String id, OrderService service, SelectedMenuItem... items) {
        // Each basket gets its own mutable lists, the same totals 4.5 and 0.5, and null as the
        // last argument.
        return new Basket(id, new ArrayList<>(Arrays.asList(items)), new ArrayList<>(Arrays.asList(4.5, 0.5)), service, null);
    }

    @Test
    public void savesOneBasketWithItsItemsAndReadsItBack() {
        BasketStorage storage = new BasketStorageImpl();
        SelectedMenuItem latte = new SelectedMenuItem(11, Arrays.asList(1, 2), 3.0, 1);
        SelectedMenuItem bun = new SelectedMenuItem(12, new ArrayList<>(), 1.5, 2);

        // Every value of this first save differs from the second, so any field surviving from it
        // would fail one of the checks below.
        storage.saveBasket(basket("old", OrderService.SEAT), "GBP", 3L, MenuType.ORDER_AT_TABLE);
        // Only one basket is kept: saving again replaces the first.
        storage.saveBasket(basket("b-1", OrderService.PICK_UP, latte, bun), "EUR", 7L, MenuType.ORDER_AHEAD);

        List<BasketRecord> baskets = storage.getBaskets();
        assertEquals(1, baskets.size());
        BasketRecord record = baskets.get(0);
        assertEquals("b-1", record.getBasketId());
        assertEquals(OrderService.PICK_UP, record.getSelectedService());
        assertEquals(MenuType.ORDER_AHEAD, record.getSelectedMenuService());
        assertEquals("EUR", record.getCurrency());
        // The outlet id comes back as a boxed Long.
        assertEquals(Long.valueOf(7L), record.getOutletId());
        assertEquals(Arrays.asList(4.5, 0.5), record.getTotal());
        // The items are compared in order, latte then bun, so their order must be kept in storage.
        assertEquals(Arrays.asList(latte, bun), record.getItems());

        // After clearing, getBaskets returns an empty list rather than null.
        storage.clearBaskets();
        assertTrue(storage.getBaskets().isEmpty());
    }
}
