package com.norrarex.activityfeed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrarex.AppStart;
import com.norrarex.activityfeed.R;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My Activity tab from the app's start: its three tabs fed from the backend stand-in, the purchase row's amount and the month's spend. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedFragmentTest {

    @Test
    public void showsTheFeedItsTabsAndTheMonthsSpend() throws Exception {
        // The feature flag is set before the app starts, so the fragment shows the monthly spend
        // label when it is created.
        Taplytics.setFeatureFlag("showMonthlySpentLabelYoyo", true);
        FragmentActivity main = AppStart.signedIn();
        // Tab 3 of the bottom bar is the activity tab.
        ActivityFeedFragment feed = (ActivityFeedFragment) AppStart.openTab(main, 3);
        View root = feed.requireView();
        TextView spent = root.findViewById(R.id.my_activity_spent_label);
        // The label is filled once the spend loads, and it should end in 6.40.
        AppStart.await("the month's spend", () -> spent.getText().toString().endsWith("6.40"));

        TabLayout tabs = root.findViewById(R.id.myactivity_tab_layout);
        assertEquals(3, tabs.getTabCount());
        RecyclerView content = root.findViewById(R.id.activity_content_fragment_recyclerview);
        AppStart.await("the feed", () -> content.getAdapter().getItemCount() > 0);
        // The purchase's row shows its own amount, as its receipt and the month's spend do.
        AppStart.await("the purchase row", () -> AppStart.find(content, R.id.tv_transaction_price) != null);
        // Checks the first shown purchase amount, including the currency sign.
        assertEquals("£6.40", ((TextView) AppStart.find(content, R.id.tv_transaction_price)).getText().toString());

        // Selecting a tab and running the main queue lets it swap in its own list before the test
        // looks it up by id.
        tabs.getTabAt(1).select();
        AppStart.idle();
        RecyclerView transactions = root.findViewById(R.id.activity_transactions_fragment_recyclerview);
        AppStart.await("the transactions", () -> transactions.getAdapter().getItemCount() > 0);
        tabs.getTabAt(2).select();
        AppStart.idle();
        RecyclerView messages = root.findViewById(R.id.fragment_messages_recyclerview);
        AppStart.await("the messages", () -> messages.getAdapter().getItemCount() > 0);
        // The first tab's list should hold more items than the transactions tab alone.
        assertTrue(transactions.getAdapter().getItemCount() < content.getAdapter().getItemCount());
    }
}
