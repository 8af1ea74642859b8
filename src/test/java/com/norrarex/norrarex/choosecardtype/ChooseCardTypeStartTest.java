package com.norrarex.norrarex.choosecardtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norrarex.AppStart;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.norrarex.R;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Card linking from the app's start: the wallet sheet's add card opens the card-type chooser; payment card opens the link form, loyalty card the gift-card link. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCardTypeStartTest {

    @Test
    public void theChooserLeadsToThePaymentCardFormAndTheLoyaltyCardLink() throws Exception {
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
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoyaltySummaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("loyalty_extra_gift_card", next.getStringExtra("loyalty_summary_extra"));
    }
}
