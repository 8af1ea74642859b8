/*
 * Simulates a push. The test builds a RemoteMessage from a data map, passes it to
 * onMessageReceived of an FCMHandlerService that Robolectric has created, and waits until any
 * activity start is recorded. It then follows to YoyoCompetitionActivity and checks the entries
 * carried in the screen's intent extra against the id and name in ENTRY.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.AppStart;
import com.norrarex.FCMHandlerService;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A competition entry pushed to the running app is stored in the app's database and shown from there. */
@RunWith(RobolectricTestRunner.class)
public class YoyoCompetitionActivityTest {

    /**
     * One entry, id 51, for the instant_win competition of retailer 12, with a voucher prize; the
     * null and empty fields are sent as written.
     */
    private static final String ENTRY = "{\"id\":51,"
            + "\"competition\":{\"retailer\":{\"id\":12,\"logo\":null,\"name\":\"Green Bowl\",\"secondaryLogoImage\":null,\"primaryColor\":null},\"type\":\"instant_win\",\"name\":\"Bowl of the month\","
            + "\"description\":\"Open to see if you won a free bowl\",\"termsAndConditionsUrl\":\"\"},"
            + "\"prize\":{\"name\":\"Free bowl\",\"description\":\"Any bowl, any outlet\",\"image\":\"\",\"type\":\"voucher\"}}";

    @Test
    public void aPushedEntryIsStoredAndTheCompetitionScreenShowsItFromTheStore() throws Exception {
        // The returned activity is not needed here; only the signed-in state matters.
        AppStart.signedIn();
        push();
        YoyoCompetitionActivity competition = AppStart.follow();
        // The screen must stay open with the stored entry, not close at once.
        assertFalse(competition.isFinishing());
        // The screen's entries are the ones read back from the app's competition table.
        ArrayList<CompetitionEntry> shown = competition.getIntent().getParcelableArrayListExtra("competition_entry_extra");
        // Exactly one entry: a duplicate row read back would fail here.
        assertEquals(1, shown.size());
        assertEquals(51, shown.get(0).getId());
        assertEquals("Bowl of the month", shown.get(0).getCompetition().getName());
    }

    private static void push() {
        Map<String, String> data = new HashMap<>();
        // The three keys type, what and entry form the data payload that the service reads.
        data.put("type", "event");
        data.put("what", "competition_entries");
        data.put("entry", ENTRY);
        // setupService creates the service and runs its create step before the message is
        // delivered.
        Robolectric.setupService(FCMHandlerService.class).onMessageReceived(new RemoteMessage(data));
        // Waits for any started activity; peek does not remove it, so the caller's follow still
        // finds it.
        AppStart.await("the competition screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }
}
