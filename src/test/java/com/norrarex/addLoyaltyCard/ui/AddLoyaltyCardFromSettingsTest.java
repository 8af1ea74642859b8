/*
 * The first test goes signed in, then settings tab 4, the add-loyalty preference, and the transfer
 * button. It then submits on the same form in stages: a number containing spaces and an X, then a
 * scanned number with a PIN the backend refuses, then the same number with PIN "991". The last
 * stage ends in LoyaltySummaryFragment showing points and stamps. The scan step builds
 * CameraActivity itself through an ActivityController so it can later be paused, stopped and
 * destroyed. The second test calls showSummaryWithCard directly and checks that its continue
 * button finishes the activity.
 */
package com.norrarex.addLoyaltyCard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.AppStart;
import com.norrarex.addLoyalty.R;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.norrarex.norrarex.ui.activities.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/**
 * Adding a plastic loyalty card from the settings tab: a number that is not all digits is refused,
 * the camera screen's code fills the number, a wrong PIN is refused by the backend, and the right
 * one merges the card and shows its retailer's stats.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLoyaltyCardFromSettingsTest {

    @Test
    public void aLoyaltyCardIsCheckedThenMergedAndItsStatsShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity main = AppStart.signedIn();
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager()
                .findFragmentById(com.norrarex.norrarex.R.id.settings_content);
        rows.findPreference(main.getString(com.norrarex.norrarex.R.string.settings_action_action_add_loyalty)).performClick();
        LoyaltySummaryActivity summary = AppStart.follow();
        summary.findViewById(R.id.transfer_loyalty_button).performClick();
        AppStart.idle();

        EditText number = summary.findViewById(R.id.add_loyalty_card_number);
        ((EditText) summary.findViewById(R.id.add_loyalty_card_pin)).setText("991");
        // The PIN "991" set just above is the right one, so the error must come from the number
        // "6338 0000 1234X", which holds spaces and a letter.
        number.setText("6338 0000 1234X");
        summary.findViewById(R.id.add_loyalty_card_loyalty_button).performClick();
        AppStart.idle();
        // String.valueOf turns a null error into "null", so a missing error fails as a mismatch.
        assertEquals(summary.getString(R.string.add_loyalty_card_error),
                String.valueOf(((TextInputLayout) summary.findViewById(R.id.add_loyalty_card_wrapper)).getError()));

        // Clearing the field first means the later equality shows that the scan result filled it,
        // not leftover text.
        number.setText("");
        summary.findViewById(R.id.add_loyalty_camera_scan).performClick();
        // Building from the recorded intent and calling setup takes CameraActivity through create,
        // start and resume, and the controller is kept to close it later.
        ActivityController<CameraActivity> scanner = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        CameraActivity camera = scanner.get();
        // The default true means the assertion fails if the extra is absent, so the extra must be
        // present and false: the plain loyalty flow, not the gift-card one.
        assertFalse(camera.getIntent().getBooleanExtra("loyalty_extra_gift_card", true));
        // The camera screen hands back what it read (the scanner is a device: its stand-in reads nothing).
        shadowOf(summary).receiveResult(camera.getIntent(), Activity.RESULT_OK, new Intent().putExtra("qr_code_result", "6338000012345"));
        // Having read, the camera screen closes, and its scanning hint with it.
        scanner.pause().stop().destroy();
        AppStart.idle();
        assertEquals("6338000012345", number.getText().toString());
        ((EditText) summary.findViewById(R.id.add_loyalty_card_pin)).setText("119");
        // PIN "119" differs from the "991" accepted below; the wait ends when a snackbar text view
        // appears, whose text must be the backend's refusal.
        summary.findViewById(R.id.add_loyalty_card_loyalty_button).performClick();
        AppStart.await("the backend's refusal of a wrong PIN",
                () -> summary.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Loyalty card not found", ((TextView) summary.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // After the refusal no summary fragment may have been added.
        assertNull(summary.getSupportFragmentManager().findFragmentByTag("LoyaltySummaryFragment"));

        ((EditText) summary.findViewById(R.id.add_loyalty_card_pin)).setText("991");
        summary.findViewById(R.id.add_loyalty_card_loyalty_button).performClick();
        // Both the fragment and its points view must exist; one more idle follows before "40"
        // points and "3" stamps are read.
        AppStart.await("the card's stats", () -> summary.getSupportFragmentManager().findFragmentByTag("LoyaltySummaryFragment") != null
                && summary.findViewById(R.id.loyalty_points_count) != null);
        AppStart.idle();
        assertEquals("40", ((TextView) summary.findViewById(R.id.loyalty_points_count)).getText().toString());
        assertEquals("3", ((TextView) summary.findViewById(R.id.loyalty_stamps_count)).getText().toString());
    }

    @Test
    public void theSummaryOfACardWithoutStatsCanBeLeft() throws Exception {
        // This test never scans, so no camera setup is done.
        FragmentActivity main = AppStart.signedIn();
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager()
                .findFragmentById(com.norrarex.norrarex.R.id.settings_content);
        rows.findPreference(main.getString(com.norrarex.norrarex.R.string.settings_action_action_add_loyalty)).performClick();
        LoyaltySummaryActivity summary = AppStart.follow();
        // What the add-card screen calls when the backend finds the card but no stats for it.
        summary.showSummaryWithCard("6338000012345", "991");
        AppStart.idle();
        summary.findViewById(R.id.loyalty_summary_continue_btn).performClick();
        // Continuing from a summary with no stats finishes LoyaltySummaryActivity.
        assertTrue(summary.isFinishing());
    }
}
