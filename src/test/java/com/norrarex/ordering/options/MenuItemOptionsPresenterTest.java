/*
 * Takes the first item of the first menu the repository returns for outlet 111, loads it into
 * MenuItemOptionsPresenter, prices it at quantity two and adds it to the basket. The screen and
 * BasketStorage are recording fakes. No schedulers are swapped, and the test reads the arguments
 * of showTotalPrice, addBasketItem and saveBasket right after the presenter calls that produce
 * them.
 */
package com.norrarex.ordering.options;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.pricing.OptionPriceCalculator;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.ordering.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import io.reactivex.Observable;

/** An item from the stand-in's menu, quantity two, into the basket: priced per line and saved for the outlet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuItemOptionsPresenterTest {

    @Test
    public void anItemWithItsQuantityGoesIntoTheBasket() throws Exception {
        TestBackend.startStandInAndLogin();
        OrderService2 orders = (OrderService2) Class.forName("com.norrarex.lib.cache.YoyoOrderingRepository").getDeclaredConstructor().newInstance();
        // blockingFirst takes the first emitted list of menus; get(0) twice picks the first menu,
        // then its first item.
        MenuItem flatWhite = orders.getOrderingMenus(11, 111, MenuType.ORDER_AHEAD).blockingFirst().get(0).getItems().get(0);
        Recorder screen = new Recorder();
        Recorder storage = new Recorder();
        MenuItemOptionsPresenter presenter = new MenuItemOptionsPresenter(screen.of(MenuItemOptionsScreen.class), Observable.never(),
                new OptionPriceCalculator(), new Recorder().of(KeyValueStore.class), storage.of(BasketStorage.class),
                new Recorder().of(AnalyticsTracker.class), new AnalyticsStringService(RuntimeEnvironment.getApplication()),
                new AnalyticsStrings(RuntimeEnvironment.getApplication()));

        presenter.loadMenuItem(flatWhite);
        presenter.updatePrice(OrderService.PICK_UP, 3.20, 2);
        // Worked example: unit price 3.20 times quantity 2 gives 6.40, compared within 0.001 to
        // allow for double rounding.
        assertEquals(6.40, (Double) screen.last("showTotalPrice")[0], 0.001);

        presenter.onAddToBasket("GBP", 111, MenuType.ORDER_AHEAD);
        // addBasketItem receives the new line as its first argument.
        SelectedMenuItem line = (SelectedMenuItem) screen.last("addBasketItem")[0];
        assertEquals(List.of(1101, 2), List.of(line.getId(), line.getQuantity()));
        // The line keeps the unit price 3.20, not the 6.40 line total.
        assertEquals(3.20, line.getPrice(), 0.001);
        // Arrays.asList views the saveBasket arguments as a list, compares positions 1 to 3 and
        // skips position 0. The outlet id must be the Long 111L, because Long.equals(Integer) is
        // false.
        assertEquals(List.of("GBP", 111L, MenuType.ORDER_AHEAD), java.util.Arrays.asList(storage.last("saveBasket")).subList(1, 4));
    }
}
