package com.norrarex.norrarex.choosecardtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norrarex.AppStart;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.norrarex.R;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Card linking from the app's start: the wallet sheet's add card opens the card-type chooser; payment card opens the link
 * form, loyalty card the gift-card form, which sends the card and its PIN to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCardTypeStartTest {

    @Test
    public void theChooserLeadsToThePaymentCardFormAndAGiftCardIsLinked() throws Exception {
        Taplytics.setFeatureFlag("isFeatureEnabled", true);
        Fragment wallet = AppStart.openTab(AppStart.signedIn(), 2);
        wallet.requireView().findViewById(R.id.wallet_yoyo_card_switcher).performClick();
        AppStart.idle();
        Fragment pay = wallet.getChildFragmentManager().getFragments().get(0);
        DialogFragment sheet = (DialogFragment) pay.getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG");
        sheet.requireDialog().findViewById(R.id.wallet_bottom_sheet_add_card_layout).performClick();
        Activity chooser = AppStart.follow();
        assertNotNull(chooser.findViewById(R.id.fragment_choose_card_bank_button));

        chooser.findViewById(R.id.fragment_choose_card_bank_button).performClick();
        Activity form = AppStart.follow();
        assertNotNull(form.findViewById(R.id.link_card_card_number));

        chooser.findViewById(R.id.fragment_choose_card_gift_button).performClick();
        AppStart.idle();
        LoyaltySummaryActivity gift = AppStart.follow();
        assertEquals("loyalty_extra_gift_card", gift.getIntent().getStringExtra("loyalty_summary_extra"));

        // The gift card goes to the backend: a wrong PIN is refused with its error, the right one shows the card's stats.
        ((EditText) gift.findViewById(R.id.add_loyalty_card_number)).setText("6338001234567890");
        ((EditText) gift.findViewById(R.id.add_loyalty_card_pin)).setText("13572468");
        gift.findViewById(R.id.add_loyalty_card_loyalty_button).performClick();
        AppStart.await("the backend's refusal", () -> gift.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Loyalty card not found", ((TextView) gift.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        ((EditText) gift.findViewById(R.id.add_loyalty_card_pin)).setText("24681357");
        gift.findViewById(R.id.add_loyalty_card_loyalty_button).performClick();
        AppStart.await("the card's stats", () -> gift.findViewById(R.id.loyalty_points_count) != null);
        AppStart.idle();
        assertEquals("40", ((TextView) gift.findViewById(R.id.loyalty_points_count)).getText().toString());
    }
}
