/*
 * Pages through retailer loyalty stats, one LoyaltySummaryItemFragment per list entry, using
 * FragmentStatePagerAdapter to keep each fragment's state.
 */
package com.norrarex.loyaltystats;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryItemFragment;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyStatsPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<RetailerLoyaltyStats> retailerStats;

    public LoyaltyStatsPagerAdapter(FragmentManager fragmentManager, ArrayList<RetailerLoyaltyStats> retailerLoyaltyStats) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        // The list is held by reference, not copied, so later changes to the caller's list show up
        // on the next getCount or getItem call.
        retailerStats = retailerLoyaltyStats;
    }

    @Override
    public int getCount() {
        Integer size = null;
        if (retailerStats != null) {
            size = Integer.valueOf(retailerStats.size());
        }
        // A null list makes this throw instead of reporting zero pages; an empty list gives a
        // count of 0.
        Intrinsics.checkNotNull(size);
        return size;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets the stats entry at its position. The null branch is never reached, since
        // getCount throws on a null list before any page is requested.
        return LoyaltySummaryItemFragment.Companion.newInstance(retailerStats != null? retailerStats.get(position): null);
    }

    // Pages are always recreated on data change
    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        return POSITION_NONE;
    }

}
