package com.norrarex.ordering.liveorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.norrarex.ordering.ui.OrderingStart.layOut;
import static com.norrarex.ordering.ui.OrderingStart.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norrarex.AppStart;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.norrarex.R;
import com.norrarex.ordering.ui.OrderingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * From the app's start with two orders paid at the backend: the home dashboard's live orders banner
 * opens the live orders list, both orders listed; a row opens that order's status, and back the list.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveOrdersFromStartTest {

    @Test
    public void theBannerListsTheLiveOrdersAndARowOpensItsStatus() throws Exception {
        TestBackend.startStandInAndLogin();
        pay(1);
        String second = pay(2);
        FragmentActivity main = (FragmentActivity) AppStart.launch();

        AppStart.openTab(main, 0);
        View root = main.getWindow().getDecorView();
        AppStart.await("the live orders banner", () -> layOut(root) && AppStart.find(root, R.id.retailer_live_orders_banner) != null);
        AppStart.find(root, R.id.retailer_live_orders_banner).findViewById(R.id.button_live_orders_container).performClick();
        AppStart.idle();

        OrderingActivity list = AppStart.follow();
        View listRoot = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.live_orders_recyclerView);
        AppStart.await("the live orders", () -> layOut(listRoot) && rows.getChildCount() == 2);
        assertTrue(rows.getChildAt(0).findViewById(R.id.live_orders_order_item).performClick());
        AppStart.idle();

        // The order screen is the list's own activity (single top): it gets the intent, shows the
        // order's status, and back goes to the list.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertEquals(second, next.getStringExtra("EXTRA_ORDER_ID"));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(list, next);
        AppStart.await("the order's status", () -> layOut(listRoot) && texts(listRoot).contains("ORD-"));
        list.onBackPressed();
        AppStart.await("the list again", () -> layOut(listRoot) && !texts(listRoot).contains("ORD-")
                && ((RecyclerView) AppStart.find(listRoot, R.id.live_orders_recyclerView)).getChildCount() == 2);
    }

    /** An order of flat whites paid with the seed user's card at the backend stand-in; its id. */
    public static String pay(int quantity) throws Exception {
        OrderService2 orders = (OrderService2) Class.forName("com.norrarex.lib.cache.YoyoOrderingRepository").getDeclaredConstructor().newInstance();
        List<SelectedMenuItem> items = List.of(new SelectedMenuItem(1101, List.of(), 3.20, quantity));
        ValidatedBasket basket = orders.createBasket(items, "GBP", 111, OrderService.PICK_UP, 3.20 * quantity, null, MenuType.ORDER_AHEAD).blockingGet();
        return orders.createBasketPayment(new BasketPrePayment(basket, items, "GBP", null), "card_1", null, null).blockingFirst().getUuid();
    }
}
