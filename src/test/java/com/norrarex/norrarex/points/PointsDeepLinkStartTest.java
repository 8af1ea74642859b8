package com.norrarex.norrarex.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.norrarex.AppStart;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailerBanner.ui.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.ui.views.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A points deep link from the app's start: a retailer's point reward link opens that reward with the user's points. */
@RunWith(RobolectricTestRunner.class)
public class PointsDeepLinkStartTest {

    @Test
    public void aPointRewardLinkOpensTheReward() throws Exception {
        // Signing in and installing providers come before the link, so the entry screen has a
        // session and content to route to.
        TestBackend.startStandInAndLogin();
        AppStart.installProviders();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norrarex://open/retailer/11/points/3011"));
        // The entry screen hands the link on and finishes instead of showing its own screen.
        assertTrue(Robolectric.buildActivity(EntryActivity.class, link).setup().get().isFinishing());
        assertEquals(MainActivity.class, AppStart.follow().getClass());
        // The reward screen is started after the main screen has loaded, so this waits until
        // another started activity is queued before following it.
        AppStart.await("the reward screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity reward = AppStart.follow();
        assertEquals(DetailedPointRewardsAlligatorActivity.class, reward.getClass());
        assertEquals("Free pastry", ((TextView) reward.findViewById(R.id.detail_screen_title)).getText().toString());
        // An enabled action button means the signed-in user's points are enough for this reward.
        assertTrue(reward.findViewById(R.id.detail_screen_action_button).isEnabled());
    }

    @Test
    public void anAnnouncementLinkOpensItsBannerOnceWhenTheAnnouncementIsStored() throws Exception {
        TestBackend.startStandInAndLogin();
        AppStart.installProviders();
        // Each link gets the stored announcements (the main screen's or the first link's), then the fresh ones.
        for (int link = 1; link <= 2; link++) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("norrarex://open/retailer/11/announcements/41"));
            assertTrue(Robolectric.buildActivity(EntryActivity.class, intent).setup().get().isFinishing());
            assertEquals(MainActivity.class, AppStart.follow().getClass());
            // A LoadingDialog still showing means the link's fetch has not finished, and banners
            // opened after it would be missed.
            AppStart.await("the announcement link's loading", () -> ShadowDialog.getShownDialogs().stream()
                    .noneMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing()));
            int banners = 0;
            while (AppStart.started(DetailBannerScreenAlligatorActivity.class) != null) banners++;
            assertEquals("banner screens opened by link " + link, 1, banners);
        }
    }
}
