/*
 * Drives the settings tab's Student verification screen from a signed-in start. An invalid address
 * must show the invalid-email error on its input wrapper without leaving the first step; a valid
 * one is sent, and the title changes to the check-your-mail text.
 */
package com.norrarex.norrarex.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings tab → Student verification (its experiment on) from the app's start: an invalid address is refused, a valid one is sent and the screen asks to check the mail. */
@RunWith(RobolectricTestRunner.class)
public class StudentVerificationFromSettingsTest {

    @Test
    public void sendTheStudentEmail() throws Exception {
        // Flags are read as the app starts, so this one is set before signedIn.
        Taplytics.setFeatureFlag("shouldShowSystemRatingReviewPrompt-Android", true);
        FragmentActivity main = AppStart.signedIn();
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
        // Taps the student verification row on the settings tab, tab 4.
        rows.findPreference(main.getString(R.string.settings_action_action_student_verification)).performClick();
        Activity screen = AppStart.follow();
        TextView title = screen.findViewById(R.id.student_verification_title);
        // Waits until the first step's title is showing, so the screen has loaded.
        AppStart.await("the student screen", () -> title.getText().toString().equals(screen.getString(R.string.student_verification_title)));

        TextView email = screen.findViewById(R.id.student_verification_email_text);
        email.setText("not-an-email");
        screen.findViewById(R.id.student_verification_button).performClick();
        // The error is read through String.valueOf because getError can return null, so a missing
        // error fails as "null" rather than throwing.
        assertEquals(screen.getString(R.string.invalid_email_text),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.student_verification_email_wrapper)).getError()));

        email.setText("robin@student.example.ac.uk");
        screen.findViewById(R.id.student_verification_button).performClick();
        // The title switches to the mail step only after the backend accepts the address.
        AppStart.await("the check-your-mail step", () -> title.getText().toString().equals(screen.getString(R.string.student_verification_mail_title)));
    }
}
