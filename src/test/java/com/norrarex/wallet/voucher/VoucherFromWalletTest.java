/*
 * Opens the wallet tab from a signed-in start and selects its second tab, where the
 * VoucherListFragment holds one VoucherFragment page per voucher. The first page's title is
 * checked against the Voucher in its arguments. Its share gesture is then confirmed through the
 * share prompt, and the chooser's wrapped share text must name the voucher. Last, a tap on the
 * page opens the details screen with the same voucher.
 */
package com.norrarex.wallet.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norrarex.AppStart;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.R;
import com.norrarex.wallet.presenter.VoucherListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet's vouchers page from the app's start: a voucher shows its name, shares through the
 * backend's link after its share prompt, and a tap opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherFromWalletTest {

    @Test
    public void aVoucherFromTheWalletSharesAndOpensItsDetails() throws Exception {
        Fragment wallet = AppStart.openTab(AppStart.signedIn(), 2);
        ((TabLayout) wallet.requireView().findViewById(R.id.wallet_tabs)).getTabAt(1).select();
        AppStart.idle();
        // After tab 1 is selected and the main looper idles, the voucher list is the wallet's
        // second child fragment.
        VoucherListFragment list = (VoucherListFragment) wallet.getChildFragmentManager().getFragments().get(1);
        AppStart.await("the voucher pages", () -> !list.getChildFragmentManager().getFragments().isEmpty());
        VoucherFragment page = (VoucherFragment) list.getChildFragmentManager().getFragments().get(0);
        // The voucher comes from the page's own arguments, so the assertions follow whichever
        // voucher is first rather than a fixed one.
        Voucher voucher = page.requireArguments().getParcelable("Voucher");
        assertEquals(voucher.getName(), ((TextView) page.requireView().findViewById(R.id.voucher_title)).getText().toString());

        page.requireView().findViewById(R.id.voucher_gesture_share).performClick();
        // A voucher with redemptions to spare asks about sharing one of them; another asks once, on the first share.
        String tag = voucher.getMaxRedemptions() > 1 ? "MULTI_USE_VOUCHER" : "SHARE_VOUCHER_ONBOARDING";
        // The prompt is added to the list's child manager asynchronously, hence the wait before
        // the lookup.
        AppStart.await("the share prompt", () -> list.getChildFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment prompt = (DialogFragment) list.getChildFragmentManager().findFragmentByTag(tag);
        // Idles once more so the prompt's view exists before requireView.
        AppStart.idle();
        prompt.requireView().findViewById(R.id.button_dialog).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is a chooser; the real share intent is wrapped in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(voucher.getName()));

        // The tap goes to the page's root view.
        page.requireView().performClick();
        Activity details = AppStart.follow();
        // Compared by id, since the details screen receives a parcelled copy under
        // "retailer_voucher", not the same object.
        assertEquals(voucher.getId(), ((Voucher) details.getIntent().getParcelableExtra("retailer_voucher")).getId());
    }
}
