/*
 * Starts the app logged in with the backend's retailers removed. It checks that the bottom
 * navigation's retailer_content slot holds the placeholder fragment with its title. It then clicks
 * the places row and checks that the same slot now holds PlacesFragment.
 */
package com.norrarex.norrarex.retailerplaceholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.places.PlacesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the app's start with no retailer to show yet: the home tab is the placeholder, whose places row opens the places tab. */
@RunWith(RobolectricTestRunner.class)
public class RetailerPlaceholderFragmentTest {

    @Test
    public void withNoRetailerTheHomeTabShowsThePlaceholder() throws Exception {
        // Login and removeRetailers both run before launch, so the app starts with no retailer to
        // show.
        TestBackend.startStandInAndLogin();
        BackendStandIn.store().removeRetailers();
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        // The home fragment is whatever the bottom navigation's child manager holds in
        // retailer_content.
        Fragment home = AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentById(R.id.retailer_content);
        // String.valueOf(home) is the failure message, so a wrong fragment is named in the report;
        // a null one shows as null.
        assertTrue(String.valueOf(home), home instanceof RetailerPlaceholderFragment);
        TextView title = home.requireView().findViewById(R.id.fragment_retailer_placeholder_title);
        // The title fills in after launch, so the test waits for any text before comparing it.
        AppStart.await("the placeholder's title", () -> title.getText().length() > 0);
        assertEquals("Welcome", title.getText().toString());

        assertTrue(home.requireView().findViewById(R.id.fragment_retailer_placeholder_places_layout).performClick());
        AppStart.idle();
        // The same container is read again after the click, so the check is that its fragment was
        // replaced, not that an activity started.
        Fragment places = AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentById(R.id.retailer_content);
        assertTrue(String.valueOf(places), places instanceof PlacesFragment);
    }
}
