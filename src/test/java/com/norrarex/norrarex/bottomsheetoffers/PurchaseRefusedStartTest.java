package com.norrarex.norrarex.bottomsheetoffers;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.AddCardStartTest;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A refused offer payment from the app's start: the backend has no card left to charge, the
 * purchase sheet shows its error; a card that needs 3-D Secure opens the bank's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRefusedStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aRefusedPaymentShowsTheSheetsError() throws Exception {
        DialogFragment sheet = PurchaseSheetStartTest.openSheet(AppStart.signedIn());
        Field cards = Store.class.getDeclaredField("cards");
        cards.setAccessible(true);
        ((Map<Long, List<?>>) cards.get(BackendStandIn.store())).get(Store.SEED_USER_ID).clear();
        TextView title = sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_action_title);
        sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        AppStart.await("the refusal", () -> sheet.getString(R.string.offer_bottom_sheet_error_title).equals(title.getText().toString()));
    }

    @Test
    public void aPaymentNeeding3dsOpensTheBanksPage() throws Exception {
        DialogFragment sheet = PurchaseSheetStartTest.openSheet(AppStart.signedIn());
        BackendStandIn.store().failNextThreeDs(1030);
        TextView title = sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_action_title);
        sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        AddCardStartTest.confirmOnBanksPage(sheet.requireActivity());
        // Back on the sheet: the code validates a 3-D Secure session after a basket payment only, so the offer stays unbought.
        assertTrue(sheet.isAdded());
        assertNotEquals(sheet.getString(R.string.offer_bottom_sheet_purchased_title), title.getText().toString());
    }
}
