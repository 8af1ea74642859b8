package com.norrarex.norrarex.bottomsheetoffers;

import static org.junit.Assert.assertEquals;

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
 * purchase sheet shows its error; a card that needs 3-D Secure buys the offer once confirmed on the bank's page.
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
    public void aPaymentNeeding3dsIsBoughtOnceConfirmedOnTheBanksPage() throws Exception {
        DialogFragment sheet = PurchaseSheetStartTest.openSheet(AppStart.signedIn());
        long bundles = boughtBundles();
        BackendStandIn.store().failNextThreeDs(1030);
        TextView title = sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_action_title);
        sheet.requireDialog().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        AddCardStartTest.confirmOnBanksPage(sheet.requireActivity());
        AppStart.await("the bought voucher", () -> sheet.getString(R.string.offer_bottom_sheet_purchased_title).equals(title.getText().toString()));
        // One payment's five vouchers, not two payments' ten.
        assertEquals(bundles + 5, boughtBundles());
    }

    /** The seed user's vouchers of the offer (Coffee bundle), as the stand-in holds them. */
    @SuppressWarnings("unchecked")
    private static long boughtBundles() throws Exception {
        Field vouchers = Store.class.getDeclaredField("vouchers");
        vouchers.setAccessible(true);
        return ((Map<Long, List<Map<String, Object>>>) vouchers.get(BackendStandIn.store())).get(Store.SEED_USER_ID).stream()
                .filter(v -> "Coffee bundle".equals(v.get("name"))).count();
    }
}
