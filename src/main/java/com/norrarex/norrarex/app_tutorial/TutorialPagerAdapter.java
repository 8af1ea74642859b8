/*
 * Supplies TutorialScreen fragments to a ViewPager: each position returns the fragment held by the
 * screen at that index, and the page count is the list size. Companion builds the fixed screen
 * lists that AppTutorialFragment picks between by tutorial type, and setScreens swaps a list in
 * and notifies the pager.
 */
package com.norrarex.norrarex.app_tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialPagerAdapter extends FragmentPagerAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Empty until setScreens is called, so getCount is 0 before then.
     */
    private List<TutorialScreen> screens = CollectionsKt.emptyList();

    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the screen's existing fragment instance rather than creating one. The list must
        // hold at least position + 1 entries.
        return ((TutorialScreen) screens.get(position)).getFragment();
    }

    @Override
    public int getCount() {
        return screens.size();
    }

    /**
     * The given list is stored as is, not copied, and notifyDataSetChanged() is called after the swap.
     */
    public final void setScreens(List<TutorialScreen> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        screens = value;
        notifyDataSetChanged();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call creates new fragment instances. In each list built here only the last entry is
         * single-action, which is where AppTutorialFragment replaces Next and Skip with Finish.
         * This list has four screens, and the organic and alternate lists have three each.
         */
        public final List<TutorialScreen> fullScreens() {
            return CollectionsKt.listOf(new TutorialScreen[]{new TutorialScreen(false, TutorialFragment.FACTORY.createPageEight()), new TutorialScreen(false, TutorialFragment.FACTORY.createPageTwelve()), new TutorialScreen(false, TutorialFragment.FACTORY.createPageThree()), new TutorialScreen(true, TutorialFragment.FACTORY.createPageOne())});
        }

        public final List<TutorialScreen> organicScreens() {
            return CollectionsKt.listOf(new TutorialScreen[]{new TutorialScreen(false, TutorialFragment.FACTORY.createPageFive()), new TutorialScreen(false, TutorialFragment.FACTORY.createPageThirteen()), new TutorialScreen(true, TutorialFragment.FACTORY.createPageTwo())});
        }

        public final List<TutorialScreen> alternateScreens() {
            return CollectionsKt.listOf(new TutorialScreen[]{new TutorialScreen(false, TutorialFragment.FACTORY.createPageEleven()), new TutorialScreen(false, TutorialFragment.FACTORY.createPageFourteen()), new TutorialScreen(true, TutorialFragment.FACTORY.createPageTen())});
        }

        /**
         * Four screens: the first shows retailerName and the last receives the listener.
         */
        public final List<TutorialScreen> retailerScreens(String retailerName, TutorialListener tutorialListener) {
            Intrinsics.checkNotNullParameter(retailerName, "retailerName");
            Intrinsics.checkNotNullParameter(tutorialListener, "tutorialListener");
            return CollectionsKt.listOf(new TutorialScreen[]{new TutorialScreen(false, TutorialFragment.FACTORY.createForRetailer(retailerName)), new TutorialScreen(false, TutorialFragment.FACTORY.createPageSix()), new TutorialScreen(false, TutorialFragment.FACTORY.createPageFour()), new TutorialScreen(true, TutorialFragment.FACTORY.createWithListener(tutorialListener))});
        }
    }
}
