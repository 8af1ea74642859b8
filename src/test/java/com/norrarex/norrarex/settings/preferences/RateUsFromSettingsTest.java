/*
 * Turns on a Taplytics feature flag, signs in and clicks the rate-us preference in the settings
 * tab. It checks that the next started intent is an ACTION_VIEW on the store URI built from the
 * app's package name.
 */
package com.norrarex.norrarex.settings.preferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings tab → Rate us (its experiment on) from the app's start: the app's store page opens. */
@RunWith(RobolectricTestRunner.class)
public class RateUsFromSettingsTest {

    @Test
    public void rateUsOpensTheStorePage() throws Exception {
        // The flag is set before signedIn, so the settings rows are built with it on.
        Taplytics.setFeatureFlag("showGiftCard-Android", true);
        FragmentActivity main = AppStart.signedIn();
        // The rows are the child fragment in settings_content of tab 4's fragment.
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
        rows.findPreference(main.getString(R.string.settings_action_action_rate_us)).performClick();

        // The intent is read right after the click with no wait, and getNextStartedActivity
        // removes it from the queue.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected URI uses main.getPackageName(), so it follows the application id of the
        // build under test.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }
}
