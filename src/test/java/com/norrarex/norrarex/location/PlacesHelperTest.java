package com.norrarex.norrarex.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device location (a stand-in with no fix) reaching the places code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlacesHelperTest.App.class)
public class PlacesHelperTest {

    /** The app without its start-up (injection and the SDK); its settings are what the places key is read from. */
    public static class App extends com.norrarex.norrarex.YoyoApplication {
        @Override
        public void onCreate() {
        }
    }

    @Test
    public void lastDeviceLocationReachesTheListenerAndSearchesRunThroughPlaces() {
        PlacesHelper places = new PlacesHelper(RuntimeEnvironment.getApplication());
        List<Location> received = new ArrayList<>();
        places.setListener(received::add);

        places.clear();

        // The location service answered (with no fix on this device), and the listener heard it.
        assertEquals(1, received.size());
        assertNull(received.get(0));
        assertTrue(places.fetchPredictions("cafe").blockingGet().isEmpty());
    }

    @Test
    public void trackerReportsTheConnectionToItsSubscribers() {
        MapsLocationTracker tracker = new MapsLocationTracker(RuntimeEnvironment.getApplication());
        List<Boolean> connected = new ArrayList<>();
        tracker.connect().subscribe(connected::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, connected.size());
        assertTrue(tracker.isConnected());
        assertNull(tracker.getLastLocation());
    }
}
