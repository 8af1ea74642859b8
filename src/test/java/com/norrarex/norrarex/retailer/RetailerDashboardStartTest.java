package com.norrarex.norrarex.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.ui.StampCardViewHolder;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.retailerVouchers.viewholders.VoucherCarouselViewHolder;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's retailer dashboard, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RetailerDashboardStartTest {

    /** The home tab's dashboard once its cells are on screen. */
    private static RetailerContentFragment dashboard(FragmentActivity main) {
        AppStart.await("the dashboard's cells", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment
                && cell(main, VoucherCarouselViewHolder.class) != null);
        return (RetailerContentFragment) AppStart.openTab(main, 0);
    }

    /** The dashboard's cell of the given kind, scrolled into view; null while it isn't there. */
    @SuppressWarnings("unchecked")
    private static <T extends RecyclerView.ViewHolder> T cell(FragmentActivity main, Class<T> type) {
        RecyclerView cells = AppStart.openTab(main, 0).requireView().findViewById(R.id.retailer_elements);
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            cells.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(i);
            if (type.isInstance(holder)) return (T) holder;
        }
        return null;
    }

    @Test
    public void theChosenRetailersDashboardShowsItsCellsAndAVoucherOpensItsScreen() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        dashboard(main);
        RecyclerView vouchers = cell(main, VoucherCarouselViewHolder.class).itemView.findViewById(R.id.retailer_vouchers_rv);
        AppStart.await("the voucher carousel", () -> vouchers.getChildCount() > 0);
        // The voucher's info button opens its screen (a tap on the voucher itself shares it).
        vouchers.getChildAt(0).findViewById(R.id.iv_voucher_info).performClick();
        AppStart.idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailedVoucherAlligatorActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getParcelableExtra("retailer_voucher") instanceof Voucher);
    }

    @Test
    public void aStampCardOnTheDashboardOpensItsScreen() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        dashboard(main);
        AppStart.await("the stamp card cell", () -> cell(main, StampCardViewHolder.class) != null);
        RecyclerView cards = cell(main, StampCardViewHolder.class).itemView.findViewById(R.id.retailer_stampcard_rv);
        AppStart.await("the stamp cards", () -> cards.getChildCount() > 0);
        cards.getChildAt(0).findViewById(R.id.retailer_stampcard_view).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailedStampCardAlligatorActivity.class.getName(), opened.getComponent().getClassName());
        StampCard card = opened.getParcelableExtra("extra_stamp_card");
        assertEquals(11L, card.getRetailerId());
    }

    @Test
    public void choosingAnotherRetailerInTheSwitcherReloadsTheDashboard() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        RetailerSpace first = dashboard(main).requireArguments().getParcelable("retailer_extra");
        main.findViewById(R.id.retailer_switcher_animation_layout).performClick();
        AppStart.idle();
        RetailerSwitcherBottomSheet switcher = (RetailerSwitcherBottomSheet) main.getSupportFragmentManager()
                .findFragmentByTag("RetailerSwitcherBottomSheet");
        RecyclerView rows = switcher.requireView().findViewById(R.id.bottom_sheet_retailer_switcher_recyclerview);
        AppStart.await("the favourite retailers", () -> rows.getAdapter().getItemCount() > 2);
        RetailerMenuAdapter adapter = (RetailerMenuAdapter) rows.getAdapter();
        int other = 0;
        while (((RetailerSwitcherItem) adapter.getItems().get(other)).getSwitcherElement().getRetailer().getRetailerId() == first.getRetailerId()) other++;
        RetailerSpace chosen = ((RetailerSwitcherItem) adapter.getItems().get(other)).getSwitcherElement().getRetailer();
        rows.scrollToPosition(other);
        AppStart.idle();
        rows.findViewHolderForAdapterPosition(other).itemView.performClick();
        AppStart.await("the other retailer's dashboard", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment
                && ((RetailerSpace) AppStart.openTab(main, 0).requireArguments().getParcelable("retailer_extra")).getRetailerId() == chosen.getRetailerId());
        AppStart.await("its cells", () -> ((RecyclerView) AppStart.openTab(main, 0).requireView()
                .findViewById(R.id.retailer_elements)).getAdapter().getItemCount() > 0);
    }
}
