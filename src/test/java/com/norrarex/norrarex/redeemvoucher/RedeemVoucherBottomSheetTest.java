/*
 * Follows a timer voucher from a signed-in start. The test picks retailer 12 in the store
 * switcher, opens its first dashboard voucher, and presses redeem. It then checks the bottom
 * sheet's timer text and completes the slider. The code screen's intent is taken from the detail
 * activity's started results and built by hand, and the test checks the name, the redeeming date
 * and a countdown near five minutes. voucherInfo returns null until retailer 12's dashboard shows
 * a voucher, so the test can poll it.
 */
package com.norrarex.norrarex.redeemvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.RetailerContentFragment;
import com.norrarex.norrarex.retailer.RetailerMenuAdapter;
import com.norrarex.norrarex.retailer.RetailerSwitcherBottomSheet;
import com.norrarex.norrarex.retailer.RetailerSwitcherItem;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: the timer voucher of the user's second store (chosen in the switcher)
 * opens its detail; redeeming it explains the timer, and sliding starts the redemption: the
 * backend stand-in starts the timer and the code screen counts down the minutes and seconds left.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemVoucherBottomSheetTest {

    @Test
    public void redeemingATimerVoucherStartsItsTimerAndShowsItsCode() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // Waits until the home tab's fragment is a retailer dashboard, which the switcher needs.
        AppStart.await("the dashboard", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment);
        main.findViewById(R.id.retailer_switcher_animation_layout).performClick();
        AppStart.idle();
        RetailerSwitcherBottomSheet switcher = (RetailerSwitcherBottomSheet) main.getSupportFragmentManager()
                .findFragmentByTag("RetailerSwitcherBottomSheet");
        RecyclerView rows = switcher.requireView().findViewById(R.id.bottom_sheet_retailer_switcher_recyclerview);
        // The list holds items other than stores, so more than two items are awaited before
        // searching it.
        AppStart.await("the favourite stores", () -> rows.getAdapter().getItemCount() > 2);
        RetailerMenuAdapter adapter = (RetailerMenuAdapter) rows.getAdapter();
        int bowl = 0;
        // Finds the adapter position of retailer 12, skipping items that are not
        // RetailerSwitcherItem. If no such store exists, get() throws IndexOutOfBoundsException.
        while (!(adapter.getItems().get(bowl) instanceof RetailerSwitcherItem)
                || ((RetailerSwitcherItem) adapter.getItems().get(bowl)).getSwitcherElement().getRetailer().getRetailerId() != 12) bowl++;
        // Scrolling and idling bind the row first. Without them findViewHolderForAdapterPosition
        // can return null.
        rows.scrollToPosition(bowl);
        AppStart.idle();
        rows.findViewHolderForAdapterPosition(bowl).itemView.performClick();

        AppStart.await("Green Bowl's voucher", () -> voucherInfo(main) != null);
        assertTrue(voucherInfo(main).performClick());
        DetailedVoucherAlligatorActivity detail = AppStart.follow();
        assertEquals("£2 off any bowl", ((TextView) detail.findViewById(R.id.voucher_detail_screen_title)).getText().toString());
        assertTrue(detail.findViewById(R.id.voucher_detail_screen_redeem_button).findViewById(R.id.button_full_width_layout).performClick());
        AppStart.idle();

        RedeemVoucherBottomSheet sheet = (RedeemVoucherBottomSheet) detail.getSupportFragmentManager().findFragmentByTag("RedeemVoucherBottomSheet");
        assertEquals("Once you start, you have 05:00 minutes to show this voucher.",
                ((TextView) sheet.requireView().findViewById(R.id.redeem_voucher_bottom_sheet_subtitle)).getText().toString());
        while (shadowOf(detail).getNextStartedActivityForResult() != null) ; // the screens opened so far
        SeekBar slider = sheet.requireView().findViewById(R.id.slider_button_image);
        // Progress 100 followed by an ACTION_UP stands for a finished slide, since the redemption
        // is checked only after the release.
        slider.setProgress(100);
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        AppStart.await("the code screen", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(QRCodeRedemptionActivity.class.getName(), next.getComponent().getClassName());
        // Started activities are only queued, so the code screen is built from its intent here.
        QRCodeRedemptionActivity code = Robolectric.buildActivity(QRCodeRedemptionActivity.class, next).setup().get();
        AppStart.idle();
        assertEquals("£2 off any bowl", ((TextView) code.findViewById(R.id.qr_code_redemption_voucher_name)).getText().toString());
        assertTrue(code.findViewById(R.id.qr_code_redemption_voucher_redeeming_date_text).isShown());
        assertTrue(code.findViewById(R.id.qr_code_redemption_voucher_timer_text).isShown());
        String left = ((TextView) code.findViewById(R.id.qr_code_redemption_voucher_timer_text)).getText().toString();
        // Accepts 04:xx or 05:xx with seconds 00 to 59, for example "04:58 left", allowing for the
        // time that passes once the timer starts.
        assertTrue(left, left.matches("0[45]:[0-5]\\d left"));
    }

    /** The info button of the dashboard's first voucher, scrolled into view; null while it isn't there. */
    private static View voucherInfo(FragmentActivity main) {
        // Returns null unless the home tab is a dashboard with a view whose retailer_extra
        // argument is retailer 12, so views of the previous store are never used.
        Fragment home = AppStart.openTab(main, 0);
        if (!(home instanceof RetailerContentFragment) || home.getView() == null
                || ((RetailerSpace) home.requireArguments().getParcelable("retailer_extra")).getRetailerId() != 12) return null;
        RecyclerView cells = home.requireView().findViewById(R.id.retailer_elements);
        // Scrolls each cell into view and idles so it is bound. The first cell holding a nested
        // voucher list with at least one child gives the answer.
        for (int i = 0; cells.getAdapter() != null && i < cells.getAdapter().getItemCount(); i++) {
            cells.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(i);
            RecyclerView vouchers = holder == null ? null : holder.itemView.findViewById(R.id.retailer_vouchers_rv);
            if (vouchers != null && vouchers.getChildCount() > 0) return vouchers.getChildAt(0).findViewById(R.id.iv_voucher_info);
        }
        return null;
    }
}
