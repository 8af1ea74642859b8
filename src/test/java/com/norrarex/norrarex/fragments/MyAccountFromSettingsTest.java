/*
 * Walks the settings tab's My account screen from a signed-in start against the test backend. The
 * screen must show the verified phone with no snackbar; then the first name and the email are
 * edited, and the password change is tried with a wrong current password, which is refused, and
 * then with the seed password. The final login, using the new email and password, proves all three
 * edits were saved. A second test opens the account info screen directly and checks the stored
 * birth date. Results are detected by polling for a snackbar or an alert dialog title.
 */
package com.norrarex.norrarex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.AppStart;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings tab → My account from the app's start: the verified phone shows with no error, the first name and the email are edited, then the password changed (a wrong current one refused). */
@RunWith(RobolectricTestRunner.class)
public class MyAccountFromSettingsTest {

    @Test
    public void editNameAndEmailThenChangePasswordAgainstTheBackend() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // Tab 4 is settings; its preference rows sit in a SettingsFragment2 with the id
        // settings_content.
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
        rows.findPreference(main.getString(R.string.settings_action_action_account)).performClick();
        FragmentActivity account = AppStart.follow();
        TextView firstName = account.findViewById(R.id.account_first_name_edittext);
        // The fields fill only after the user's details load, so the test waits for a non-empty
        // first name.
        AppStart.await("the user's details", () -> firstName.length() > 0);
        TextView phone = account.findViewById(R.id.manage_account_phone_edit_text);
        AppStart.await("the verified phone", () -> "+447700900123".contentEquals(phone.getText()));
        // No snackbar here means the screen reported no error while loading.
        assertNull(snackbar(account.getWindow().getDecorView()));

        account.findViewById(R.id.account_first_name_edit_button).performClick();
        firstName.setText("Robin");
        // Fires the editor action on the field directly, where a keyboard's action key would.
        firstName.onEditorAction(6);
        account.findViewById(R.id.fragment_my_account_email_layout).performClick();
        FragmentActivity email = AppStart.follow();
        ((TextView) email.findViewById(R.id.change_email_text)).setText("robin@example.test");
        email.findViewById(R.id.fragment_change_btn_save).performClick();
        // The email screen reports its answer in a snackbar.
        AppStart.await("the email changed", () -> snackbar(email.getWindow().getDecorView()) != null);
        // Its OK closes the email screen and the snackbar, so the next one isn't queued behind it.
        snackbar(email.getWindow().getDecorView()).findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The next screen's snackbar is looked for by the same search, so this one must be gone
        // first.
        AppStart.await("the email screen closed", () -> email.isFinishing() && snackbar(email.getWindow().getDecorView()) == null);

        account.findViewById(R.id.sign_up_rba_password).performClick();
        FragmentActivity change = AppStart.follow();
        TextView password = change.findViewById(R.id.change_password_edit);
        TextView title = change.findViewById(R.id.change_password_text);
        // A wrong current password; the title check below shows the screen stayed on its first
        // step.
        password.setText("Wrong-000");
        change.findViewById(R.id.change_password_button).performClick();
        AppStart.await("the refusal", () -> snackbar(change.getWindow().getDecorView()) != null);
        assertNotEquals(change.getString(R.string.change_password_new_title_text), title.getText().toString());

        // The seed user's real password moves the screen to the new-password step.
        password.setText(Store.SEED_PASSWORD);
        change.findViewById(R.id.change_password_button).performClick();
        AppStart.await("the new-password step", () -> title.getText().toString().equals(change.getString(R.string.change_password_new_title_text)));
        password.setText("Chestnut-77");
        ((TextView) change.findViewById(R.id.change_password_edit_confirm)).setText("Chestnut-77");
        change.findViewById(R.id.change_password_button).performClick();
        String changed = change.getString(R.string.change_password_update_title_text);
        // Success shows as an alert dialog whose title is the update string.
        AppStart.await("the password changed", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && changed.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        // Signs in with the new email and password and reads back the new first name.
        assertEquals("Robin", new UserRepository().login("robin@example.test", "Chestnut-77", "uuid-2", null).blockingFirst().getFirstName());
    }

    @Test
    public void theAccountInfoScreenShowsTheSavedBirthDate() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // Opens the account info screen directly through its intent factory instead of through the
        // settings rows.
        FragmentActivity info = Robolectric.buildActivity(ModalActivity.class, ModalActivity.Companion.accountInfoIntent(main)).setup().get();
        TextView date = info.findViewById(R.id.txtDate);
        // Waits for the first name so the date field has been filled from the loaded details.
        AppStart.await("the user's details", () -> ((TextView) info.findViewById(R.id.txtFirstName)).length() > 0);
        // The seed user's birth date (1994-05-17), which a save without a new pick sends on.
        assertTrue(date.getText().toString(), date.getText().toString().endsWith("May 1994"));
    }

    /** The snackbar the screen shows its answer in, if any. */
    private static View snackbar(View view) {
        // A depth-first walk of the view tree that returns the first SnackbarLayout found, or null
        // if there is none.
        if (view instanceof Snackbar.SnackbarLayout) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = snackbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
