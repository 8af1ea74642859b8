/*
 * Drives the signed-in app from the settings tab into the friends screen, unticks the discoverable
 * box and saves, then logs in again and checks that the backend now returns discoverable false.
 * Each wait is needed before the next step can act: the flag has to be set before start-up, and
 * the box has to show its stored value before it is clicked.
 */
package com.norrarex.norrarex.friends.ui;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings tab → Friends (its experiment on) from the app's start: the user turns discoverability off and the backend stand-in holds it. */
@RunWith(RobolectricTestRunner.class)
public class FriendsSettingsFromSettingsTest {

    @Test
    public void turnDiscoverabilityOff() throws Exception {
        // The flag is set before AppStart.signedIn() so the app starts with it already on.
        Taplytics.setFeatureFlag("ShowCustomerSupportPortal-Android", true);
        FragmentActivity main = AppStart.signedIn();
        // Tab index 4 is the settings tab, and its rows live in the fragment at settings_content.
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
        rows.findPreference(main.getString(R.string.settings_action_action_friends_yoyo)).performClick();
        Activity screen = AppStart.follow();
        CheckBox discoverable = screen.findViewById(R.id.settings_friends_check);
        // Waiting until the box is checked makes the click below turn it from on to off, not the
        // other way round.
        AppStart.await("the user's setting", discoverable::isChecked);

        discoverable.performClick();
        screen.findViewById(R.id.settings_friends_save).performClick();
        // The save is done once the screen is finishing, so the backend is only read after that.
        AppStart.await("the screen closed", screen::isFinishing);
        // A fresh login with the seed account reads the saved value back from the backend, not
        // from the screen.
        assertFalse(new UserRepository().login(Store.SEED_EMAIL, Store.SEED_PASSWORD, "uuid-2", null).blockingFirst().getDiscoverable());
    }
}
