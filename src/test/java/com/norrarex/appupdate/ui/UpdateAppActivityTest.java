package com.norrarex.appupdate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norrarex.appupdate.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import static org.robolectric.Shadows.shadowOf;

/** The forced-update screen: it shows the reason it was given and its button leaves for the store listing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UpdateAppActivityTest.App.class)
public class UpdateAppActivityTest {

    /** The app without its start-up work; the screen is injected as its subcomponent does. */
    public static class App extends YoyoApplication {
        @Override
        public void onCreate() {
        }

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                UpdateAppActivity activity = (UpdateAppActivity) instance;
                activity.analyticsStrings = new AnalyticsStrings(this);
                activity.analyticsService = (AnalyticsTracker) Proxy.newProxyInstance(getClassLoader(),
                        new Class<?>[]{AnalyticsTracker.class}, (proxy, method, args) -> null);
            };
        }
    }

    @Test
    public void showsTheReasonAndOpensTheStoreListing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateAppActivity.class)
                .putExtra("update_app_title", "Update required")
                .putExtra("update_app_desc", "This version is no longer supported");
        UpdateAppActivity activity = Robolectric.buildActivity(UpdateAppActivity.class, intent).setup().get();

        assertEquals("Update required", ((TextView) activity.findViewById(R.id.update_app_title)).getText().toString());
        assertEquals("This version is no longer supported",
                ((TextView) activity.findViewById(R.id.update_app_description)).getText().toString());

        activity.findViewById(R.id.update_app_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
    }
}
