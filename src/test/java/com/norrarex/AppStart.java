package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the app as Android does (the manifest's Application and launcher) and
 * follows the screens it opens, so a job's test runs from the app's start.
 */
public final class AppStart {
    private AppStart() {
    }

    /** Cold start signed in as the backend stand-in's seed user: the main screen. */
    public static FragmentActivity signedIn() throws Exception {
        TestBackend.startStandInAndLogin();
        return (FragmentActivity) launch();
    }

    /**
     * Creates the content providers the manifest declares that Robolectric leaves uncreated until
     * first asked for (Picasso's, which hands Picasso.get() its context), as Android does at start.
     */
    public static void installProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norrarex.norrarex.com.squareup.picasso");
    }

    /** The launcher the manifest names, then the screen it starts. */
    public static Activity launch() throws Exception {
        installProviders();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NorraRexApplication);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(EntryActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(EntryActivity.class, intent).setup().get().isFinishing());
        return follow();
    }

    /** Shows the main screen's tab (0 home, 1 places, 2 wallet, 3 activity, 4 settings) and returns its screen. */
    public static Fragment openTab(FragmentActivity main, int tab) {
        AHBottomNavigation bar = main.findViewById(R.id.alligator_navbar);
        bar.setCurrentItem(tab, true);
        idle();
        return bottomNavigation(main).getChildFragmentManager().findFragmentById(R.id.retailer_content);
    }

    public static BottomNavigationFragment bottomNavigation(FragmentActivity main) {
        return (BottomNavigationFragment) main.getSupportFragmentManager()
                .findFragmentByTag(BottomNavigationFragment.class.getSimpleName());
    }

    /** Starts the last screen the app asked for (startActivity), as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started no screen", next);
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 60 s) for background work the screen started, running the main thread meanwhile. */
    public static void await(String what, BooleanSupplier done) {
        long wallEnd = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > wallEnd) throw new AssertionError("timed out waiting for " + what);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
