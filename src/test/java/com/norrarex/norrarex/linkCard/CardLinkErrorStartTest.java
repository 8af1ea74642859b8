package com.norrarex.norrarex.linkCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.AddCardStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: a card whose issuer answers 3-D Secure with "not enrolled" is not linked;
 * the link screen opens the failed link's error screen, whose button goes back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class CardLinkErrorStartTest {

    @Test
    public void aCardNotEnrolledIn3dsShowsTheLinkErrorScreen() throws Exception {
        Fragment settings = AppStart.openTab(AppStart.signedIn(), 4);
        BackendStandIn.store().failNextThreeDs(1032);
        Activity linkCard = AddCardStartTest.linkGoodCard(settings);
        AppStart.await("the link error screen", () -> org.robolectric.Shadows.shadowOf(linkCard.getApplication()).peekNextStartedActivity() != null);

        Activity error = AppStart.follow();
        assertEquals(error.getString(R.string.card_linked_error_3ds_not_enrolled_title),
                ((TextView) error.findViewById(R.id.card_link_error_title)).getText().toString());
        assertEquals(error.getString(R.string.card_linked_error_button_label_different_card),
                ((TextView) error.findViewById(R.id.card_link_error_action_button)).getText().toString());
        error.findViewById(R.id.card_link_error_action_button).performClick();
        assertTrue(error.isFinishing());
        assertTrue(!linkCard.isFinishing());
    }
}
