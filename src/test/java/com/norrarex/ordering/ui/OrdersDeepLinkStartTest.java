package com.norrarex.ordering.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.AppStart;
import com.norrarex.FCMHandlerService;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.ordering.liveorders.LiveOrdersFromStartTest;
import com.norrarex.norrarex.ui.activities.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * An orders deep link from the app's start (signed in, one order paid at the backend) opens that
 * order's live status; the store's acceptance, pushed by the backend, updates it in place.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersDeepLinkStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void anOrderLinkOpensItsStatus() throws Exception {
        TestBackend.startStandInAndLogin();
        // The returned id is both the link's last path segment and the EXTRA_ORDER_ID that the
        // status screen must receive.
        String uuid = LiveOrdersFromStartTest.pay(1);
        AppStart.installProviders();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norrarex://open/orders/" + uuid));
        // EntryActivity only routes the link: it finishes itself, and the next started activity is
        // MainActivity.
        assertTrue(Robolectric.buildActivity(EntryActivity.class, link).setup().get().isFinishing());
        assertEquals(MainActivity.class, AppStart.follow().getClass());
        // MainActivity starts the order screen afterwards, so the test waits for a pending started
        // activity before following it.
        AppStart.await("the order screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderingActivity status = AppStart.follow();
        assertEquals(uuid, status.getIntent().getStringExtra("EXTRA_ORDER_ID"));
        View root = status.getWindow().getDecorView();
        AppStart.await("the order's status", () -> OrderingStart.layOut(root) && OrderingStart.texts(root).contains("ORD-"));

        // The store accepts the order and the backend pushes the change: the screen shows it in
        // preparation, and its collection instructions row the outlet's instructions.
        Field field = Store.class.getDeclaredField("orders");
        field.setAccessible(true);
        ((Map<Long, List<Map<String, Object>>>) field.get(BackendStandIn.store())).get(Store.SEED_USER_ID).get(0).put("status", "ACCEPTED");
        Robolectric.setupService(FCMHandlerService.class).onMessageReceived(new RemoteMessage(
                Map.of("type", "event", "what", "order_status_changed", "order_id", uuid)));
        String preparing = status.getString(com.norrarex.ordering.R.string.order_status_in_prep_title);
        AppStart.await("the accepted order", () -> OrderingStart.layOut(root) && OrderingStart.texts(root).contains(preparing));
        AppStart.find(root, R.id.order_status_collection_instructions).findViewById(R.id.list_standard_row_container).performClick();
        AppStart.await("the collection instructions", () -> OrderingStart.layOut(root)
                && AppStart.find(root, R.id.fragment_collection_instructions_text) != null);
        assertEquals("Collect at the counter", ((TextView) AppStart.find(root, R.id.fragment_collection_instructions_text)).getText().toString());
    }
}
