package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.AppConfigSettings;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Properties;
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

    /**
     * Sets one of the settings file's switches (AppConfigSettings, read on every call) for this
     * test's app only, as if app_config.properties named it; call before the start.
     */
    public static void setting(String name, String value) throws Exception {
        assertTrue(AppConfigSettings.load());
        Field settings = AppConfigSettings.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((Properties) settings.get(null)).setProperty(name, value);
    }

    /** The launcher the manifest names, then the screen it starts. */
    public static Activity launch() throws Exception {
        clearSnackbars();
        installProviders();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NorraRexApplication);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(EntryActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(EntryActivity.class, intent).setup().get().isFinishing());
        return follow();
    }

    /**
     * A cold start shows no snackbar, but Material's snackbar queue is process-wide and outlives an
     * earlier test's screens in this JVM: their last snackbar would stay current, so this start's
     * first one would be queued behind its exit, held only by a weak reference, and a garbage
     * collection meanwhile drops it unshown.
     */
    private static void clearSnackbars() throws ReflectiveOperationException {
        Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        queue.setAccessible(true);
        queue.set(null, null);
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
        assertNotNull("the manifest declares no " + next.getComponent().getClassName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0));
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /** The next screen of this type the app asked for, passing over its other starts before it; null if none yet. */
    public static Intent started(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits (up to 60 s) for background work the screen started, running the main thread meanwhile
     * as idle() does but a task at a time, so a main thread that never comes to rest fails the wait
     * instead of hanging it.
     */
    public static void await(String what, BooleanSupplier done) {
        long wallEnd = System.currentTimeMillis() + 60_000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > wallEnd) throw new AssertionError("timed out waiting for " + what);
            while (!main.isIdle()) {
                if (System.currentTimeMillis() > wallEnd) throw new AssertionError("the main thread never came to rest waiting for " + what);
                main.runOneTask();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown view with this id in the tree under root (a laid-out screen); null if none. */
    public static View find(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The first ordering option of the home dashboard, scrolled into view; null while it isn't there. */
    public static View orderingCell(FragmentActivity main) {
        Fragment home = openTab(main, 0);
        if (home.getView() == null) return null;
        RecyclerView cells = home.requireView().findViewById(R.id.retailer_elements);
        if (cells == null || cells.getAdapter() == null) return null;
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            cells.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(i);
            RecyclerView options = holder == null ? null : holder.itemView.findViewById(R.id.retailer_ordering_options_recyclerView);
            if (options != null && options.getChildCount() > 0) return options.getChildAt(0);
        }
        return null;
    }

    /** The home dashboard's ordering option at this position (0 the first), scrolled into view; null while it isn't there. */
    public static View orderingOption(FragmentActivity main, int position) {
        View first = orderingCell(main);
        RecyclerView options = first == null ? null : (RecyclerView) first.getParent();
        if (options == null || options.getAdapter().getItemCount() <= position) return null;
        options.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = options.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
