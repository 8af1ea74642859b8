/*
 * Turns on a setting before the app starts, then drives the signed-in app through the places tab:
 * it waits for a named store's row and clicks it. It then waits for the store dashboard's cell
 * holding the intro pager, jumps that pager to index 3 and clicks its button. Finally it follows
 * to the empty-vouchers activity and taps the toolbar's back arrow. intro finds the store
 * dashboard by its fragment tag and scans its cells. storeRow lays the places list out on every
 * call before matching row names.
 */
package com.norrarex.norrarex.retailerVouchers.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.places.PlacesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start with the compact voucher cells (getBannerVoucherConfig): a store that gave the
 * user no vouchers shows the vouchers intro; its last page's button opens the empty-vouchers screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyVoucherActivityTest {

    @Test
    public void theVouchersIntrosButtonOpensTheEmptyVouchersScreen() throws Exception {
        // The setting is written before signedIn is called, so the dashboard built afterwards sees
        // it.
        AppStart.setting("getBannerVoucherConfig", "true");
        FragmentActivity main = AppStart.signedIn();
        // Tab 1 is cast to PlacesFragment; any other fragment there fails with ClassCastException.
        PlacesFragment places = (PlacesFragment) AppStart.openTab(main, 1);
        RecyclerView list = places.requireView().findViewById(R.id.places_recycler);
        AppStart.await("Page & Pot Books in the stores", () -> storeRow(list, "Page & Pot Books") != null);
        // The click goes to the row's places_store_item view, not to the row itself.
        assertTrue(storeRow(list, "Page & Pot Books").findViewById(R.id.places_store_item).performClick());
        AppStart.idle();

        AppStart.await("the vouchers intro", () -> intro(main) != null);
        ViewPager pages = intro(main).findViewById(R.id.view_item_voucher_empty_view_pager);
        // smoothScroll false jumps straight to index 3, the fourth page, with no animation, so the
        // button's visibility can be read at once.
        pages.setCurrentItem(3, false);
        View button = intro(main).findViewById(R.id.view_item_voucher_empty_button);
        // The && stops before the click if the button is hidden, and performClick is true only
        // when a listener ran.
        assertTrue(button.getVisibility() == View.VISIBLE && button.performClick());
        // The wait uses peek, so the started intent stays queued.
        AppStart.await("the empty-vouchers screen asked for", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        EmptyVoucherActivity empty = AppStart.follow();
        Toolbar toolbar = empty.findViewById(R.id.activity_empty_voucher_toolbar);
        assertTrue(toolbar.isShown());
        // Every ImageButton child of the toolbar is clicked; the navigation arrow is expected
        // among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue("the back arrow closes it", empty.isFinishing());
    }

    /** The store's voucher cell showing the intro pager, scrolled into view; null while it isn't there. */
    private static View intro(FragmentActivity main) {
        // Before the store click adds the dashboard under this tag, store is null and the helper
        // returns null.
        Fragment store = main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack");
        RecyclerView cells = store == null || store.getView() == null ? null : store.requireView().findViewById(R.id.retailer_elements);
        for (int i = 0; cells != null && cells.getAdapter() != null && i < cells.getAdapter().getItemCount(); i++) {
            cells.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(i);
            View pager = holder == null ? null : holder.itemView.findViewById(R.id.view_item_voucher_empty_view_pager);
            // A cell counts only once its pager has an adapter; the whole cell view is returned so
            // the caller can reach both the pager and the button.
            if (pager != null && ((ViewPager) pager).getAdapter() != null) return holder.itemView;
        }
        return null;
    }

    /** The places list's row of the named store, once laid out; null while it isn't there. */
    private static View storeRow(RecyclerView list, String store) {
        // Each call measures and lays the list out at exactly 1080 by 4000 pixels, so stores that
        // arrived since the last poll become child rows; only rows that fit in that height are
        // checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.list_item_body);
            // Rows without a list_item_body view are skipped, and contentEquals compares the
            // CharSequence text without needing a String.
            if (name != null && store.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
