/*
 * Feeds the home pager one StampCardFragment per stamp card, taken from a list that starts empty
 * and can be replaced.
 */
package com.norrarex.norrarex.homebackground;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.stampcard.StampCardFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomeBackgroundPagerAdapter extends FragmentStatePagerAdapter {

    private List<StampCard> stampCards = CollectionsKt.emptyList();

    @Override
    public int getCount() {
        return this.stampCards.size();
    }

    public HomeBackgroundPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fragmentManager, 1);
    }

    public final void setStampCards(List<StampCard> list) {
        this.stampCards = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return StampCardFragment.companion.newInstance(this.stampCards.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a
        // new list replaces all the cards even when the count is unchanged.
        return POSITION_NONE;
    }
}
