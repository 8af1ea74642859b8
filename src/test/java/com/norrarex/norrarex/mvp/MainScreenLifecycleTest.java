/*
 * Starts the app as a launcher would, following the entry screen's intent into MainActivity while
 * keeping its controller. It then subscribes to the bottom-navigation presenter's lifecycle stream
 * and copies its current disposables. Pausing, stopping and destroying the screen must emit
 * exactly Pause, Stop, DestroyView and Destroy. Every copied subscription must end up disposed,
 * and the presenter's own collection must be empty.
 */
package com.norrarex.norrarex.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.norrarex.AppStart;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.ui.activities.BottomNavPresenter;
import com.norrarex.norrarex.ui.activities.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** From the app's start: the main screen's lifecycle reaches its presenter, and destroy ends the presenter's subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLifecycleTest {

    @Test
    public void destroyingTheMainScreenEndsItsPresentersSubscriptions() throws Exception {
        // AppStart.signedIn(), keeping the main screen's controller so the test can destroy it.
        TestBackend.startStandInAndLogin();
        // Providers are installed before any activity is built.
        AppStart.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        // The entry screen is launched with the package's launch intent, and it starts the next
        // screen instead of showing content.
        Robolectric.buildActivity(EntryActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The entry screen must go straight to MainActivity, or the build below would start the
        // wrong screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppStart.idle();

        BottomNavPresenter presenter = (BottomNavPresenter) AppStart.bottomNavigation(main.get()).getPresenter();
        List<LifecycleEvent> events = new ArrayList<>();
        // The expected list begins at Pause, so no event from before this subscription reaches it.
        presenter.getLifecycle().subscribe(events::add);
        // The collection is copied because destroy empties it, and the copy keeps the references
        // whose isDisposed is checked at the end.
        List<Disposable> subscriptions = new ArrayList<>(presenter.getDisposables());
        // A non-empty snapshot keeps the disposal loop below from passing with nothing to check.
        assertFalse(subscriptions.isEmpty());

        main.pause().stop().destroy();
        AppStart.idle();

        assertEquals(Arrays.asList(LifecycleEvent.Pause.INSTANCE, LifecycleEvent.Stop.INSTANCE,
                LifecycleEvent.DestroyView.INSTANCE, LifecycleEvent.Destroy.INSTANCE), events);
        assertTrue(presenter.getDisposables().isEmpty());
        for (Disposable subscription : subscriptions) {
            assertTrue(subscription.isDisposed());
        }
    }
}
