/*
 * Drives the app from launch on the signed-out entry screen to the sign-up chooser, then picks
 * each option in turn and checks where the continue button leads. Picking the loyalty row opens
 * LoyaltySummaryActivity with its add-card fragment attached. Picking the regular row opens
 * SignUpActivity. The same chooser instance is reused for both picks.
 */
package com.norrarex.signuplogin.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.norrarex.AppStart;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.signing.SigningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing how to sign up, from the signed-out start (the settings file switches the chooser on). */
@RunWith(RobolectricTestRunner.class)
public class SignUpChooseActivityTest {

    @Test
    public void theChosenCardDecidesWhereSignUpGoes() throws Exception {
        TestBackend.startStandInAndLogin();
        SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).clear();
        SigningActivity signing = (SigningActivity) AppStart.launch();
        signing.findViewById(R.id.entry_register_button).performClick();
        SignUpChooseActivity choose = AppStart.follow();

        // Tapping the whole loyalty row, not its check box, must tick that box and leave the
        // regular one unticked, so the two checks behave as a single choice.
        choose.findViewById(R.id.signup_choose_loyalty_layout).performClick();
        assertTrue(((CompoundButton) choose.findViewById(R.id.signup_choose_loyalty_check)).isChecked());
        assertFalse(((CompoundButton) choose.findViewById(R.id.signup_choose_regular_check)).isChecked());
        choose.findViewById(R.id.signup_choose_button).performClick();
        LoyaltySummaryActivity loyalty = AppStart.follow();
        // The fragment is looked up by tag in the loyalty screen's own manager, and isAdded proves
        // it is attached, not just created.
        assertTrue(loyalty.getSupportFragmentManager().findFragmentByTag("AddLoyaltyCardFragment").isAdded());

        // The chooser is still held directly after the loyalty screen started, so it can be driven
        // again. Picking the regular row must clear the loyalty tick, and the button then opens
        // the plain sign-up screen instead.
        choose.findViewById(R.id.signup_choose_regular_layout).performClick();
        assertFalse(((CompoundButton) choose.findViewById(R.id.signup_choose_loyalty_check)).isChecked());
        choose.findViewById(R.id.signup_choose_button).performClick();
        assertEquals(SignUpActivity.class, AppStart.follow().getClass());
    }
}
