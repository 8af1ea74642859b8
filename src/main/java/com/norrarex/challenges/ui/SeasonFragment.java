/*
 * Shows one season: a header card with the season's point total and, when the season has an expiry
 * date, a renewal countdown, above tabs and a pager built by SeasonPagerAdapter. The Season and an
 * optional ChallengeGroup come from the arguments written by Factory.newInstance. A group makes
 * the pager open on its second page and is handed to that page. Views are found through an id
 * cache that fills lazily and is emptied in onDestroyView, and an app bar listener collapses or
 * expands the header at either end of the scroll.
 */
package com.norrarex.challenges.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrarex.challenges.R;
import com.norrarex.challenges.season.ChallengeBaseView;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.components.HeaderCard;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.AppBarStateListener;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.Date;
import java.util.HashMap;

public final class SeasonFragment extends BaseLifecycleFragment implements ChallengeBaseView {
    public static final Factory Companion = new Factory();
    private HashMap viewCache;
    private SeasonPagerAdapter pagerAdapter;

    /**
     * Returns null both when no arguments were set and when the bundle has no ChallengeGroup,
     * which is the case whenever newInstance got a null group.
     */
    private final ChallengeGroup getChallengeGroup() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return (ChallengeGroup) arguments.getParcelable("ChallengeGroup");
        }
        return null;
    }

    /**
     * Unlike getChallengeGroup, this reads the arguments without a null check, so it relies on the
     * fragment having been made through Factory.newInstance.
     */
    private final Season getSeason() {
        Bundle arguments = getArguments();
        return (Season) arguments.getParcelable("Season");
    }

    /**
     * Sets the description to the fixed renewal text and the subtitle to the time left from now
     * until renewDate, as formatted by getRemainingTimeText.
     */
    private final void showRenewalDate(Date renewDate) {
        HeaderCard header = (HeaderCard) _$_findCachedViewById(R.id.fragment_season_header);
        String string = getString(R.string.challenges_header_renewal_text);
        header.setDescription(string);
        ((HeaderCard) _$_findCachedViewById(R.id.fragment_season_header)).setSubtitle(DateUtilsKt.getRemainingTimeText(new Date(), requireContextOrApp(), renewDate, false));
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * On a miss it searches the current root view and stores the result, so later calls for the
     * same id skip findViewById. A lookup that found nothing stores null and is retried next time,
     * and the method returns null while the fragment has no view.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View findViewById = root.findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_season, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps later lookups from returning views
        // of the old hierarchy once a new one is created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Season season = getSeason();
        // With no season nothing is set up: the header keeps its layout defaults and the pager
        // gets no adapter.
        if (season != null) {
            HeaderCard header = (HeaderCard) _$_findCachedViewById(R.id.fragment_season_header);
            String string = getString(R.string.challenges_header_points_total, new Object[]{Integer.valueOf(season.getTotalPoints())});
            header.setTitle(string);
            ((HeaderCard) _$_findCachedViewById(R.id.fragment_season_header)).setImageResource(R.drawable.ic_header_challenge);
            if (season.getExpiresAt() != null) {
                ((HeaderCard) _$_findCachedViewById(R.id.fragment_season_header)).showSubtitle();
                ((HeaderCard) _$_findCachedViewById(R.id.fragment_season_header)).showDescription();
                Date expiresAt = season.getExpiresAt();
                showRenewalDate(expiresAt);
            } else {
                ((HeaderCard) _$_findCachedViewById(R.id.fragment_season_header)).hideSubtitle();
                ((HeaderCard) _$_findCachedViewById(R.id.fragment_season_header)).hideDescription();
            }
            ViewGroup fragment_season_header = (HeaderCard) _$_findCachedViewById(R.id.fragment_season_header);
            // getLayoutTransition returns null for a ViewGroup that has none, so the header layout
            // must define a layout transition for this call to work.
            fragment_season_header.getLayoutTransition().enableTransitionType(4);
            FragmentManager childFragmentManager = getChildFragmentManager();
            SeasonPagerAdapter seasonPagerAdapter = new SeasonPagerAdapter(childFragmentManager, season);
            this.pagerAdapter = seasonPagerAdapter;
            ViewPager fragment_season_viewpager = (ViewPager) _$_findCachedViewById(R.id.fragment_season_viewpager);
            // setupTabs gets the pager before the pager is given the adapter, and the TabLayout is
            // linked only after setAdapter so it can take its tabs from that adapter.
            seasonPagerAdapter.setupTabs(fragment_season_viewpager);
            ViewPager fragment_season_viewpager2 = (ViewPager) _$_findCachedViewById(R.id.fragment_season_viewpager);
            fragment_season_viewpager2.setAdapter(this.pagerAdapter);
            ((TabLayout) _$_findCachedViewById(R.id.fragment_season_tab)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.fragment_season_viewpager));
            // A pending group targets the page at index 1; the group is passed only if that page
            // is a SeasonChallengesFragment, but the pager moves to index 1 either way.
            if (getChallengeGroup() != null) {
                SeasonChallengesFragment seasonChallengesFragment = null;
                Object page = this.pagerAdapter.getFragments().get(1);
                if (page instanceof SeasonChallengesFragment) {
                    seasonChallengesFragment = (SeasonChallengesFragment) page;
                }
                if (seasonChallengesFragment != null) {
                    seasonChallengesFragment.setPendingGroup(getChallengeGroup());
                }
                ViewPager fragment_season_viewpager3 = (ViewPager) _$_findCachedViewById(R.id.fragment_season_viewpager);
                fragment_season_viewpager3.setCurrentItem(1);
            }
            ((AppBarLayout) _$_findCachedViewById(R.id.fragment_season_appbar)).addOnOffsetChangedListener(new AppBarStateListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.AppBarState state) {
                    switch (state) {
                        case COLLAPSED:
                            ((HeaderCard) SeasonFragment.this._$_findCachedViewById(R.id.fragment_season_header)).collapse();
                            break;
                        case EXPANDED:
                            ((HeaderCard) SeasonFragment.this._$_findCachedViewById(R.id.fragment_season_header)).expand();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final SeasonFragment newInstance(Season season, ChallengeGroup pendingGroup) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("Season", season);
            // A null group is left out of the bundle, which makes getChallengeGroup return null
            // and keeps the pager on its first page.
            if (pendingGroup != null) {
                bundle.putParcelable("ChallengeGroup", pendingGroup);
            }
            SeasonFragment seasonFragment = new SeasonFragment();
            seasonFragment.setArguments(bundle);
            return seasonFragment;
        }
    }
}
