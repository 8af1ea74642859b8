package com.norrarex.wallet.walletLoyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norrarex.AppStart;
import com.norrarex.backend.Store;
import com.norrarex.norrarex.R;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The loyalty section from the app's start: the wallet sheet's loyalty row shows the loyalty
 * wallet, whose logo opens the about-loyalty screen with the backend's loyalty reference for Google Pay.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyWalletTest {

    @Test
    public void theSheetsLoyaltyRowShowsTheLoyaltyWalletAndItsReference() throws Exception {
        Taplytics.setFeatureFlag("isLoyaltyExperimentEnabled", true);
        PackageInfo googlePay = new PackageInfo();
        googlePay.packageName = "com.google.android.apps.walletnfcrel";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(googlePay);

        Fragment wallet = AppStart.openTab(AppStart.signedIn(), 2);
        wallet.requireView().findViewById(R.id.wallet_yoyo_card_switcher).performClick();
        AppStart.idle();
        Fragment pay = wallet.getChildFragmentManager().getFragments().get(0);
        DialogFragment sheet = (DialogFragment) pay.getChildFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG");
        sheet.requireDialog().findViewById(R.id.wallet_bottom_sheet_loyalty_layout).performClick();
        AppStart.idle();

        Fragment loyalty = pay.getChildFragmentManager().findFragmentById(R.id.wallet_container_content);
        assertTrue(String.valueOf(loyalty), loyalty instanceof LoyaltyFragment);
        // The seed user has a payment card, so the scan text shows instead of the link-card prompt.
        assertEquals(View.VISIBLE, loyalty.requireView().findViewById(R.id.loyalty_scan_text).getVisibility());
        assertEquals(View.GONE, loyalty.requireView().findViewById(R.id.loyalty_link_card_button).getVisibility());

        loyalty.requireView().findViewById(R.id.loyalty_yoyo_iv).performClick();
        ActivityController<WalletAboutLoyaltyActivity> screen = Robolectric.buildActivity(WalletAboutLoyaltyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        WalletAboutLoyaltyActivity about = screen.get();
        View save = about.findViewById(R.id.about_loyalty_google_button);
        // The Google Pay controls stay hidden until the backend has answered with the reference.
        AppStart.await("the loyalty reference", () -> save.getVisibility() == View.VISIBLE);
        save.performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(link.getDataString(), link.getDataString().contains(String.format("%013d", Store.SEED_USER_ID)));

        // Back from Google Pay, the row offers to open the saved card.
        screen.pause().stop().restart().resume();
        assertEquals(about.getString(R.string.wallet_loyalty_open_google_pay), ((TextView) save.findViewById(R.id.pay_detail_text)).getText().toString());
    }
}
