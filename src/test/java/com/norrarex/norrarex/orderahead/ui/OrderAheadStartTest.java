package com.norrarex.norrarex.orderahead.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: a retailer with both kinds of order ahead shows a row for each on the
 * dashboard (after its menu); with a card linked and the phone verified, the pre-order row opens the
 * order-ahead web screen on the retailer's order page, the QikServe row on the URL the backend signed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAheadStartTest {

    @Test
    public void eachOrderAheadRowOpensItsOrderPage() throws Exception {
        TestBackend.startStandInAndLogin();
        BackendStandIn.store().enableFeature(11, "orderAhead");
        BackendStandIn.store().enableFeature(11, "qikServeOrderAhead");
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        AppStart.await("the order-ahead rows", () -> AppStart.orderingOption(main, 2) != null);

        assertTrue(AppStart.orderingOption(main, 1).performClick());
        assertEquals("http://127.0.0.1/order/11?user=1001", orderPage(main));
        assertTrue(AppStart.orderingOption(main, 2).performClick());
        String signed = orderPage(main);
        assertTrue(signed, signed.startsWith("http://127.0.0.1/order/11?user=1001&shop=online&user=1001&sig="));
    }

    /**
     * Follows the order-ahead screen the row opened (the app's list of started screens also holds the
     * main screen's own earlier starts) and returns the page its web view loads.
     */
    private static String orderPage(FragmentActivity main) {
        Intent[] next = new Intent[1];
        AppStart.await("the order-ahead screen", () -> (next[0] = AppStart.started(OrderAheadActivity.class)) != null);
        OrderAheadActivity orderAhead = Robolectric.buildActivity(OrderAheadActivity.class, next[0]).setup().get();
        WebView page = orderAhead.findViewById(R.id.activity_order_ahead_webview);
        AppStart.await("the order page", () -> shadowOf(page).getLastLoadedUrl() != null);
        return shadowOf(page).getLastLoadedUrl();
    }
}
