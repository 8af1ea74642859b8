package com.norrarex.norrarex.bottomsheetoffers;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.norrarex.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A refused offer payment from the app's start: the backend has no card left to charge, the purchase sheet shows its error. */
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
}
