package com.norrarex.norrarex.linkCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.norrarex.R;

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
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) settings.getChildFragmentManager().getFragments().get(0);
        list.findPreference(list.getString(R.string.settings_action_action_payment)).performClick();
        Activity cards = AppStart.follow();
        cards.findViewById(R.id.cards_link_card_button).performClick();
        Activity linkCard = AppStart.follow();
        ((EditText) linkCard.findViewById(R.id.link_card_card_number)).setText("4000 0566 5566 5556");
        ((EditText) linkCard.findViewById(R.id.link_card_expire_date)).setText("12/30");
        ((EditText) linkCard.findViewById(R.id.link_card_cvv)).setText("123");
        ((EditText) linkCard.findViewById(R.id.link_card_post_code)).setText("SW1A 1AA");
        linkCard.findViewById(R.id.link_card_add_button).performClick();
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
