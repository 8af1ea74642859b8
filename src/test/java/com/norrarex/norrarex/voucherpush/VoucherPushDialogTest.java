/*
 * Delivers a stamp-card-filled push to MessagingService while a signed-in main activity runs. It
 * waits for the voucher dialog fragment, then checks the voucher and retailer names in its views.
 * Tapping the dialog's card must close it and leave WalletFragment in the bottom navigation's
 * retailer content.
 */
package com.norrarex.norrarex.voucherpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.AppStart;
import com.norrarex.lib.c.notification.MessagingService;
import com.norrarex.norrarex.R;
import com.norrarex.wallet.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A stamp card filled while the app runs: the push shows the voucher dialog over the main screen; its card opens the wallet. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPushDialogTest {

    @Test
    public void aFilledStampCardPushShowsTheVoucherDialog() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // The service is created through Robolectric and receives a RemoteMessage built from the
        // data map alone. The type, what, voucher and retailer keys form the payload under test.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(Map.of(
                "type", "event", "what", "stampcard_filled", "voucher_id", "7", "voucher_name", "Free flat white",
                "retailer_name", "Harbour Coffee")));
        // The dialog is added asynchronously, so the test polls for the fragment under its tag.
        AppStart.await("the voucher dialog", () -> main.getSupportFragmentManager().findFragmentByTag("VoucherPushDialogFragment") != null);

        VoucherPushDialog dialog = (VoucherPushDialog) main.getSupportFragmentManager().findFragmentByTag("VoucherPushDialogFragment");
        // Idling lets the dialog create and bind its view before requireView is read.
        AppStart.idle();
        String subtitle = ((TextView) dialog.requireView().findViewById(R.id.fragment_voucher_push_subtitle)).getText().toString();
        assertTrue(subtitle, subtitle.contains("Free flat white"));
        assertEquals("Harbour Coffee", ((TextView) dialog.requireView().findViewById(R.id.fragment_voucher_push_title)).getText().toString());

        // Tapping the card closes it and opens the wallet.
        assertTrue(dialog.requireView().findViewById(R.id.fragment_voucher_push_cv).performClick());
        AppStart.idle();
        // Any of three states counts as closed: the fragment is being removed, has no dialog, or
        // its dialog is no longer showing.
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
        // The wallet is found as the fragment in retailer_content of the bottom navigation's child
        // manager.
        assertEquals(WalletFragment.class, AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentById(R.id.retailer_content).getClass());
    }
}
