/*
 * Signs in, waits for the home dashboard to show its offers cell, then taps into the voucher,
 * offer, season, stamp card, referral and ordering cells. After each tap it checks the screen that
 * opens, either through the intent that was started or through the activity or fragment that was
 * shown. cell() scans the home tab's list position by position, scrolling each row into view and
 * letting the main thread run so its view holder is bound. Other start tests in the package call
 * cell() as well.
 */
package com.norrarex.norrarex.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.ui.OffersViewHolder;
import com.norrarex.norrarex.retailer.ui.OrderingViewHolder;
import com.norrarex.norrarex.retailer.ui.ReferralsViewHolder;
import com.norrarex.norrarex.retailer.ui.RetailerSeasonViewHolder;
import com.norrarex.norrarex.retailer.ui.StampCardViewHolder;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.retailerVouchers.viewholders.VoucherCarouselViewHolder;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's retailer dashboard, from the app's start: its cells load and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class RetailerDashboardStartTest {

    /** The dashboard's cell of the given kind, scrolled into view; null while it isn't there. */
    @SuppressWarnings("unchecked")
    static <T extends RecyclerView.ViewHolder> T cell(FragmentActivity main, Class<T> type) {
        // Returns null until the home tab holds the dashboard fragment, so callers can poll this
        // from await before the dashboard exists.
        if (!(AppStart.openTab(main, 0) instanceof RetailerContentFragment)) return null;
        RecyclerView cells = AppStart.openTab(main, 0).requireView().findViewById(R.id.retailer_elements);
        // RecyclerView only binds holders for rows on screen, and findViewHolderForAdapterPosition
        // returns null otherwise; scrolling each row in and idling first lets every position be
        // checked.
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            cells.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(i);
            if (type.isInstance(holder)) return (T) holder;
        }
        // No holder of that type was found at any position, for example while a module's cell has
        // not loaded yet.
        return null;
    }

    /** The first row of the cell's inner list, once it has one. */
    private static android.view.View firstRow(RecyclerView.ViewHolder cell, int list) {
        // The inner list fills after the cell binds, so this waits for its first child instead of
        // reading it right away.
        RecyclerView rows = cell.itemView.findViewById(list);
        AppStart.await("the cell's rows", () -> rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    /**
     * Idles first so the click's pending work can start the activity, then consumes that start;
     * successive calls therefore see successive starts.
     */
    private static Intent opened() {
        AppStart.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theChosenRetailersDashboardShowsItsCellsAndEachOpensItsScreen() throws Exception {
        // Location permissions are granted before sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity main = AppStart.signedIn();
        // The offers cell is the signal used here that the dashboard's cells have loaded.
        AppStart.await("the dashboard's cells", () -> cell(main, OffersViewHolder.class) != null);

        // A voucher's info button opens its screen (a tap on the voucher itself shares it).
        firstRow(cell(main, VoucherCarouselViewHolder.class), R.id.retailer_vouchers_rv).findViewById(R.id.iv_voucher_info).performClick();
        Intent voucher = opened();
        assertEquals(DetailedVoucherAlligatorActivity.class.getName(), voucher.getComponent().getClassName());
        assertTrue(voucher.getParcelableExtra("retailer_voucher") instanceof Voucher);

        // The offer row itself takes the click; the extra's name must match the offer seeded by
        // the backend.
        firstRow(cell(main, OffersViewHolder.class), R.id.retailer_offers_rv).performClick();
        Intent offer = opened();
        assertEquals(DetailedOfferAlligatorActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("Coffee bundle", ((InAppPurchase) offer.getParcelableExtra("prebuy")).getName());

        // The season cell opens the challenges screen with the season in its extras.
        cell(main, RetailerSeasonViewHolder.class).itemView.findViewById(R.id.retailer_season_view).performClick();
        Intent season = opened();
        assertEquals(ChallengesActivity.class.getName(), season.getComponent().getClassName());
        assertEquals("Winter Season", ((Season) season.getParcelableExtra("season_extra")).getName());

        // The stamp card's screen shows the card (its description stands as the title, as on the cell).
        firstRow(cell(main, StampCardViewHolder.class), R.id.retailer_stampcard_rv).findViewById(R.id.retailer_stampcard_view).performClick();
        // Here the started activity is followed, not just its intent, so the title shown on the
        // screen can be checked.
        DetailedStampCardAlligatorActivity card = AppStart.follow();
        assertEquals("One stamp per purchase", ((TextView) card.findViewById(R.id.detail_screen_title)).getText().toString());

        // The referral cell's campaign opens its detail.
        firstRow(cell(main, ReferralsViewHolder.class), R.id.retailer_referral_rv).performClick();
        // Only the intent is checked here; the deep-link test covers the detail screen itself.
        Intent referral = opened();
        assertEquals(DetailedReferralCampaignAlligatorActivity.class.getName(), referral.getComponent().getClassName());
        assertEquals("Bring a friend", ((ReferredCampaign) referral.getParcelableExtra("referral_campaign_extra")).getTitle());

        // The ordering cell's option opens the store finder for its kind of order.
        ((ViewGroup) cell(main, OrderingViewHolder.class).itemView.findViewById(R.id.retailer_ordering_options_recyclerView))
                .getChildAt(0).performClick();
        // The ordering option shows a fragment instead of an activity, so there is no started
        // intent to read; idling lets the fragment transaction commit.
        AppStart.idle();
        FindStoreFragment stores = (FindStoreFragment) main.getSupportFragmentManager().findFragmentByTag("StoreFinder");
        // The first ordering option maps to the order-ahead menu type.
        assertEquals(MenuType.ORDER_AHEAD, stores.requireArguments().getSerializable("FindStoreFragment.EXTRA_MENU_TYPE"));
    }
}
