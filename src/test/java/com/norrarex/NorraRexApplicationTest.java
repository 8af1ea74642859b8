package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.signuplogin.signing.SigningActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Cold starts through the manifest's Application and launcher, signed out and signed in. */
@RunWith(RobolectricTestRunner.class)
public class NorraRexApplicationTest {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The started screens end, so their subscriptions don't run on into the next test class. */
    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : started) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signedOutStartShowsTheSignInScreen() throws Exception {
        SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).clear();
        Activity screen = launch();
        assertEquals(SigningActivity.class, screen.getClass());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signedInStartShowsMainWithFiveTabsEachOpeningItsScreen() throws Exception {
        TestBackend.startStandInAndLogin();
        FragmentActivity main = (FragmentActivity) launch();
        assertEquals(MainActivity.class, main.getClass());
        BottomNavigationFragment home = (BottomNavigationFragment) main.getSupportFragmentManager()
                .findFragmentByTag(BottomNavigationFragment.class.getSimpleName());
        AHBottomNavigation bar = main.findViewById(R.id.alligator_navbar);
        assertEquals(5, bar.getItemsCount());
        List<String> opened = new ArrayList<>();
        for (int tab = 0; tab < 5; tab++) {
            bar.setCurrentItem(tab, true);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = home.getChildFragmentManager().findFragmentById(R.id.retailer_content);
            opened.add(shown == null ? null : shown.getClass().getSimpleName());
        }
        System.out.println("tabs open " + opened);
        assertFalse(opened.contains(null));
    }

    /** The launcher the manifest names, then the screen it starts. */
    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NorraRexApplication);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(EntryActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class, intent).setup();
        started.add(entry);
        assertTrue(entry.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next).setup();
        started.add(controller);
        Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
