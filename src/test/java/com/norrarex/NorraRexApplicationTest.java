/*
 * Cold-starts the app through AppStart the way Android launches it and checks which screen each
 * start ends on. A signed-out start stays on the sign-in screen. A signed-in start reaches
 * MainActivity and its five tabs. A deep link or an app link given to EntryActivity finishes it
 * and hands off to MainActivity, which then opens the linked screen or dialog. AppStart.follow
 * takes started screens in the order the app asked for them.
 */
package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.MyAccountFragment;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.signuplogin.signing.SigningActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cold starts through the manifest's Application and launcher, signed out and signed in, and with a deep link or an app link. */
@RunWith(RobolectricTestRunner.class)
public class NorraRexApplicationTest {

    @Test
    public void signedOutStartShowsTheSignInScreen() throws Exception {
        // Clearing the secure preferences removes any stored session, so the launcher has to route
        // to SigningActivity. That screen must stay open rather than finish.
        SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).clear();
        Activity screen = AppStart.launch();
        assertEquals(SigningActivity.class, screen.getClass());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signedInStartShowsMainWithFiveTabsEachOpeningItsScreen() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        assertEquals(MainActivity.class, main.getClass());
        AHBottomNavigation bar = main.findViewById(R.id.alligator_navbar);
        assertEquals(5, bar.getItemsCount());
        List<String> opened = new ArrayList<>();
        // Opens tabs 0 to 4 in turn and records each shown fragment's class name, or null when a
        // tab shows nothing. The failure message then lists which tab came up empty.
        for (int tab = 0; tab < 5; tab++) {
            Fragment shown = AppStart.openTab(main, tab);
            opened.add(shown == null ? null : shown.getClass().getSimpleName());
        }
        assertFalse(opened.toString(), opened.contains(null));
    }

    @Test
    public void deepLinkOpensItsScreen() throws Exception {
        TestBackend.startStandInAndLogin();
        AppStart.installProviders();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norrarex://open/manageaccount"));
        // EntryActivity only routes, so with a VIEW intent it must finish at once.
        assertTrue(Robolectric.buildActivity(EntryActivity.class, link).setup().get().isFinishing());
        // The first follow() picks up MainActivity. The second picks up what MainActivity started
        // for the manageaccount link: a ModalActivity holding MyAccountFragment.
        assertEquals(MainActivity.class, AppStart.follow().getClass());
        Activity opened = AppStart.follow();
        assertEquals(ModalActivity.class, opened.getClass());
        assertTrue(((FragmentActivity) opened).getSupportFragmentManager().getFragments().get(0) instanceof MyAccountFragment);
    }

    @Test
    public void appLinkUnderTheAppsPathOpensItsDialog() throws Exception {
        TestBackend.startStandInAndLogin();
        AppStart.installProviders();
        // An https link under the app's /open path with a token should reach MainActivity and show
        // the STUDENT_VERIFICATION dialog.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.norrarex.example/open/verify-email?token=t1"));
        assertTrue(Robolectric.buildActivity(EntryActivity.class, link).setup().get().isFinishing());
        FragmentActivity main = AppStart.follow();
        // The dialog appears only after background work, so the test waits with AppStart.await
        // instead of a single idle().
        AppStart.await("the verification dialog", () -> main.getSupportFragmentManager().findFragmentByTag("STUDENT_VERIFICATION") != null);
    }
}
