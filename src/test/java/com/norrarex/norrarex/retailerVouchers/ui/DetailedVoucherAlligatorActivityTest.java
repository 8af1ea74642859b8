/*
 * Walks from the signed-in app through the home tab's voucher cell to the voucher detail activity
 * and on to sharing. Tab 1 is opened before tab 0. The test then polls the home cells until a
 * voucher info icon is laid out and clicks it. It checks the detail's title, description and
 * expiry prefix, then clicks share and confirms the notice dialog. Finally it waits for a chooser
 * intent whose wrapped share intent carries the link.
 */
package com.norrarex.norrarex.retailerVouchers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start: the home tab shows the first store's vouchers (once the places tab has
 * listed the stores); a voucher's info icon opens its detail with terms and validity, and sharing
 * it asks the backend for a link and hands it to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailedVoucherAlligatorActivityTest {

    @Test
    public void aVouchersDetailShowsItsTermsAndValidityAndSharesIt() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        AppStart.openTab(main, 1);
        AppStart.openTab(main, 0);
        View root = main.getWindow().getDecorView();
        AppStart.await("the home tab's voucher", () -> {
            // The list is looked up again on each poll from the decor view, so a list created
            // after the tab switch is still found.
            androidx.recyclerview.widget.RecyclerView cells = (androidx.recyclerview.widget.RecyclerView) AppStart.find(root, R.id.retailer_elements);
            for (int i = 0; cells != null && cells.getAdapter() != null && i < cells.getAdapter().getItemCount(); i++) {
                cells.scrollToPosition(i);
                AppStart.idle();
                // The decor view is measured and laid out by hand at exactly 1080 by 6000 pixels
                // so that the scrolled cell's views are laid out before find looks for the info
                // icon.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 6000);
                // The lambda returns true on the first cell that shows an info icon; if none does,
                // false makes await poll again.
                if (AppStart.find(root, R.id.iv_voucher_info) != null) return true;
            }
            return false;
        });
        // performClick returns true only when a listener ran, so the icon must have one.
        assertTrue(AppStart.find(root, R.id.iv_voucher_info).performClick());

        DetailedVoucherAlligatorActivity detail = AppStart.follow();
        // view is generic, so the TextView type here picks the cast for each call.
        assertEquals("Free flat white", this.<TextView>view(detail, R.id.voucher_detail_screen_title).getText().toString());
        assertEquals("One per visit.", this.<TextView>view(detail, R.id.voucher_detail_screen_description).getText().toString());
        // Only the "Expires" prefix is compared; the text after it is not checked.
        assertTrue(this.<TextView>view(detail, R.id.voucher_detail_screen_expiry).getText().toString().startsWith("Expires"));

        // Sharing first explains it (a one-use voucher: the multi-use notice); its button opens the share sheet.
        assertTrue(view(detail, R.id.voucher_detail_screen_share_layout).performClick());
        // The notice is a fragment found by its tag; await polls until the fragment manager has
        // added it.
        AppStart.await("the share notice", () -> detail.getSupportFragmentManager().findFragmentByTag("MULTI_USE_VOUCHER") != null);
        // Idling once more runs pending fragment work before requireView is called, which throws
        // if the fragment has no view.
        AppStart.idle();
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("MULTI_USE_VOUCHER").requireView()
                .findViewById(R.id.button_dialog).performClick());
        AppStart.await("the share sheet", () -> {
            // peekNextStartedActivity reads the next started intent without removing it, so
            // polling leaves it in place for getNextStartedActivity later.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
        // The chooser wraps the real share intent in EXTRA_INTENT; getNextStartedActivity also
        // takes the chooser off the started-activity queue.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is also the failure message, so a wrong link shows in the report; the
        // text only has to contain the /v/V path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("/v/V"));
    }

    /**
     * The cast is unchecked under erasure: a wrong view type fails with ClassCastException where
     * the caller uses the result, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(FragmentActivity screen, int id) {
        return (T) screen.findViewById(id);
    }
}
