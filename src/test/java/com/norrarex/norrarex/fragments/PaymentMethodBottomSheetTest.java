/*
 * Checks that a PaymentMethodBottomSheet created with true survives its host being recreated, and
 * that tapping its card row afterwards still starts the link screen with the close extra set.
 */
package com.norrarex.norrarex.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The payment method sheet, shown when its screen is recreated (a rotation), still links a card as asked. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodBottomSheetTest {

    @Test
    public void theSheetOutlivesARotationAndStillClosesAfterLinking() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The constructor argument must be restored with the sheet, since recreate rebuilds it
        // through the fragment manager.
        new PaymentMethodBottomSheet(true).show(host.get().getSupportFragmentManager(), "PaymentMethodBottomSheet");
        AppStart.idle();

        // Recreate destroys and rebuilds the activity, and the fragment manager restores the sheet
        // by its tag.
        host.recreate();
        AppStart.idle();

        PaymentMethodBottomSheet sheet = (PaymentMethodBottomSheet) host.get().getSupportFragmentManager().findFragmentByTag("PaymentMethodBottomSheet");
        sheet.requireView().findViewById(R.id.payment_method_bottom_sheet_card).performClick();
        // Reads the intent the card row started.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The extra's default is false, so it passes only if the restored sheet set it to true.
        assertTrue(link.getBooleanExtra("link_card_close_extra", false));
    }
}
