/*
 * Checks the places tab's discover map with the feed experiment on, using Robolectric shadows for
 * location, permissions and started activities. The tests cover granting location so the map
 * centres on the device and the outlets near it load, restoring the screen after it is recreated
 * with the prompt open, and the current-location row asking Android first and then opening app
 * settings once a request is denied. Each test turns the flag on itself, and the @After hook turns
 * it off again.
 */
package com.norrarex.norrarex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.norrarex.AppStart;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.taplytics.sdk.Taplytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The places tab's discover map (feed experiment on): the location prompt and the current location row, then the device's location bringing the outlets near it. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @After
    public void experimentOff() {
        // Feature flags are process-wide, so the flag is cleared to keep it from leaking into
        // other tests.
        Taplytics.setFeatureFlag("isFeedExperimentEnabled", false);
    }

    @Test
    public void thePromptAsksForLocationAndTheGrantedLocationShowsTheOutletsNearIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5072);
        here.setLongitude(-0.1276);
        here.setTime(System.currentTimeMillis());
        // Gives the location manager a fix at 51.5072, -0.1276 before the app starts; the map
        // later has to land on it.
        shadowOf(manager).simulateLocation(here);
        // Set before the app starts so the flag is already on when the screens are created.
        Taplytics.setFeatureFlag("isFeedExperimentEnabled", true);

        FragmentActivity main = AppStart.signedIn();
        // Tab index 1 is the places tab holding DiscoverFragment.
        DiscoverFragment discover = (DiscoverFragment) AppStart.openTab(main, 1);
        // The location prompt is a child dialog found by the tag "LOCATION_PROMPT_DIALOG".
        LocationPromptDialog prompt = (LocationPromptDialog) discover.getChildFragmentManager().findFragmentByTag("LOCATION_PROMPT_DIALOG");
        prompt.requireView().findViewById(R.id.location_prompt_positive_button).performClick();
        // Never asked before, so Android gives no rationale, yet the prompt asks Android.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());

        // Location allowed; back on the places tab the map follows the device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Switching away and back creates a fresh DiscoverFragment that sees the newly granted
        // permissions.
        AppStart.openTab(main, 0);
        DiscoverFragment again = (DiscoverFragment) AppStart.openTab(main, 1);
        // A one-slot array, so the async map callback can hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) again.getChildFragmentManager().findFragmentById(R.id.discover_map_view)).getMapAsync(m -> map[0] = m);
        RecyclerView outlets = again.requireView().findViewById(R.id.discover_outlet_recyclerview);
        // The outlet list fills only after the location and the backend have both answered.
        AppStart.await("the outlets near the device", () -> outlets.getAdapter().getItemCount() > 0);
        // The camera is expected on the simulated fix, to within 1e-9 degrees.
        assertEquals(51.5072, map[0].getCameraTarget().latitude, 1e-9);
        assertEquals(-0.1276, map[0].getCameraTarget().longitude, 1e-9);
        assertTrue(outlets.getAdapter().getItemCount() >= 3);
    }

    @Test
    public void theScreenIsRecreatedWithThePromptOpen() throws Exception {
        Taplytics.setFeatureFlag("isFeedExperimentEnabled", true);
        // AppStart.signedIn(), keeping the main screen's controller so the test can recreate it.
        TestBackend.startStandInAndLogin();
        // signedIn is rebuilt here step by step because the MainActivity controller is needed for
        // recreate.
        AppStart.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        // The entry screen is started with the launcher intent, and the intent it goes on to start
        // is used to build MainActivity.
        Robolectric.buildActivity(EntryActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AppStart.idle();
        // Opening tab 1 shows the prompt, so it is open when the screen is recreated.
        assertNotNull(AppStart.openTab(main.get(), 1).getChildFragmentManager().findFragmentByTag("LOCATION_PROMPT_DIALOG"));

        // The screen is recreated (a rotation) with the places tab's location prompt open.
        main.recreate();
        AppStart.idle();
        // The bottom navigation fragment must have a view again after recreation.
        assertNotNull(AppStart.bottomNavigation(main.get()).getView());
    }

    @Test
    public void theCurrentLocationRowAsksForLocationUntilARequestIsAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Taplytics.setFeatureFlag("isFeedExperimentEnabled", true);
        FragmentActivity main = AppStart.signedIn();
        DiscoverFragment discover = (DiscoverFragment) AppStart.openTab(main, 1);
        LocationPromptDialog prompt = (LocationPromptDialog) discover.getChildFragmentManager().findFragmentByTag("LOCATION_PROMPT_DIALOG");
        // Dismissing the prompt leaves permission unrequested, so the row's own click is what
        // asks.
        prompt.requireView().findViewById(R.id.location_prompt_negative_button).performClick();

        // Never asked, so Android gives no rationale, yet the row asks Android; once a request is
        // answered without a rationale (not to be asked again), the row opens the settings page.
        discover.getPresenter().onCurrentLocationClicked();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // Reads back the request just made so its code and permissions can be answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Two denials, one for each permission requested; with no rationale after a denial, the
        // next click goes to settings.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        discover.getPresenter().onCurrentLocationClicked();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
