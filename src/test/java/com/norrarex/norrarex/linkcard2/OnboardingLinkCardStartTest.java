package com.norrarex.norrarex.linkcard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragmentTest;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Card-linking onboarding from the app's start: with the tutorial's modal experiment on, skipping
 * the tutorial opens the link-card onboarding; its button opens the card form, and "not now"
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingLinkCardStartTest {

    @Test
    public void skippingTheTutorialOffersCardLinking() throws Exception {
        Taplytics.setFeatureFlag("isModalExperimentEnabled", true);
        AppTutorialFragmentTest.openTutorial(AppStart.signedIn()).requireView().findViewById(R.id.app_tutorial_skip_button).performClick();
        AppStart.idle();

        ModalActivity onboarding = AppStart.follow();
        assertTrue(onboarding.currentFragment instanceof LinkCardFragment);
        assertEquals(onboarding.getString(R.string.modal_link_card_title),
                ((TextView) onboarding.findViewById(R.id.new_modal_toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.fragment_onboarding_card_powered).getVisibility());
        onboarding.findViewById(R.id.fragment_onboarding_card_button).performClick();
        // The card form itself (number checked, card sent to the backend) is AddCardStartTest's.
        Activity form = AppStart.follow();
        assertNotNull(form.findViewById(R.id.link_card_card_number));

        TextView notNow = onboarding.findViewById(R.id.fragment_onboarding_card_link);
        assertEquals(onboarding.getString(R.string.dialog_not_now_text), notNow.getText().toString());
        notNow.performClick();
        assertTrue(onboarding.isFinishing());
    }

}
