/*
 * Checks LocationManagerService's two answers against Robolectric's shadowed location manager and
 * app permissions. It builds one service, asserts both answers with everything off, then changes
 * the shadows and asks the same instance again.
 */
package com.norrarex.norrarex.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Whether the places code may ask the device for the user's location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationManagerServiceTest {

    @Test
    public void needsThePermissionAndLocationSwitchedOn() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers start off, so isEnabled begins with no enabled provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The service is built before the permissions are set, and the same instance answers both
        // rounds of asserts.
        LocationManagerService service = new LocationManagerService(app);

        // Both location permissions are denied before the first asserts.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(service.isPermitted());
        assertFalse(service.isEnabled());

        // Coarse location alone is enough; the network provider alone counts as switched on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS stays off; only the network provider is switched on.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertTrue(service.isPermitted());
        assertTrue(service.isEnabled());
    }
}
