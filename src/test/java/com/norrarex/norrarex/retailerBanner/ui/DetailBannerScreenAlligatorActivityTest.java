/*
 * Drives the signed-in app from launch through a click on the home dashboard's first announcement
 * banner to the banner detail activity, then checks that screen's title and description. The
 * dashboard cells and banners fill in over time, so the test polls with AppStart.await. The banner
 * helper runs again on every poll, and each run reopens tab 0 and rescans the cells from the top.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the app's start: the home dashboard's announcement banner opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailBannerScreenAlligatorActivityTest {

    @Test
    public void aBannerOpensItsDetail() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // banner is evaluated on each poll and stays null until a banners list has at least one
        // laid-out child.
        AppStart.await("the banner", () -> banner(main) != null);
        // performClick returns true only when a click listener ran, so this also checks that the
        // banner is wired.
        assertTrue(banner(main).performClick());
        DetailBannerScreenAlligatorActivity detail = AppStart.follow();
        // The title is awaited rather than asserted at once; the description is read only after
        // the title matches "Winter menu".
        AppStart.await("the banner's details", () -> "Winter menu".contentEquals(((TextView) detail.findViewById(R.id.detail_screen_title)).getText()));
        assertEquals("Try the new winter drinks at any Harbour Coffee.", ((TextView) detail.findViewById(R.id.detail_screen_description)).getText().toString());
    }

    /** The first banner of the home dashboard's banner cell, scrolled into view; null while it isn't there. */
    private static View banner(FragmentActivity main) {
        Fragment home = AppStart.openTab(main, 0);
        // getView is checked first because requireView throws while the fragment has no view; a
        // null list skips the loop and returns null.
        RecyclerView cells = home.getView() == null ? null : home.requireView().findViewById(R.id.retailer_elements);
        for (int i = 0; cells != null && cells.getAdapter() != null && i < cells.getAdapter().getItemCount(); i++) {
            // Scrolling to position i and idling lets the RecyclerView bind that cell, so
            // findViewHolderForAdapterPosition can return a holder; unbound cells give null and
            // are passed over.
            cells.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(i);
            RecyclerView banners = holder == null ? null : holder.itemView.findViewById(R.id.retailer_discount_announcements_rv);
            // Only child 0 of the nested banners list is used, and only once the list has a child;
            // the click target is its retailer_banner_layout view.
            if (banners != null && banners.getChildCount() > 0) return banners.getChildAt(0).findViewById(R.id.retailer_banner_layout);
        }
        return null;
    }
}
