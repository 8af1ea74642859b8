/*
 * Checks the friends settings presenter against the test backend: saving "not discoverable" closes
 * the screen and updates the cached user, loading reads that value back, and offline nothing is
 * sent. The Screen and Network fakes record view calls as strings and let a test go offline.
 * Backend state lasts for the whole test run, so the first test restores the seed user's setting
 * in its finally block.
 */
package com.norrarex.norrarex.friends.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.user.UserRepositoryImpl;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Friends settings: whether friends can find the user is saved to the backend stand-in and read
 * back from the cached user; offline nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FriendsSettingsPresenterImplTest {

    private static final class Screen implements FriendsSettingsView {
        /**
         * Synchronized because the backend's answer can reach the view from another thread while
         * the test polls.
         */
        final List<String> shown = Collections.synchronizedList(new ArrayList<>());

        @Override public void setDiscoverable(boolean isDiscoverable) { shown.add("discoverable:" + isDiscoverable); }
        @Override public void closeScreen() { shown.add("closed"); }
        @Override public void showNoConnection() { shown.add("offline"); }
        @Override public void showErrorMessage(String errorMessage) { shown.add("error:" + errorMessage); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    private static final class Network implements NetworkGate {
        /**
         * Read on each save; the offline test clears it before calling the presenter.
         */
        boolean online = true;

        @Override public boolean isNetworkAvailable() { return online; }
        @Override public Observable<LocationState> getSyncObservable() { return Observable.never(); }
    }

    private final Screen screen = new Screen();
    private final Network network = new Network();
    private FriendsSettingsPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // The app's UserRepositoryImpl wraps the cache library's repository of the same simple
        // name.
        presenter = new FriendsSettingsPresenterImpl(Observable.never(), screen,
                new UserRepositoryImpl(new com.norrarex.lib.cache.UserRepositoryImpl()), network);
    }

    /** The backend answers on its own thread: waits until the screen has shown this many things. */
    private static void await(List<String> shown, int count) throws InterruptedException {
        for (int i = 0; i < 500 && shown.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void hidingFromFriendsIsSavedAndShownFromTheCachedUser() throws Exception {
        try {
            presenter.saveDiscoverable(false);
            await(screen.shown, 1);
            // A successful save only closes the screen; it sends no discoverable update.
            assertEquals(List.of("closed"), screen.shown);
            // The save also has to update the cached user in AppDataCache.
            assertFalse(AppDataCache.INSTANCE.getUserSubject().getValue().getDiscoverable());

            presenter.loadDiscoverable();
            // Read straight from the cached user with no wait, so it is expected to arrive
            // synchronously.
            assertEquals("discoverable:false", screen.shown.get(1));
        } finally {
            // The stand-in keeps its state for the whole test run: the seed user is found again.
            int before = screen.shown.size();
            presenter.saveDiscoverable(true);
            // Waits for the restore to finish before the next test starts.
            await(screen.shown, before + 1);
        }
    }

    @Test
    public void offlineNothingIsSent() {
        network.online = false;
        // Offline is checked before any request is sent, so the answer is synchronous.
        presenter.saveDiscoverable(false);

        // Exactly one call, "offline": no closing and no error.
        assertEquals(List.of("offline"), screen.shown);
    }
}
