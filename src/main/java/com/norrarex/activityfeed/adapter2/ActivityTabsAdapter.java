/*
 * Supplies three tab pages for a ViewPager: content, transactions and messages, each a new
 * fragment created on demand. Titles are read from string resources only in setupWithViewPager, so
 * before that call the page count is zero and no page is shown. Positions 0, 1 and 2 line up
 * between getPageTitle and getItem.
 */
package com.norrarex.activityfeed.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.ui.ActivityContentFragment;
import com.norrarex.activityfeed.ui.ActivityMessagesFragment;
import com.norrarex.activityfeed.ui.ActivityTransactionsFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ActivityTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Page titles in tab order; their count is also the page count.
     */
    private List<String> titles = CollectionsKt.emptyList();

    public ActivityTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Number of pages
    @Override
    public int getCount() {
        return this.titles.size();
    }

    // Title of the page at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return this.titles.get(0);
        }
        if (position != 1) {
            // Positions beyond the three known pages fall back to the base class title.
            return position != 2 ? super.getPageTitle(position) : this.titles.get(2);
        }
        return this.titles.get(1);
    }

    // Fragment shown for the page at the given position
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives content, 1 transactions, 2 messages; any other position also gets a
        // content fragment.
        return position != 0 ? position != 1 ? position != 2 ? new ActivityContentFragment() : new ActivityMessagesFragment() : new ActivityTransactionsFragment() : new ActivityContentFragment();
    }

    public void setupWithViewPager(ViewPager viewPager, TabLayout tabLayout) {
        String[] strArr = new String[3];
        String string = viewPager.getContext().getString(R.string.activity_content_fragment_title);
        strArr[0] = string;
        String string2 = viewPager.getContext().getString(R.string.activity_transactions_fragment_title);
        strArr[1] = string2;
        String string3 = viewPager.getContext().getString(R.string.activity_messages_fragment_title);
        strArr[2] = string3;
        // Titles are set before the adapter is attached so the pager sees three pages as soon as
        // it is attached.
        this.titles = CollectionsKt.listOf(strArr);
        // With three pages, a limit of two keeps every page's fragment alive while swiping between
        // them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(this);
        tabLayout.setupWithViewPager(viewPager);
    }
}
