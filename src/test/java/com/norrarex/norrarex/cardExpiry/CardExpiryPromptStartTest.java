package com.norrarex.norrarex.cardExpiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.location.PreferenceStore;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card-expiry prompt from the app's start: a saved card has expired, the settings tab prompts, its button opens the cards screen. */
@RunWith(RobolectricTestRunner.class)
public class CardExpiryPromptStartTest {

    @Test
    public void anExpiredCardIsPromptedAndLeadsToTheCardsScreen() throws Exception {
        TestBackend.startStandInAndLogin();
        // Copying the first seeded card gives the new card every field the backend returns. Only
        // the id, last four digits and expiry year are then changed.
        Map<String, Object> expired = new HashMap<>(savedCards().get(0));
        expired.put("id", "card_old");
        expired.put("last4", "1881");
        expired.put("expYear", 2020);
        savedCards().add(expired);
        FragmentActivity main = (FragmentActivity) AppStart.launch();

        AppStart.openTab(main, 4);
        // The modal is found by its fragment tag; if it were absent, the next line would fail with
        // a NullPointerException rather than an assertion.
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CARD_EXPIRY_MODAL_FRAGMENT");
        prompt.requireView().findViewById(R.id.card_expiry_modal_primary_button).performClick();
        Activity cards = AppStart.follow();
        assertEquals(CardsContainerActivity.class, cards.getClass());
    }

    @Test
    public void aCardThatExpiresAfterAnEarlierOneIsPromptedToo() throws Exception {
        TestBackend.startStandInAndLogin();
        PreferenceStore preferences = new PreferenceStore(RuntimeEnvironment.getApplication());
        // The preference holds a JSON array of card ids. Seeding card_earlier checks that card_old
        // is still prompted and is added to the stored list instead of replacing it.
        preferences.putString("EXPIRE_CARDS_ID", "[{\"id\":\"card_earlier\"}]");
        Map<String, Object> expired = new HashMap<>(savedCards().get(0));
        expired.put("id", "card_old");
        expired.put("expYear", 2020);
        savedCards().add(expired);
        FragmentActivity main = (FragmentActivity) AppStart.launch();

        AppStart.openTab(main, 4);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("CARD_EXPIRY_MODAL_FRAGMENT"));
        String stored = preferences.getString("EXPIRE_CARDS_ID");
        // Passing the stored string as the message shows the actual preference value when the
        // check fails.
        assertTrue(stored, stored.contains("card_earlier") && stored.contains("card_old"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> savedCards() throws ReflectiveOperationException {
        Field cards = Store.class.getDeclaredField("cards");
        cards.setAccessible(true);
        // The private cards map is keyed by user id, and only the seed user's list is returned.
        // The caller gets the list object held by the store, so changes to it reach the backend.
        return ((Map<Long, List<Map<String, Object>>>) cards.get(BackendStandIn.store())).get(Store.SEED_USER_ID);
    }
}
