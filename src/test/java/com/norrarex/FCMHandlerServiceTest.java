package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.analytics.AnalyticsFanOut;
import com.norrarex.norrarex.app.ApplicationHolder;
import com.norrarex.norrarex.app.receivers.PushHandlerImpl;
import com.norrarex.norrarex.brand.environment.EnvironmentConfig;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.nav.destination.HomeClassProvider;
import com.norrarex.norrarex.ui.activities.HomeActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push delivered to the app's messaging service: its notification, and the screen a tap opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FCMHandlerServiceTest {

    @Test
    public void feedbackPushShowsNotificationThatOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Wired as YoyoApplication wires it: the holders, the SDK, then the app's push handler.
        ApplicationHolder.setInstance(app);
        YoyoSdk.initialize(app, new EnvironmentConfig(), "android/test", false, DefaultEnvironment.INSTANCE, null, false);
        PushHandlerImpl handler = new PushHandlerImpl(new HomeClassProvider((Function0<Class<?>>) () -> HomeActivity.class),
                new AnalyticsFanOut(Collections.emptySet()), new PreferenceStore(app), new FeatureFlags());
        YoyoSdk.registerPushNotifications(EnvironmentConfig.pushSenderId, R.drawable.ic_mixpanel_notification,
                handler.buildNotification(app), handler, handler);

        Map<String, String> data = new HashMap<>();
        data.put("type", "message");
        data.put("what", "customer_feedback_request");
        data.put("message", "How was your visit?");
        Robolectric.setupService(FCMHandlerService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("YOYO_CHANNEL", shown.getChannelId());
        assertEquals("How was your visit?", shadowOf(shown).getContentText());
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("user_feedback", false));
    }
}
