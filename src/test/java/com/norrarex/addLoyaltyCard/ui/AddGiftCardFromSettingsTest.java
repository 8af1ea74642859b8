/*
 * Both tests reach the gift-card form through openGiftCardForm. Before that, each sets the
 * Taplytics flag, declares the camera feature and registers camera 0. The first test also grants
 * the camera permission, feeds a scan result back by hand, then submits a 4-digit PIN and checks
 * that only the PIN is refused. The second test leaves the permission ungranted with the rationale
 * due: it taps the snackbar's action and answers the resulting permission request itself.
 */
package com.norrarex.addLoyaltyCard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/**
 * The gift-card add flow from the settings tab: the scan button opens the camera screen, whose
 * code fills the card number, and a PIN that is not 8 long is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddGiftCardFromSettingsTest {

    @Test
    public void aScannedGiftCardNumberIsFilledInAndAShortPinRefused() throws Exception {
        Taplytics.setFeatureFlag("isChangePasswordEnabled", true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // The camera feature, camera 0 and the permission are all in place before the form opens,
        // so the scan button can go straight to the camera screen.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        LoyaltySummaryActivity summary = openGiftCardForm();

        summary.findViewById(R.id.add_loyalty_camera_scan).performClick();
        CameraActivity camera = AppStart.follow();
        // This title is the gift-card variant of the scan screen, so the screen was opened in
        // gift-card mode.
        assertEquals(camera.getString(R.string.link_gift_card_scan_screen_title),
                ((TextView) camera.findViewById(R.id.camera_activity_title)).getText().toString());
        // The camera screen hands back what it read (the scanner is a device: its stand-in reads nothing).
        shadowOf(summary).receiveResult(camera.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("qr_code_result", "6011000012345678"));
        // Idling lets the delivered result reach the card number field before it is read.
        AppStart.idle();
        assertEquals("6011000012345678", ((EditText) summary.findViewById(R.id.add_loyalty_card_number)).getText().toString());

        ((EditText) summary.findViewById(R.id.add_loyalty_card_pin)).setText("1234");
        // "1234" is 4 characters, not 8, so the submit is refused on the PIN; the scanned 16-digit
        // number raises no error, which the null check on the number wrapper confirms.
        summary.findViewById(R.id.add_loyalty_card_loyalty_button).performClick();
        AppStart.idle();
        // String.valueOf turns a null error into "null", so a missing error fails as a readable
        // mismatch rather than an exception.
        assertEquals(summary.getString(R.string.link_gift_card_pin_error),
                String.valueOf(((TextInputLayout) summary.findViewById(R.id.add_loyalty_card_pin_wrapper)).getError()));
        assertEquals(null, ((TextInputLayout) summary.findViewById(R.id.add_loyalty_card_wrapper)).getError());
    }

    @Test
    public void aCameraAllowedAfterTheReasonIsShownOpensTheScanner() throws Exception {
        Taplytics.setFeatureFlag("isChangePasswordEnabled", true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // No permission is granted in this test, and the rationale flag is true, so the scan tap
        // must show the reason before asking.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);

        LoyaltySummaryActivity summary = openGiftCardForm();

        // The camera is not allowed yet: the reason shows first, and its OK asks for the camera.
        summary.findViewById(R.id.add_loyalty_camera_scan).performClick();
        // Idling lets the snackbar appear before its action view is looked up in the decor view.
        AppStart.idle();
        summary.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(summary).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer permission requests by itself, so the grant is made on the
        // shadow and reported back with the same request code and permissions.
        summary.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The check is only that a CameraActivity start was recorded, not that it ran.
        assertNotNull("the scanner", AppStart.started(CameraActivity.class));
    }

    /** Signed in, settings tab → Gift card → the add-card form. */
    private static LoyaltySummaryActivity openGiftCardForm() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // Tab index 4 holds the settings; its preference list is the child fragment in
        // settings_content, and the preference is found by its key string.
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager()
                .findFragmentById(com.norrarex.norrarex.R.id.settings_content);
        rows.findPreference(main.getString(com.norrarex.norrarex.R.string.settings_action_action_gift_card)).performClick();
        LoyaltySummaryActivity summary = AppStart.follow();
        // The transfer button moves from the summary to the add-card form; idling lets that finish
        // before fields are used.
        summary.findViewById(R.id.transfer_loyalty_button).performClick();
        AppStart.idle();
        return summary;
    }
}
