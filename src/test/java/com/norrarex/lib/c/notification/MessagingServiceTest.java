package com.norrarex.lib.c.notification;

import static org.junit.Assert.assertEquals;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.lib.c.push.PushComponents;
import com.norrarex.lib.messaging.AppView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A push's data payload read into its message and handed to the app's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessagingServiceTest {

    private final List<String> calls = new ArrayList<>();

    private void listen() {
        PushComponents.setHandler((AppView) Proxy.newProxyInstance(AppView.class.getClassLoader(),
                new Class<?>[]{AppView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                }));
    }

    private static RemoteMessage push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    @After
    public void clear() {
        PushComponents.setHandler(null);
    }

    @Test
    public void eventsReachTheListenerSilentlyWithTheirPayload() {
        listen();
        MessagingService service = new MessagingService();

        service.onMessageReceived(push("type", "event", "what", "Vouchers_Claimed", "voucher_name", "Free Latte"));
        service.onMessageReceived(push("type", "event", "what", "order_status_changed", "order_id", "77"));
        // Message pushes about vouchers are dropped; unknown types too.
        service.onMessageReceived(push("type", "message", "what", "voucher", "message", "New voucher"));
        service.onMessageReceived(push("type", "other", "what", "vouchers_claimed"));

        assertEquals(Arrays.asList(
                "showMessage[SILENT, vouchers_claimed]",
                "showError[Free Latte]",
                "showMessage[SILENT, order_status_changed]",
                "showToken[77]"), calls);
    }
}
