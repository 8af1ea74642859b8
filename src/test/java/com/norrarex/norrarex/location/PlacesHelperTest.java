package com.norrarex.norrarex.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The map location tracker reporting its connection (the device location reaching the places code runs from the start: DiscoverFragmentTest). */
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
