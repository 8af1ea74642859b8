/*
 * Checks the ordering-partner flow end to end from app launch. The test seeds an ordering partner
 * on retailer 11 and sets a Taplytics flag before AppStart.launch(), then waits for the dashboard
 * row labelled with the partner's name. It clicks that row and builds OrderingPartnerActivity from
 * the captured Intent. On that screen it checks the title and body texts, fires the toolbar's info
 * item and inspects the help-article Intent. Last, it clicks the action button and checks the
 * ACTION_VIEW Intent and that the screen is finishing. partnerRow finds the row by its label, not
 * by its position.
 */
package com.norrarex.norrarex.orderingPartner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.R;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zendesk.support.guide.ViewArticleActivity;

/**
 * From the app's start: with the partner entry point switched on (Taplytics) and a delivery partner
 * on the retailer, the dashboard's partner row opens the partner screen with the partner's texts;
 * its info item opens the ordering-partner help article, its action the partner's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingPartnerStartTest {

    @Test
    public void thePartnerRowOpensThePartnerScreen() throws Exception {
        TestBackend.startStandInAndLogin();
        // Both the partner and the flag are in place before launch(), so the dashboard's first
        // load already sees them.
        BackendStandIn.store().addOrderingPartner(11, "Dash Eats", "http://127.0.0.1/partner/dash");
        Taplytics.setFeatureFlag("shouldShowOrderingPartnerEntryPoint-Android", true);
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        // A one-element array lets the lambda hand back the row it found, since a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        AppStart.await("the partner row", () -> (row[0] = partnerRow(main, "Order with Dash Eats")) != null);

        assertTrue(row[0].performClick());
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // Robolectric only records started Intents. The activity is built from the captured Intent
        // so that it receives the same extras the row click put on it.
        AppStart.await("the partner screen", () -> (next[0] = AppStart.started(OrderingPartnerActivity.class)) != null);
        OrderingPartnerActivity partner = Robolectric.buildActivity(OrderingPartnerActivity.class, next[0]).setup().get();
        assertEquals("Dash Eats", ((TextView) partner.findViewById(R.id.ordering_partner_modal_title)).getText().toString());
        assertEquals("Order from us through Dash Eats.", ((TextView) partner.findViewById(R.id.ordering_partner_modal_body)).getText().toString());

        Toolbar toolbar = partner.findViewById(R.id.ordering_partner_modal_toolbar);
        // performIdentifierAction returns true only when the menu item with that id exists and was
        // handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.ordering_partner_info, 0));
        Intent article = AppStart.started(ViewArticleActivity.class);
        assertNotNull(article);
        // The resource string is parsed to a long and compared with the "zendesk_article_id"
        // extra. A missing extra reads as the default 0, so it passes only if the resource id is
        // also 0.
        assertEquals(Long.parseLong(app.getString(R.string.ordering_partner_article_id)), article.getLongExtra("zendesk_article_id", 0));

        TextView action = partner.findViewById(R.id.ordering_partner_modal_action_button);
        assertEquals("Go to Dash Eats", action.getText().toString());
        assertTrue(action.performClick());
        // Takes the next Intent from the application's queue of started activities; after the
        // action button's click, that Intent must be the web view.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1/partner/dash", web.getDataString());
        // After handing off to the web page, the partner screen closes itself.
        assertTrue(partner.isFinishing());
    }

    /** The dashboard's ordering option whose label is this text, laid out; null while it isn't there. */
    private static View partnerRow(FragmentActivity main, String label) {
        // orderingCell gives the first option. Its parent RecyclerView's adapter count bounds the
        // scan. While no cell exists the count is 0, so null is returned and await keeps polling.
        View first = AppStart.orderingCell(main);
        int count = first == null ? 0 : ((RecyclerView) first.getParent()).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View option = AppStart.orderingOption(main, i);
            // An option that is not laid out yet is null and is skipped. contentEquals compares
            // the CharSequence directly, so styled text still matches.
            TextView text = option == null ? null : option.findViewById(R.id.view_item_ordering_label);
            if (text != null && label.contentEquals(text.getText())) return option;
        }
        return null;
    }
}
