package com.norrarex.norrarex.orderahead.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        AppStart.await("the order-ahead rows", () -> row(main, 2) != null);

        assertTrue(row(main, 1).performClick());
        assertEquals("http://127.0.0.1/order/11?user=1001", orderPage(main));
        assertTrue(row(main, 2).performClick());
        String signed = orderPage(main);
        assertTrue(signed, signed.startsWith("http://127.0.0.1/order/11?user=1001&shop=online&user=1001&sig="));
    }

    /** The dashboard's ordering option at this position (0 the menu), laid out; null while it isn't there. */
    private static View row(FragmentActivity main, int position) {
        View first = AppStart.orderingCell(main);
        RecyclerView options = first == null ? null : (RecyclerView) first.getParent();
        if (options == null || options.getAdapter().getItemCount() <= position) return null;
        options.scrollToPosition(position);
        AppStart.idle();
        RecyclerView.ViewHolder holder = options.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Follows the order-ahead screen the row opened (the app's list of started screens also holds the
     * main screen's own earlier starts) and returns the page its web view loads.
     */
    private static String orderPage(FragmentActivity main) {
        Intent[] next = new Intent[1];
        AppStart.await("the order-ahead screen", () -> {
            Intent started;
            while (next[0] == null && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (OrderAheadActivity.class.getName().equals(started.getComponent().getClassName())) next[0] = started;
            }
            return next[0] != null;
        });
        OrderAheadActivity orderAhead = Robolectric.buildActivity(OrderAheadActivity.class, next[0]).setup().get();
        WebView page = orderAhead.findViewById(R.id.activity_order_ahead_webview);
        AppStart.await("the order page", () -> shadowOf(page).getLastLoadedUrl() != null);
        return shadowOf(page).getLastLoadedUrl();
    }
}
