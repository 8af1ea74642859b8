/*
 * Signs in, opens My account from the settings rows and waits for the email text to match
 * Store.SEED_EMAIL. It then clicks the email row to open the change-email screen, enters
 * "not-an-email" and checks that saving sets an error on the field's TextInputLayout. Both screens
 * host their fragment in modal_fragment_container.
 */
package com.norrarex.norrarex.settings.preferences;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.ChangeEmailFragment;
import com.norrarex.norrarex.fragments.MyAccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings tab (tab 4) from the app's start: my account, change email. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    /**
     * Tab 4 holds a container fragment; the preference rows are its child in settings_content.
     */
    private static SettingsFragment2 rows(FragmentActivity main) {
        return (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
    }

    @Test
    public void myAccountShowsTheUsersEmailAndChangeEmailRefusesAnInvalidOne() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // The row is found by the key from the string resource.
        rows(main).findPreference(main.getString(R.string.settings_action_action_account)).performClick();
        FragmentActivity account = AppStart.follow();
        MyAccountFragment details = (MyAccountFragment) account.getSupportFragmentManager().findFragmentById(R.id.modal_fragment_container);
        // The email fills in after the screen opens, so the test waits for non-empty text before
        // comparing.
        AppStart.await("the user's details", () -> ((TextView) details.requireView().findViewById(R.id.fragment_my_account_email_text)).length() > 0);
        // The expected value is the Store.SEED_EMAIL constant, not a literal.
        assertEquals(com.norrarex.backend.Store.SEED_EMAIL,
                ((TextView) details.requireView().findViewById(R.id.fragment_my_account_email_text)).getText().toString());

        // Clicking the email row starts the change-email activity, which follow picks up next.
        details.requireView().findViewById(R.id.fragment_my_account_email_layout).performClick();
        FragmentActivity change = AppStart.follow();
        ChangeEmailFragment email = (ChangeEmailFragment) change.getSupportFragmentManager().findFragmentById(R.id.modal_fragment_container);
        ((TextView) email.requireView().findViewById(R.id.change_email_text)).setText("not-an-email");
        // The text was set straight on the field with no typing, then save is clicked.
        email.requireView().findViewById(R.id.fragment_change_btn_save).performClick();
        // Any error on change_email_wrapper passes; its wording is not checked.
        AppStart.await("the refusal", () -> ((TextInputLayout) email.requireView().findViewById(R.id.change_email_wrapper)).getError() != null);
    }
}
