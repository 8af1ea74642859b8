package com.norrarex.norrarex.partnerLink.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.norrarex.AppStart;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start: a partner referral link opens the partner link screen, which shows the
 * referral's details the link carries; its link button opens the partner's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerLinkDeepLinkStartTest {

    @Test
    public void aPartnerReferralLinkOpensThePartnerLinkScreen() throws Exception {
        TestBackend.startStandInAndLogin();
        AppStart.installProviders();
        // The referral's details as the link's query parameters, the partner's address as written
        // (no logo: it would be fetched).
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norrarex://open/partnerreferral?button_url=http://127.0.0.1/partner/dash/link")
                .buildUpon()
                .appendQueryParameter("title", "Link your Dash Eats account")
                .appendQueryParameter("description", "Collect points on every Dash Eats order.")
                .appendQueryParameter("button_title", "Link account").build());
        assertTrue(Robolectric.buildActivity(EntryActivity.class, link).setup().get().isFinishing());
        assertEquals(MainActivity.class, AppStart.follow().getClass());
        AppStart.await("the partner link screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PartnerLinkActivity partner = AppStart.follow();
        // The screen loads its details off the main thread and renders them all at once.
        TextView title = partner.findViewById(R.id.partner_link_title);
        AppStart.await("the referral's details", () -> title.getText().length() > 0);
        assertEquals("Link your Dash Eats account", title.getText().toString());
        assertEquals("Collect points on every Dash Eats order.", ((TextView) partner.findViewById(R.id.partner_link_description)).getText().toString());

        TextView button = partner.findViewById(R.id.partner_link_button_link);
        assertEquals("Link account", button.getText().toString());
        assertTrue(button.performClick());
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1/partner/dash/link", page.getDataString());
        assertTrue(partner.isFinishing());
    }
}
