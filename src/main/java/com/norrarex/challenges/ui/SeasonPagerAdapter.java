/*
 * Supplies a two-page pager for one Season. Page 0 is a rewards fragment and page 1 is the
 * challenges fragment, both built once in the constructor from the same season. Titles start as an
 * empty list and are filled by setupTabs from string resources. getPageTitle indexes that list for
 * positions 0 and 1, so setupTabs must run before titles are requested.
 */
package com.norrarex.challenges.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.challenges.R;
import com.norrarex.lib.io.model.yoyo.Season;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonPagerAdapter extends FragmentPagerAdapter {
   private final List<Fragment> fragments;
   private final Season season;
   private List<String> titles;

   public SeasonPagerAdapter(FragmentManager fragmentManager, Season season) {
      super(fragmentManager);
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      Intrinsics.checkNotNullParameter(season, "season");
      this.season = season;
      // Built eagerly; getItem returns these same instances rather than creating new ones.
      this.fragments = CollectionsKt.listOf(new Fragment[]{SeasonRewardsFragment.Companion.newInstance(season), SeasonChallengesFragment.FACTORY.newInstance(season)});
      this.titles = CollectionsKt.emptyList();
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   public final List<Fragment> getFragments() {
      return this.fragments;
   }

   @Override
   public CharSequence getPageTitle(int position) {
      CharSequence title;
      // Only the two known pages read the titles list; any other position falls back to the base
      // class.
      if(position == 0 || position == 1) {
         title = this.titles.get(position);
      } else {
         title = super.getPageTitle(position);
      }

      return title;
   }

   @Override
   public Fragment getItem(int position) {
      return this.fragments.get(position);
   }

   public void setupTabs(ViewPager viewPager) {
      Intrinsics.checkNotNullParameter(viewPager, "viewPager");
      // Order must match the fragments list: rewards first, then challenges.
      String rewardsTitle = viewPager.getContext().getString(R.string.season_tab_rewards_title);
      Intrinsics.checkNotNullExpressionValue(rewardsTitle, "viewPager.context.getStr\u2026season_tab_rewards_title)");
      String challengesTitle = viewPager.getContext().getString(R.string.season_tab_challenges_title);
      Intrinsics.checkNotNullExpressionValue(challengesTitle, "viewPager.context.getStr\u2026son_tab_challenges_title)");
      this.titles = CollectionsKt.listOf(new String[]{rewardsTitle, challengesTitle});
   }
}
