/*
 * Signs in, waits until the home dashboard shows its referral cell, then sends the campaign's view
 * link to the entry activity. The entry activity finishes at once and starts the main activity,
 * which in turn starts the campaign's detail screen. The test checks the detail's title and
 * end-date line, clicks its action button, and reads the chooser intent to find the user's own
 * link and the reward text. AppStart.await polls for each queued start, and AppStart.follow
 * returns the activity that was started.
 */
package com.norrarex.norrarex.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.Store;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.ui.ReferralsViewHolder;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.utils.context.ContextFacadesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A referral campaign's deep link from the app's start: once the dashboard has shown the campaign
 * (the link opens a campaign the app has stored), the link opens its detail with the end date, and
 * its share button hands the user's link to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralDeepLinkStartTest {

    @Test
    public void theCampaignLinkOpensItsDetailWhoseShareSendsTheUsersLink() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // The referral cell only appears once the dashboard load has stored the campaign, so by
        // this point the link's campaign can be found.
        AppStart.await("the dashboard's referral cell", () -> RetailerDashboardStartTest.cell(main, ReferralsViewHolder.class) != null);
        // The link names retailer 11 and campaign 31, and 31 also ends the share link checked at
        // the end.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norrarex://open/retailer/11/referraldetails/31"));
        // setup() drives the entry activity through its start-up calls, and it must already be
        // finishing: it hands the link on instead of showing a screen.
        assertTrue(Robolectric.buildActivity(EntryActivity.class, link).setup().get().isFinishing());
        assertEquals(MainActivity.class, AppStart.follow().getClass());
        // peekNextStartedActivity leaves the start queued, so follow can still take it on the next
        // line.
        AppStart.await("the campaign screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity detail = AppStart.follow();
        assertEquals(DetailedReferralCampaignAlligatorActivity.class, detail.getClass());
        assertEquals("Bring a friend", ((TextView) detail.findViewById(R.id.detail_screen_referral_title)).getText().toString());
        // The expected end date is built from the campaign parcelled into the detail's own intent,
        // using the same formatter, so the check holds whatever end date the backend seeds.
        ReferredCampaign campaign = detail.getIntent().getParcelableExtra("referral_campaign_extra");
        assertEquals(detail.getString(R.string.referral_detailed_view_ends, ContextFacadesKt.toPrettyDateString(campaign.getEndDate())),
                ((TextView) detail.findViewById(R.id.detail_screen_referral_item_days_time)).getText().toString());

        detail.findViewById(R.id.detail_screen_action_button_referral).performClick();
        AppStart.await("the share sheet", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the start, so the chooser is read once.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and the shared text lives on
        // that inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the failure message, so a mismatch shows what was actually shared.
        assertTrue(text, text.contains("http://127.0.0.1/r/INV" + Store.SEED_USER_ID + "/31") && text.contains("Free flat white"));
    }
}
