/*
 * Seeds the backend store with won prizes or a shared voucher, launches the app, opens tab index 3
 * (the feed) and clicks rows found by scanning its RecyclerView. Both lookup helpers walk the
 * adapter position by position. They scroll each position into view and idle so its holder is
 * bound before it is checked, and they return null when nothing matches, which lets them serve as
 * wait conditions. The first test checks that a voucher prize starts no PrizeActivity while a
 * third-party prize does, then builds that PrizeActivity from the captured intent to read its
 * title. The second checks the shared voucher's id.
 */
package com.norrarex.activityfeed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.adapter.TriggeredActivityViewHolder;
import com.norrarex.activityfeed.adapter.UserPrizeViewHolder;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.activities.PrizeActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Won prizes in the My Activity tab, from the app's start: a third-party prize's row opens the
 * prize screen showing that prize; a voucher prize's row only records the tap (no screen). A
 * voucher a friend shared with the user opens that voucher's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnedPrizeStartTest {

    @Test
    public void aThirdPartyPrizeOpensThePrizeScreenAndAVoucherPrizeOpensNone() throws Exception {
        // Login and seeding both come before AppStart.launch, so the feed fetched after launch can
        // already hold both prizes.
        TestBackend.startStandInAndLogin();
        // The voucher prize carries a list of voucher maps, while the third-party prize below
        // carries one map with a name and an image. Rows are later matched by the prize titles
        // "Free bowl" and "Cinema night", not by these payloads.
        BackendStandIn.store().awardPrize("Free bowl", "vouchers", List.of(Map.of("voucherId", 9001)));
        BackendStandIn.store().awardPrize("Cinema night", "thirdPartyPrize", Map.of("name", "Two cinema tickets", "image", ""));
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        RecyclerView content = AppStart.openTab(main, 3).requireView().findViewById(R.id.activity_content_fragment_recyclerview);
        // Both rows must be present before either is clicked; each evaluation of the condition
        // rescans the whole list.
        AppStart.await("the prize rows", () -> prizeRow(content, "Free bowl") != null && prizeRow(content, "Cinema night") != null);

        prizeRow(content, "Free bowl").itemView.performClick();
        AppStart.idle();
        // A null result from AppStart.started for PrizeActivity is the whole check that a voucher
        // prize opens no screen.
        assertNull(AppStart.started(PrizeActivity.class));

        prizeRow(content, "Cinema night").itemView.performClick();
        AppStart.idle();
        Intent opened = AppStart.started(PrizeActivity.class);
        assertNotNull(opened);
        // The recorded intent is replayed into a fresh PrizeActivity, because under Robolectric
        // the click only records the start and does not run the activity.
        PrizeActivity prize = Robolectric.buildActivity(PrizeActivity.class, opened).setup().get();
        // The expected title comes from the third-party payload's "name", not from the prize title
        // "Cinema night".
        assertEquals("Two cinema tickets", ((TextView) prize.findViewById(com.norrarex.norrarex.R.id.activity_prize_title)).getText().toString());
    }

    @Test
    public void aReceivedSharedVoucherOpensThatVoucher() throws Exception {
        TestBackend.startStandInAndLogin();
        BackendStandIn.store().receiveSharedVoucher(9001, "Free flat white");
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        RecyclerView content = AppStart.openTab(main, 3).requireView().findViewById(R.id.activity_content_fragment_recyclerview);
        AppStart.await("the shared voucher row", () -> sharedRow(content) != null);

        sharedRow(content).itemView.performClick();
        AppStart.idle();
        Intent opened = AppStart.started(DetailedVoucherAlligatorActivity.class);
        assertNotNull(opened);
        // The id 9001 seeded as an int must arrive as a long extra; the default 0 would show that
        // the extra was missing.
        assertEquals(9001L, opened.getLongExtra("basket_voucher_id_extra", 0));
    }

    /** The feed's shared voucher row, scrolled into view; null while there is none. */
    private static TriggeredActivityViewHolder sharedRow(RecyclerView list) {
        // Scrolling to each position first matters: findViewHolderForAdapterPosition returns null
        // for positions not laid out, so a row below the visible area would otherwise be missed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof TriggeredActivityViewHolder) {
                return (TriggeredActivityViewHolder) holder;
            }
        }
        return null;
    }

    /** The feed's prize row with this prize name, scrolled into view; null while there is none. */
    private static UserPrizeViewHolder prizeRow(RecyclerView list, String prizeName) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The subtitle text picks between the two prize rows. Holders of other types are
            // skipped by the instanceof test before the cast.
            if (holder instanceof UserPrizeViewHolder
                    && prizeName.equals(((TextView) holder.itemView.findViewById(R.id.activity_userprize_subtitle)).getText().toString())) {
                return (UserPrizeViewHolder) holder;
            }
        }
        return null;
    }
}
