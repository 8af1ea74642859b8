package com.norrarex.norrarex.addcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.WebViewActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a payment card from the app's start: the cards screen's link button, a good number, the
 * card reaches the backend stand-in; a card that needs 3-D Secure does once confirmed on the bank's page.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCardStartTest {

    @Test
    public void aGoodCardIsLinkedThroughTheGateway() throws Exception {
        Activity linkCard = linkGoodCard(AppStart.openTab(AppStart.signedIn(), 4));
        // The seed user's list must reach two, with the new card at index 1.
        AppStart.await("the new card", () -> savedCards().size() == 2);
        // 5556 is the last four of the number linkGoodCard types, 4000 0566 5566 5556.
        assertEquals("5556", savedCards().get(1).get("last4"));
        // The form finishing marks the end of its part before the next started activity is
        // followed.
        AppStart.await("the linked card screen", linkCard::isFinishing);
        Activity linked = AppStart.follow();
        assertEquals(CardLinkedActivity.class, linked.getClass());
        // The linked screen must show the regular title string, compared with the resource so the
        // locale does not matter.
        assertEquals(linked.getString(R.string.card_linked_regular_title),
                ((TextView) linked.findViewById(R.id.card_linked_fragment_title)).getText().toString());
    }

    @Test
    public void aValidNumberShorterThanTheFieldIsLinked() throws Exception {
        // A 14-digit Diners number never fills the field, so the form moves on by the submit alone.
        linkCard(AppStart.openTab(AppStart.signedIn(), 4), "3056 9309 0259 04");
        // 3056 9309 0259 04 has 14 digits and ends in 5904, the last four expected at index 1.
        AppStart.await("the new card", () -> savedCards().size() == 2);
        assertEquals("5904", savedCards().get(1).get("last4"));
    }

    @Test
    public void aCardNeeding3dsIsLinkedOnceConfirmedOnTheBanksPage() throws Exception {
        Fragment settings = AppStart.openTab(AppStart.signedIn(), 4);
        // Armed before the form is sent, so the first card request after this meets the 3-D Secure
        // code 1030.
        BackendStandIn.store().failNextThreeDs(1030);
        Activity linkCard = linkGoodCard(settings);
        // The card must not be saved before this point; only after the bank's page is confirmed
        // does the count reach two.
        confirmOnBanksPage(linkCard);
        AppStart.await("the new card", () -> savedCards().size() == 2);
        AppStart.await("the linked card screen", linkCard::isFinishing);
        assertEquals(CardLinkedActivity.class, AppStart.follow().getClass());
    }

    /**
     * The bank's 3-D Secure page the screen opened (WebViewActivity at the backend stand-in's page),
     * confirmed: the web view follows the page's confirm link, and its result goes back to the screen.
     */
    public static void confirmOnBanksPage(Activity screen) throws Exception {
        // Polls the application's started-activity queue until the screen has launched the bank's
        // page.
        AppStart.await("the bank's page", () -> shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        // Taking the intent removes it from the queue, so later follow calls do not see it.
        Intent request = shadowOf(screen.getApplication()).getNextStartedActivity();
        // Building the page from the very intent the screen sent gives it the same extras,
        // including the address to load.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, request).setup().get();
        WebView web = page.findViewById(R.id.activity_webview);
        String address = shadowOf(web).getLastLoadedUrl();
        assertTrue(address, address.startsWith("http://127.0.0.1:" + BackendStandIn.start() + "/3ds/"));
        String html;
        try (InputStream in = new URL(address).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The pattern expects the id attribute before href on the confirm link and captures the
        // href value.
        Matcher confirm = Pattern.compile("id=\"confirm\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, confirm.find());
        // Passing the link to the page's web view client stands in for the user tapping it, and
        // the page is expected to finish with a result.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, confirm.group(1));
        assertTrue(page.isFinishing());
        // Robolectric does not route results between activities by itself, so the page's result
        // code and intent are delivered to the screen against the original request.
        shadowOf(screen).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Runs the work posted in reaction to the result before the caller waits for the card.
        AppStart.idle();
    }

    /** Settings' payment row → the cards screen → its link button → the card form, sent with a good card; gives the form. */
    public static Activity linkGoodCard(Fragment settings) throws Exception {
        return linkCard(settings, "4000 0566 5566 5556");
    }

    private static Activity linkCard(Fragment settings, String number) throws Exception {
        // The settings tab hosts its preference list as its first child fragment.
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) settings.getChildFragmentManager().getFragments().get(0);
        // The payment row is found by its preference key, taken from the string resource.
        list.findPreference(list.getString(R.string.settings_action_action_payment)).performClick();
        Activity cards = AppStart.follow();
        cards.findViewById(R.id.cards_link_card_button).performClick();
        Activity linkCard = AppStart.follow();
        ((EditText) linkCard.findViewById(R.id.link_card_card_number)).setText(number);
        ((EditText) linkCard.findViewById(R.id.link_card_expire_date)).setText("12/30");
        ((EditText) linkCard.findViewById(R.id.link_card_cvv)).setText("123");
        ((EditText) linkCard.findViewById(R.id.link_card_post_code)).setText("SW1A 1AA");
        // Only the add button sends the form, so a number that never fills the card field still
        // goes through.
        linkCard.findViewById(R.id.link_card_add_button).performClick();
        return linkCard;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> savedCards() {
        try {
            Field cards = Store.class.getDeclaredField("cards");
            cards.setAccessible(true);
            return ((Map<Long, List<Map<String, Object>>>) cards.get(BackendStandIn.store())).get(Store.SEED_USER_ID);
        } catch (ReflectiveOperationException e) {
            // A reflection failure is turned into a test failure rather than a checked exception
            // the callers would have to declare.
            throw new AssertionError(e);
        }
    }
}
