/*
 * Checks how MessagingService.onMessageReceived turns a push's data map into app calls. A push of
 * type "message" is posted as a notification and reported to the AppView handler, while pushes of
 * type "event" reach the handler silently along with their payload. Each test installs a
 * reflective proxy as the handler through PushComponents, so every handler call is recorded in a
 * shared list. After each test, clear resets the static handler, listener and channel so that one
 * test's setup cannot leak into the next.
 */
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

    /**
     * Handler calls in the order they arrive, each written as the method name followed by
     * Arrays.toString of its arguments, for example "showMessage[LOUD, home]". The tests compare
     * the whole sequence, so both missing calls and extra calls fail.
     */
    private final List<String> calls = new ArrayList<>();

    private void listen() {
        // Every AppView method is answered by recording the call and returning null, so the
        // handler has no effect beyond the record.
        PushComponents.setHandler((AppView) Proxy.newProxyInstance(AppView.class.getClassLoader(),
                new Class<?>[]{AppView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                }));
    }

    /**
     * Builds a RemoteMessage whose data map takes alternate arguments as key and value, so
     * push("type", "event") gives {type=event}. A repeated key keeps its later value. An odd count
     * of arguments throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static RemoteMessage push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    /**
     * PushComponents holds static state shared by every test in the JVM, so it is nulled here.
     */
    @After
    public void clear() {
        PushComponents.setHandler(null);
        PushComponents.setListener(null);
        PushComponents.setChannel(null);
    }

    @Test
    public void messagePushIsShownAsANotificationThatOpensTheApp() {
        listen();
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The SDK's static appContext is set to the same Robolectric application whose
        // NotificationManager is inspected below.
        com.norrarex.lib.YoyoSdk.appContext = context;
        // The builder passed as the channel carries the "push" channel id and a small icon, which
        // Android requires before it will post a notification.
        PushComponents.setChannel(new androidx.core.app.NotificationCompat.Builder(context, "push")
                .setSmallIcon(android.R.drawable.ic_dialog_info));
        PushComponents.setListener((com.norrarex.lib.messaging.IntentFactory) Proxy.newProxyInstance(
                com.norrarex.lib.messaging.IntentFactory.class.getClassLoader(),
                // Any activity of the manifest serves as the notification's target here.
                new Class<?>[]{com.norrarex.lib.messaging.IntentFactory.class}, (proxy, method, args) ->
                        method.getName().equals("getTargetClass") ? com.norrarex.norrarex.ui.activities.CameraActivity.class
                                : new android.content.Intent(context, com.norrarex.norrarex.ui.activities.CameraActivity.class)));

        // The data map is {type=message, what=home, message=Your coffee is ready}.
        new MessagingService().onMessageReceived(push("type", "message", "what", "home", "message", "Your coffee is ready"));

        android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
        // The notification is looked up under id 1 in Robolectric's shadow manager.
        android.app.Notification shown = org.robolectric.Shadows.shadowOf(manager).getNotification(1);
        assertEquals("Your coffee is ready", shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        assertEquals(Arrays.asList("showMessage[LOUD, home]"), calls);
    }

    @Test
    public void eventsReachTheListenerSilentlyWithTheirPayload() {
        listen();
        MessagingService service = new MessagingService();

        // The "what" value comes back lower-cased in the expected record: "Vouchers_Claimed"
        // becomes "vouchers_claimed". Its voucher_name goes to showError.
        service.onMessageReceived(push("type", "event", "what", "Vouchers_Claimed", "voucher_name", "Free Latte"));
        // The order_id value "77" is expected at showToken.
        service.onMessageReceived(push("type", "event", "what", "order_status_changed", "order_id", "77"));
        // Message pushes about vouchers are dropped; unknown types too.
        service.onMessageReceived(push("type", "message", "what", "voucher", "message", "New voucher"));
        // A push of type "other" produces no handler call.
        service.onMessageReceived(push("type", "other", "what", "vouchers_claimed"));

        // Each event yields two calls, a SILENT showMessage followed by its payload call. The
        // dropped voucher message and the unknown type add nothing, so the list has four entries.
        assertEquals(Arrays.asList(
                "showMessage[SILENT, vouchers_claimed]",
                "showError[Free Latte]",
                "showMessage[SILENT, order_status_changed]",
                "showToken[77]"), calls);
    }
}
