package com.norrarex.norrarex.retailerVouchers.viewholders;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.places.PlacesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: a store picked in the places tab that gave the user no vouchers opens its
 * dashboard with the empty-vouchers state in its voucher cell.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyVoucherViewHolderTest {

    @Test
    public void aStoreWithNoVouchersForTheUserShowsTheEmptyVouchersState() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        PlacesFragment places = (PlacesFragment) AppStart.openTab(main, 1);
        RecyclerView list = places.requireView().findViewById(R.id.places_recycler);
        // The stores the places tab lists arrive in more than one answer: wait for the one wanted.
        AppStart.await("Page & Pot Books in the stores", () -> storeRow(list, "Page & Pot Books") != null);
        View books = storeRow(list, "Page & Pot Books");
        assertTrue(books.findViewById(R.id.places_store_item).performClick());
        AppStart.idle();

        AppStart.await("the empty vouchers state", () -> emptyTitle(main) != null);
        assertTrue(emptyTitle(main).isShown());
    }

    /** The store's voucher cell's empty title, scrolled into view; null while it isn't there. */
    private static TextView emptyTitle(FragmentActivity main) {
        Fragment store = main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack");
        RecyclerView cells = store == null || store.getView() == null ? null : store.requireView().findViewById(R.id.retailer_elements);
        for (int i = 0; cells != null && cells.getAdapter() != null && i < cells.getAdapter().getItemCount(); i++) {
            cells.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(i);
            TextView title = holder == null ? null : holder.itemView.findViewById(R.id.voucher_empty_title);
            if (title != null && "No vouchers yet".contentEquals(title.getText())) return title;
        }
        return null;
    }

    /** The places list's row of the named store, once laid out; null while it isn't there. */
    private static View storeRow(RecyclerView list, String store) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.list_item_body);
            if (name != null && store.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
