/*
 * From the settings tab, opens the notification preferences and waits until the nested lists have
 * bound the first preference's check box. The test clicks the box and save, then polls
 * UserPreferenceRepository until the backend reports the first preference of the first group
 * enabled. It has no assert of its own; the final wait's condition is the check.
 */
package com.norrarex.norrarex.userpreferences;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.lib.cache.UserPreferenceRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings tab → Notifications from the app's start: the marketing preferences load; switching email on and saving reaches the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MarketingPreferencesFromSettingsTest {

    @Test
    public void switchEmailOnAndSave() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
        rows.findPreference(main.getString(R.string.settings_action_action_notification)).performClick();
        Activity screen = AppStart.follow();
        // emailBox returns null until both nested lists have rows, so the click waits for it.
        AppStart.await("the preferences", () -> emailBox(screen) != null);
        // A click toggles the box, so this switches email on only if it loaded off.
        emailBox(screen).performClick();
        screen.findViewById(R.id.user_preferences_save).performClick();

        // Each poll fetches anew with blockingFirst; group 0, preference 0 is the same item
        // emailBox found.
        AppStart.await("the backend switched email on", () -> new UserPreferenceRepository().getPreferenceGroups().blockingFirst()
                .getGroups().get(0).getPreferences().get(0).getEnabled());
    }

    /** The check box of the first preference (Email) in the group list, once it is bound. */
    private static CheckBox emailBox(Activity screen) {
        RecyclerView groups = screen.findViewById(R.id.user_preferences_group_rv);
        // Null at any level means not yet bound, which keeps the caller's wait polling.
        if (groups == null || groups.getChildCount() == 0) {
            return null;
        }
        RecyclerView preferences = groups.getChildAt(0).findViewById(R.id.user_preferences_rv);
        if (preferences == null || preferences.getChildCount() == 0) {
            return null;
        }
        View row = preferences.getChildAt(0);
        // Can still be null if the row has no view with that id.
        return row.findViewById(R.id.user_preference_check);
    }
}
