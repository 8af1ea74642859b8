package com.norrarex.ordering.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * From the app's start: paying for a reviewed order is refused (the backend has no card to charge),
 * the error dialog shows the backend's reason; with the card back, paying again opens the order's status.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRefusedRetryFromStartTest {
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRefusedPaymentShowsTheErrorAndPayingAgainPlacesTheOrder() throws Exception {
        DialogFragment sheet = OrderPaidFromStartTest.openSheet();
        Field field = Store.class.getDeclaredField("cards");
        field.setAccessible(true);
        List<Object> cards = ((Map<Long, List<Object>>) field.get(BackendStandIn.store())).get(Store.SEED_USER_ID);
        List<Object> saved = new ArrayList<>(cards);
        cards.clear();

        sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        AppStart.await("the payment error", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No payment card for this order", shadowOf(error).getMessage().toString());

        cards.addAll(saved);
        // The cards are back before the dialog's positive button is pressed and buy is tapped
        // again, so the retry has a card to charge.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        OrderPaidFromStartTest.assertStatusShown();
    }

    /**
     * A typed wrapper around Shadows.shadowOf, so that the call above gets a ShadowAlertDialog
     * with getMessage.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
