/*
 * Opens the wallet tab from a signed-in start in both tests. The first waits for the payment card
 * name and the voucher titles to appear, then opens the card sheet from the switcher and lists its
 * card names. The second opens the link-card screen from the sheet, submits a number the validator
 * must refuse, and checks the field's error text. texts and collect gather the text of every
 * TextView with a given id anywhere in a view tree, because vouchers and sheet rows repeat the
 * same id.
 */
package com.norrarex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet tab from the app's start: the payment card, the vouchers and the card sheet. */
@RunWith(RobolectricTestRunner.class)
public class WalletTabTest {

    @Test
    public void walletShowsTheCardTheVouchersAndTheCardSheet() throws Exception {
        // Tab index 2 is the wallet; openTab returns that tab's fragment.
        Fragment wallet = AppStart.openTab(AppStart.signedIn(), 2);
        View tab = wallet.requireView();
        // The card name and vouchers fill in asynchronously. The condition needs a non-empty
        // switcher text and at least one voucher title before the assertions run.
        AppStart.await("the payment card and vouchers", () -> {
            TextView card = tab.findViewById(R.id.layout_card_switcher_tv);
            return card != null && card.length() > 0 && !texts(tab, R.id.voucher_title).isEmpty();
        });
        assertEquals("Everyday", ((TextView) tab.findViewById(R.id.layout_card_switcher_tv)).getText().toString());
        List<String> vouchers = texts(tab, R.id.voucher_title);
        // contains, not equality, so other vouchers may be listed as well.
        assertTrue(vouchers.toString(), vouchers.contains("£2 off any bowl"));

        tab.findViewById(R.id.wallet_yoyo_card_switcher).performClick();
        AppStart.idle();
        // The pay screen is the wallet's first child fragment, and the sheet is added to its child
        // manager under this tag, not to the activity's.
        Fragment pay = wallet.getChildFragmentManager().getFragments().get(0);
        DialogFragment sheet = (DialogFragment) pay.getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG");
        // The sheet's rows live in the dialog's window, so its decor view is the root searched.
        View sheetView = sheet.requireDialog().getWindow().getDecorView();
        // The sheet must list exactly one card, named as on the switcher.
        assertEquals(List.of("Everyday"), texts(sheetView, R.id.wallet_card_name));
    }

    @Test
    public void addCardFromTheSheetRefusesANumberTheValidatorRejects() throws Exception {
        Fragment wallet = AppStart.openTab(AppStart.signedIn(), 2);
        AppStart.await("the payment card", () -> wallet.requireView().findViewById(R.id.wallet_yoyo_card_switcher) != null);
        wallet.requireView().findViewById(R.id.wallet_yoyo_card_switcher).performClick();
        AppStart.idle();
        Fragment pay = wallet.getChildFragmentManager().getFragments().get(0);
        DialogFragment sheet = (DialogFragment) pay.getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG");
        sheet.requireDialog().findViewById(R.id.wallet_bottom_sheet_add_card_layout).performClick();
        Activity linkCard = AppStart.follow();
        EditText number = linkCard.findViewById(R.id.link_card_card_number);
        // The CVV and expiry below are well formed, so only the number can cause the error checked
        // at the end.
        number.setText("4242 4242 4242 4241");
        ((EditText) linkCard.findViewById(R.id.link_card_cvv)).setText("123");
        ((EditText) linkCard.findViewById(R.id.link_card_expire_date)).setText("12/30");
        linkCard.findViewById(R.id.link_card_add_button).performClick();
        AppStart.idle();
        // String.valueOf turns a missing error into the text "null", so the test fails with a
        // readable message instead of a NullPointerException.
        assertEquals(linkCard.getString(R.string.link_card_number_error), String.valueOf(number.getError()));
    }

    /**
     * Returns the texts in depth-first tree order, or an empty list when nothing matches.
     */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // A view with the id that is not a TextView is skipped. Each ViewGroup is searched through
        // all its children, recursively.
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

}
