/*
 * Signs in, opens the settings rows, clicks the log-out preference and confirms its dialog. It
 * then checks that the next activity is SigningActivity and that the stored session becomes null.
 */
package com.norrarex.norrarex.settings.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.norrarex.R;
import com.norrarex.signuplogin.signing.SigningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings tab → Log out from the app's start (its own class: one app start per class). */
@RunWith(RobolectricTestRunner.class)
public class LogOutFromSettingsTest {

    /**
     * Tab 4 holds a container fragment; the preference rows are its child in settings_content,
     * cast to SettingsFragment2.
     */
    private static SettingsFragment2 rows(FragmentActivity main) {
        return (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
    }

    @Test
    public void logOutReturnsToSignInWithLocalDataCleared() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // findPreference looks the row up by the key taken from the string resource; the click
        // raises an AlertDialog whose positive button is clicked next.
        rows(main).findPreference(main.getString(R.string.settings_action_action_logout)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirm posted before the started activity is read.
        AppStart.idle();
        Activity next = AppStart.follow();
        assertEquals(SigningActivity.class, next.getClass());
        // The session is polled because it may be cleared after the activity starts; the assert
        // below only runs once the wait has seen null.
        AppStart.await("the session cleared", () -> SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).getSession() == null);
        assertNull(SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).getSession());
    }
}
