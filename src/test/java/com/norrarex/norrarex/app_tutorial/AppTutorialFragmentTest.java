/*
 * Opens the app tutorial from the settings tab of a signed-in start and walks its ViewPager with
 * the next button, one page per click, then taps finish. openTutorial clicks the settings tutorial
 * row and waits until the fragment tagged with AppTutorialFragment's simple name has a view.
 * tutorial looks that tag up in the activity's fragment manager. After finish, the tutorial must
 * be gone or no longer added, and the bottom navigation's navbar must still be found.
 */
package com.norrarex.norrarex.app_tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app tutorial from the settings tab: its pager walked page by page with next, then finished back to the tab host. */
@RunWith(RobolectricTestRunner.class)
public class AppTutorialFragmentTest {

    @Test
    public void walksTheTutorialPagesAndFinishes() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        View screen = openTutorial(main).requireView();
        ViewPager pager = screen.findViewById(R.id.app_tutorial_pager);
        int pages = pager.getAdapter().getCount();
        // More than one page is required so the loop clicks next at least once; the failure
        // message shows the count.
        assertTrue(String.valueOf(pages), pages > 1);

        // With four pages, next is clicked three times and the pager must land on 1, 2 and 3 in
        // turn.
        for (int page = 1; page < pages; page++) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.app_tutorial_next_button).getVisibility());
            screen.findViewById(R.id.app_tutorial_next_button).performClick();
            // Idling lets the page change settle before the current item is read.
            AppStart.idle();
            assertEquals(page, pager.getCurrentItem());
        }
        // Only on the last page is the finish button expected to be visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.app_tutorial_finish_button).getVisibility());
        screen.findViewById(R.id.app_tutorial_finish_button).performClick();
        AppStart.idle();
        // Passes both when the tag no longer finds a fragment and when it finds one that is not
        // added.
        assertFalse(tutorial(main) != null && tutorial(main).isAdded());
        assertNotNull(AppStart.bottomNavigation(main).requireView().findViewById(R.id.alligator_navbar));
    }

    /** The settings tab's tutorial row, then the tutorial it shows over the tabs. */
    public static Fragment openTutorial(FragmentActivity main) throws Exception {
        // Tab 4 is settings; its preference fragment sits in the settings_content container of the
        // tab's child fragment manager.
        SettingsFragment2 settings = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager()
                .findFragmentById(R.id.settings_content);
        settings.findPreference(main.getString(R.string.settings_action_action_tutorial)).performClick();
        // Waits for a view as well as the fragment, since the caller uses requireView on the
        // result.
        AppStart.await("the tutorial", () -> tutorial(main) != null && tutorial(main).getView() != null);
        AppStart.idle();
        return tutorial(main);
    }

    private static Fragment tutorial(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(AppTutorialFragment.class.getSimpleName());
    }
}
