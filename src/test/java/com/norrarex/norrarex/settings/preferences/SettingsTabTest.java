package com.norrarex.norrarex.settings.preferences;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    @Test
    public void explore() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        Fragment tab = AppStart.openTab(main, 4);
        System.out.println("TAB " + tab);
        SettingsFragment2 rows = (SettingsFragment2) tab.getChildFragmentManager().findFragmentById(R.id.settings_content);
        PreferenceScreen screen = rows.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference p = screen.getPreference(i);
            System.out.println("ROW " + p.getKey() + " visible=" + p.isVisible() + " click=" + (p.getOnPreferenceClickListener() != null));
        }
        rows.findPreference(main.getString(R.string.settings_action_action_account)).performClick();
        Activity account = AppStart.follow();
        System.out.println("OPENED " + account);
    }
}
