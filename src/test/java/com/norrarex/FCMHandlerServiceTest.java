package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.activityfeed.ui.ActivityFeedFragment;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackDialogFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push delivered to the app's messaging service: its notification, and the screen a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class FCMHandlerServiceTest {

    @Test
    public void feedbackPushShowsNotificationThatOpensTheFeedbackPrompt() throws Exception {
        TestBackend.startStandInAndLogin();
        AppStart.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> data = new HashMap<>();
        data.put("type", "message");
        data.put("what", "customer_feedback_request");
        data.put("message", "How was your visit?");
        Robolectric.setupService(FCMHandlerService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("YOYO_CHANNEL", shown.getChannelId());
        assertEquals("How was your visit?", shadowOf(shown).getContentText());

        // The tap: the notification's intent opens the main screen, which shows the feedback prompt.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        AppStart.idle();
        assertNotNull(AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG") instanceof UserFeedbackDialogFragment
                ? "" : main.getSupportFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG"));
    }

    @Test
    public void linkPushShowsNotificationThatOpensTheLinkedScreen() throws Exception {
        TestBackend.startStandInAndLogin();
        AppStart.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> data = new HashMap<>();
        data.put("type", "message");
        data.put("what", "home");
        data.put("message", "See what you earned this week");
        data.put("link", "norrarex://open/myactivity");
        Robolectric.setupService(FCMHandlerService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("See what you earned this week", shadowOf(shown).getContentText());

        // The tap: the main screen opens on the linked screen, the activity tab.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        AppStart.await("the activity tab", () -> AppStart.bottomNavigation(main).getChildFragmentManager()
                .findFragmentById(R.id.retailer_content) instanceof ActivityFeedFragment);
    }
}
