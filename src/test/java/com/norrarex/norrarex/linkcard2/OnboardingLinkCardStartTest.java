package com.norrarex.norrarex.linkcard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.taplytics.sdk.Taplytics;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Card-linking onboarding from the app's start: with the tutorial's modal experiment on, skipping
 * the tutorial opens the link-card onboarding; its button opens the card form, whose card reaches
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingLinkCardStartTest {

    @Test
    public void skippingTheTutorialOffersCardLinking() throws Exception {
        Taplytics.setFeatureFlag("isModalExperimentEnabled", true);
        FragmentActivity main = AppStart.signedIn();
        SettingsFragment2 settings = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager()
                .findFragmentById(R.id.settings_content);
        settings.findPreference(main.getString(R.string.settings_action_action_tutorial)).performClick();
        AppStart.await("the tutorial", () -> tutorial(main) != null && tutorial(main).getView() != null);
        AppStart.idle();
        tutorial(main).requireView().findViewById(R.id.app_tutorial_skip_button).performClick();
        AppStart.idle();

        ModalActivity onboarding = AppStart.follow();
        assertTrue(onboarding.currentFragment instanceof LinkCardFragment);
        assertEquals(onboarding.getString(R.string.modal_link_card_title),
                ((TextView) onboarding.findViewById(R.id.new_modal_toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.fragment_onboarding_card_powered).getVisibility());
        onboarding.findViewById(R.id.fragment_onboarding_card_button).performClick();
        Activity form = AppStart.follow();
        ((EditText) form.findViewById(R.id.link_card_card_number)).setText("4000 0566 5566 5556");
        ((EditText) form.findViewById(R.id.link_card_expire_date)).setText("12/30");
        ((EditText) form.findViewById(R.id.link_card_cvv)).setText("123");
        ((EditText) form.findViewById(R.id.link_card_post_code)).setText("SW1A 1AA");
        form.findViewById(R.id.link_card_add_button).performClick();
        AppStart.await("the new card", () -> savedCards().size() == 2);
        assertEquals("5556", savedCards().get(1).get("last4"));

        TextView notNow = onboarding.findViewById(R.id.fragment_onboarding_card_link);
        assertEquals(onboarding.getString(R.string.dialog_not_now_text), notNow.getText().toString());
        notNow.performClick();
        assertTrue(onboarding.isFinishing());
    }

    private static Fragment tutorial(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(AppTutorialFragment.class.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> savedCards() {
        try {
            Field cards = Store.class.getDeclaredField("cards");
            cards.setAccessible(true);
            return ((Map<Long, List<Map<String, Object>>>) cards.get(BackendStandIn.store())).get(Store.SEED_USER_ID);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
