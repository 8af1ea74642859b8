package com.norrarex.zendeskportal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings → help centre from the app's start: the backend's categories show, a category opens its sections. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreFromSettingsTest {

    @Test
    public void categoriesShowAndACategoryOpensItsSections() throws Exception {
        // The flag that turns the settings tab's help-centre row on.
        Taplytics.setFeatureFlag("isPinEnabled", true);
        FragmentActivity main = AppStart.signedIn();
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager()
                .findFragmentById(com.norrarex.norrarex.R.id.settings_content);
        rows.findPreference(main.getString(com.norrarex.norrarex.R.string.settings_action_action_help_centre)).performClick();
        HelpCentreActivity help = AppStart.follow();

        RecyclerView categories = help.findViewById(R.id.help_centre_categories_rv);
        AppStart.await("the categories", () -> categories.getChildCount() == 2);
        assertEquals("Payments", ((TextView) categories.getChildAt(0).findViewById(R.id.help_centre_category_text)).getText().toString());

        categories.getChildAt(0).performClick();
        AppStart.idle();
        Fragment sections = help.getSupportFragmentManager().findFragmentByTag("SectionsFragment");
        RecyclerView list = sections.requireView().findViewById(R.id.section_rv);
        AppStart.await("the sections", () -> list.getChildCount() == 2);
        assertEquals("Paying with your card", ((TextView) list.getChildAt(0).findViewById(R.id.section_title_text)).getText().toString());
        assertEquals("Refunds", ((TextView) list.getChildAt(1).findViewById(R.id.section_title_text)).getText().toString());
    }
}
