/*
 * Signs in, reads the retailer the dashboard was opened for from its retailer_extra argument, and
 * opens the header's switcher sheet. It picks the first row for a different retailer, clicks it,
 * and waits until the home fragment's argument names that retailer and its list has cells. It then
 * reopens the switcher, checks that a given store is not listed, and uses the footer row to reach
 * the places tab. There it hearts that store, returns to the home tab, and waits until the
 * switcher lists the store.
 */
package com.norrarex.norrarex.retailer;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.places.PlacesFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard header's retailer switcher, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RetailerSwitcherStartTest {

    /** Opens the dashboard header's switcher and returns its rows once the favourites are in. */
    private static RecyclerView openSwitcher(FragmentActivity main) {
        // Clicking the header's switcher view shows the bottom sheet, and idling lets its fragment
        // commit so it can be found by tag.
        main.findViewById(R.id.retailer_switcher_animation_layout).performClick();
        AppStart.idle();
        RetailerSwitcherBottomSheet switcher = (RetailerSwitcherBottomSheet) main.getSupportFragmentManager()
                .findFragmentByTag("RetailerSwitcherBottomSheet");
        RecyclerView rows = switcher.requireView().findViewById(R.id.bottom_sheet_retailer_switcher_recyclerview);
        // A count above two is taken to mean the favourite retailers have arrived, not just the
        // sheet's fixed rows.
        AppStart.await("the favourite retailers", () -> rows.getAdapter().getItemCount() > 2);
        return rows;
    }

    /**
     * Only RetailerSwitcherItem rows carry a retailer; the footer and any other item kinds are
     * skipped.
     */
    private static boolean lists(RecyclerView rows, String retailer) {
        for (Object item : ((RetailerMenuAdapter) rows.getAdapter()).getItems()) {
            if (item instanceof RetailerSwitcherItem
                    && retailer.equals(((RetailerSwitcherItem) item).getSwitcherElement().getRetailer().getName())) return true;
        }
        return false;
    }

    @Test
    public void choosingAnotherRetailerInTheSwitcherReloadsTheDashboardAndAStoreAddedFromItIsListed() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        AppStart.await("the dashboard", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment);
        RetailerSpace first = AppStart.openTab(main, 0).requireArguments().getParcelable("retailer_extra");
        RecyclerView rows = openSwitcher(main);
        RetailerMenuAdapter adapter = (RetailerMenuAdapter) rows.getAdapter();
        // Walks from the top, skipping rows for the current retailer. Each row it passes must be a
        // RetailerSwitcherItem, or the cast throws.
        int other = 0;
        while (((RetailerSwitcherItem) adapter.getItems().get(other)).getSwitcherElement().getRetailer().getRetailerId() == first.getRetailerId()) other++;
        RetailerSpace chosen = ((RetailerSwitcherItem) adapter.getItems().get(other)).getSwitcherElement().getRetailer();
        // The row must be on screen and laid out before its view holder exists to be clicked.
        rows.scrollToPosition(other);
        AppStart.idle();
        rows.findViewHolderForAdapterPosition(other).itemView.performClick();
        // The home fragment is replaced for the new retailer, so the wait compares the retailer id
        // in its arguments, not the fragment instance.
        AppStart.await("the other retailer's dashboard", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment
                && ((RetailerSpace) AppStart.openTab(main, 0).requireArguments().getParcelable("retailer_extra")).getRetailerId() == chosen.getRetailerId());
        AppStart.await("its cells", () -> ((RecyclerView) AppStart.openTab(main, 0).requireView()
                .findViewById(R.id.retailer_elements)).getAdapter().getItemCount() > 0);

        // The switcher's last row, "add a store", opens the places tab; a store's heart adds it.
        RecyclerView again = openSwitcher(main);
        // The store is not a favourite yet, so the switcher must not list it.
        assertFalse(lists(again, "Page & Pot Books"));
        // The footer is the last adapter item.
        int last = again.getAdapter().getItemCount() - 1;
        again.scrollToPosition(last);
        AppStart.idle();
        again.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.view_item_switcher_footer).performClick();
        AppStart.idle();
        // The places screen replaces the home fragment in the same retailer_content container.
        PlacesFragment places = (PlacesFragment) AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentById(R.id.retailer_content);
        RecyclerView stores = places.requireView().findViewById(R.id.places_recycler);
        AppStart.await("the stores", () -> stores.getAdapter().getItemCount() > 1);
        // Gives the list a fixed 1080 by 4000 size and lays it out, so its rows exist as children
        // that can be scanned by index.
        stores.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        stores.layout(0, 0, 1080, 4000);
        for (int i = 0; i < stores.getChildCount(); i++) {
            if ("Page & Pot Books".contentEquals(((TextView) stores.getChildAt(i).findViewById(R.id.list_item_body)).getText())) {
                // performClick returns true only when a click listener handled the tap, so this
                // also checks that the heart was wired.
                assertTrue(stores.getChildAt(i).findViewById(R.id.list_item_right_image).performClick());
            }
        }
        // Returning to the home tab rebuilds the dashboard, and the new switcher should read the
        // updated favourites.
        AppStart.openTab(main, 0);
        AppStart.await("the dashboard", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment);
        RecyclerView favourites = openSwitcher(main);
        AppStart.await("the added store in the switcher", () -> lists(favourites, "Page & Pot Books"));
    }
}
