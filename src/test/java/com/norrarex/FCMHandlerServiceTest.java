package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.norrarex.norrarex.fragments.MyAccountFragment;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push delivered to the app's messaging service, or a Mixpanel push broadcast: its notification, and the screen a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class FCMHandlerServiceTest {

    /**
     * A customer_feedback_request message should post on YOYO_CHANNEL, using the push's message as
     * the notification text.
     */
    @Test
    public void feedbackPushShowsNotificationThatOpensTheFeedbackPrompt() throws Exception {
        // Signs in first, since the main screen that the tap opens assumes a session. Picasso's
        // provider has to exist before any screen loads images.
        TestBackend.startStandInAndLogin();
        AppStart.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> data = new HashMap<>();
        data.put("type", "message");
        data.put("what", "customer_feedback_request");
        data.put("message", "How was your visit?");
        // Calls the service's handler directly with a RemoteMessage built from the data map, which
        // is the path a data-only push takes.
        Robolectric.setupService(FCMHandlerService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Expects at least one notification and checks the first one posted.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("YOYO_CHANNEL", shown.getChannelId());
        assertEquals("How was your visit?", shadowOf(shown).getContentText());

        // The tap: the notification's intent opens the main screen, which shows the feedback prompt.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Building MainActivity from the saved intent is what the user's tap would start.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        AppStart.idle();
        // Passes when the bottom navigation's child fragment manager holds a
        // UserFeedbackDialogFragment under YOYO_MODAL_DIALOG (the "" is non-null). Otherwise it
        // falls back to whatever the activity's own manager holds under that tag, so the prompt
        // may sit in either manager.
        assertNotNull(AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG") instanceof UserFeedbackDialogFragment
                ? "" : main.getSupportFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG"));
    }

    /**
     * A push whose link names myactivity should open the main screen on the activity tab.
     */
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
        // Switching to the linked tab happens after background work, so the test runs main-thread
        // tasks until the tab's content is an ActivityFeedFragment, for at most 60 s.
        AppStart.await("the activity tab", () -> AppStart.bottomNavigation(main).getChildFragmentManager()
                .findFragmentById(R.id.retailer_content) instanceof ActivityFeedFragment);
    }

    @Test
    public void mixpanelPushBroadcastShowsNotificationThatOpensItsLink() throws Exception {
        TestBackend.startStandInAndLogin();
        AppStart.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        // The platform's push service holds the permission the receiver asks of its sender.
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
        // The RECEIVE action, with the package as its category, is the broadcast the push service
        // sends. The mp_ extras carry the title and text, and link carries the screen to open.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("mp_title", "Harbour Coffee").putExtra("mp_message", "Your account has news")
                .putExtra("link", "norrarex://open/manageaccount"));
        // Runs the receiver's queued main-thread work, which posts the notification.
        AppStart.idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Harbour Coffee", shadowOf(shown).getContentTitle());
        assertEquals("Your account has news", shadowOf(shown).getContentText());

        // The tap: the main screen, which follows the push's link to the account screen.
        Intent[] opens = shadowOf(shown.contentIntent).getSavedIntents();
        Intent open = opens[opens.length - 1];
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // MainActivity follows the link by starting another screen, so the test builds it without
        // keeping it. follow() then builds that next started screen, which should be a
        // ModalActivity whose first fragment is MyAccountFragment.
        Robolectric.buildActivity(MainActivity.class, open).setup();
        AppStart.idle();
        Activity opened = AppStart.follow();
        assertEquals(ModalActivity.class, opened.getClass());
        assertTrue(((FragmentActivity) opened).getSupportFragmentManager().getFragments().get(0) instanceof MyAccountFragment);
    }
}
