/*
 * Follows QR redemption from a signed-in start: the home tab's first voucher info button, the
 * voucher detail's redeem button, then the code screen. It checks the voucher's name and that its
 * barcode is visible.
 */
package com.norrarex.norrarex.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** QR redemption from the app's start: the home tab's voucher, its detail's redeem button, the code screen with the voucher and its barcode. */
@RunWith(RobolectricTestRunner.class)
public class QrRedemptionStartTest {

    @Test
    public void aQrVoucherIsRedeemedWithItsCode() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        AppStart.openTab(main, 1);
        AppStart.openTab(main, 0);
        View root = main.getWindow().getDecorView();
        AppStart.await("the home tab's voucher", () -> {
            // The window is not laid out on its own here, so each poll measures it at an exact
            // 1080 by 6000. The tall height lets enough list cells be laid out for the voucher's
            // info button to exist.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            return AppStart.find(root, R.id.iv_voucher_info) != null;
        });
        AppStart.find(root, R.id.iv_voucher_info).performClick();
        Activity detail = AppStart.follow();
        // performClick returns true only when a click listener handled the click.
        assertTrue(detail.findViewById(R.id.voucher_detail_screen_redeem_button).findViewById(R.id.button_full_width_layout).performClick());
        Activity qr = AppStart.follow();
        assertEquals(QRCodeRedemptionActivity.class, qr.getClass());
        assertEquals("Free flat white", ((TextView) qr.findViewById(R.id.qr_code_redemption_voucher_name)).getText().toString());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.qr_code_redemption_voucher_barcode).getVisibility());
    }
}
