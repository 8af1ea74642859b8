/*
 * Drives the passcode flow through the real screens. The test opens the settings tab, clicks the
 * passcode preference, follows to the manage screen and then to the set screen, and types the code
 * twice digit by digit. Storage is checked through a PasscodeManager built on the application. The
 * same preference then leads to removal: a wrong code must show the incorrect-code text, and the
 * right one brings up an AlertDialog whose positive button clears the stored code. Removal only
 * works once a code is stored, so the two halves must run in this order.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.norrarex.norrarex.storage.PasscodeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings tab → Passcode from the app's start: set one (entered twice), then turn it off (a wrong code refused first). */
@RunWith(RobolectricTestRunner.class)
public class PasscodeFromSettingsTest {

    /**
     * The code needs at least four characters, or substring throws
     * StringIndexOutOfBoundsException; anything past the fourth is ignored.
     */
    private static void type(Activity screen, String code) {
        // Boxes are filled in order, 1 through 4, so the fourth box completes the entry.
        int[] boxes = {R.id.etPassCode1, R.id.etPassCode2, R.id.etPassCode3, R.id.etPassCode4};
        for (int i = 0; i < 4; i++) {
            ((TextView) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // Lets the screen react to the completed four digits before the caller checks its text.
        AppStart.idle();
    }

    @Test
    public void setThenTurnOffThePasscode() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // Tab index 4 is where the settings fragment sits; the cast throws if the child at
        // settings_content is not SettingsFragment2.
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
        // Made before any code is set and polled twice later: first for the code being stored,
        // then for its removal.
        PasscodeManager passcode = new PasscodeManager(RuntimeEnvironment.getApplication());
        // Looked up by the preference key held in the string resource.
        rows.findPreference(main.getString(R.string.settings_action_action_passcode)).performClick();
        Activity manage = AppStart.follow();
        manage.findViewById(R.id.tvPassCode).performClick();
        Activity set = AppStart.follow();
        type(set, "1357");
        // After the first entry, the same screen switches to the confirm prompt instead of storing
        // the code.
        assertEquals(set.getString(R.string.set_passcode_confirm_text), ((TextView) set.findViewById(R.id.tvEnterPassCodeText)).getText().toString());
        type(set, "1357");
        // The repeat of the same code is what stores it, so the wait polls hasStoredPasscode.
        AppStart.await("the passcode stored", passcode::hasStoredPasscode);

        // A second tap on the same preference opens a fresh manage screen, and manage is
        // reassigned to it.
        rows.findPreference(main.getString(R.string.settings_action_action_passcode)).performClick();
        manage = AppStart.follow();
        manage.findViewById(R.id.tvRemovePassCode).performClick();
        Activity enter = AppStart.follow();
        // 2468 differs from the stored 1357, so the error text must appear and nothing is removed.
        type(enter, "2468");
        assertEquals(enter.getString(R.string.enter_passcode_incorrect_text), ((TextView) enter.findViewById(R.id.tvErrorPassCode)).getText().toString());
        type(enter, "1357");
        // Waits for the androidx AlertDialog; a dialog of another type would keep the wait going.
        AppStart.await("the remove question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.await("the passcode removed", () -> !passcode.hasStoredPasscode());
        // Rechecked after the wait so the final state is asserted explicitly.
        assertFalse(passcode.hasStoredPasscode());
    }
}
