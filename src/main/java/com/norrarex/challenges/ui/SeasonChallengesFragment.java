/*
 * Shows the active challenge groups of the Season passed in its arguments. onViewCreated reads the
 * season, wires the adapter to the RecyclerView and calls bindSeason. bindSeason keeps the groups
 * whose start and expiry dates contain the current time and counts the completed ones. It then
 * either shows the completed panel or sorts the groups into the adapter and shows the list. A
 * group set with setPendingGroup is scrolled to after that list update and then dropped. Clicking
 * a challenge opens ChallengeDetailActivity with title, description and expiry extras. Instances
 * are built through FACTORY.newInstance, which supplies the arguments.
 */
package com.norrarex.challenges.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.R;
import com.norrarex.challenges.list.ChallengeGroupListener;
import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonChallengesFragment extends BaseLifecycleFragment implements ChallengeGroupListener {
   /**
    * Creates instances through newInstance.
    */
   public static final SeasonChallengesFragment.SeasonChallengesFragmentFactory FACTORY = new SeasonChallengesFragment.SeasonChallengesFragmentFactory(null);
   /**
    * Created with this fragment as listener and kept across view recreation; only its RecyclerView
    * binding is redone in onViewCreated.
    */
   private final ChallengeGroupAdapter adapter;
   private Season season;
   /**
    * Read only by updateGroups, which runs from onViewCreated, so it has to be set before the view
    * is created to take effect.
    */
   private ChallengeGroup pendingGroup;
   private HashMap viewCache;

   public SeasonChallengesFragment() {
      this.adapter = new ChallengeGroupAdapter(this);
   }

   /**
    * Builds a new list and leaves the input unchanged; each group is checked against a fresh
    * current time.
    */
   private final List<ChallengeGroup> filterActiveGroups(List<ChallengeGroup> groups) {
      ArrayList<ChallengeGroup> activeGroups = new ArrayList<>();
      Iterator<ChallengeGroup> iterator = groups.iterator();

      while(iterator.hasNext()) {
         ChallengeGroup group = iterator.next();
         if(DateUtilsKt.isBetweenDates(new Date(), group.getStartsAt(), group.getExpiresAt())) {
            activeGroups.add(group);
         }
      }

      return activeGroups;
   }

   /**
    * Equal sizes mean complete, so a group with no challenges and zero completed counts as
    * complete.
    */
   private final boolean isGroupCompleted(ChallengeGroup group) {
      boolean completed;
      if(group.getChallenges().size() == group.getCompletedChallenges()) {
         completed = true;
      } else {
         completed = false;
      }

      return completed;
   }

   // Incomplete groups first, then by expiry date, then by name.
   private final List<ChallengeGroup> sortGroups(List<ChallengeGroup> groups) {
      // The innermost comparator decides first, and each wrapper only breaks ties left by the one
      // inside it; sortedWith returns a new list.
      return CollectionsKt.sortedWith(groups, new ChallengeNameComparator<>(new ExpiryDateComparator<>(new ChallengeCompletionComparator<>())));
   }

   private final void bindSeason(Season season) {
      List<ChallengeGroup> groups = this.filterActiveGroups(season.getGroups());
      int size = groups.size();
      int completedCount;
      // A List is always a Collection, so this branch just handles the empty case.
      if(groups instanceof Collection && groups.isEmpty()) {
         completedCount = 0;
      } else {
         Iterator<ChallengeGroup> iterator = groups.iterator();
         completedCount = 0;

         while(iterator.hasNext()) {
            // Counts complete groups and throws if the count ever wraps past Integer.MAX_VALUE.
            if(this.isGroupCompleted(iterator.next()) && ++completedCount < 0) {
               CollectionsKt.throwCountOverflow();
               throw null;
            }
         }
      }

      // No active groups left to complete: show the empty state.
      boolean allCompleted = false;
      // With no active groups, 0 equals 0 and the empty state shows. With 3 active groups and 2
      // complete, the list shows.
      if(size == completedCount) {
         allCompleted = true;
      }

      if(allCompleted) {
         this.showEmptyState();
      } else {
         // Fills and sorts the list before making it visible.
         this.updateGroups(groups);
         this.showChallengesList();
      }

   }

   private final void showChallengesList() {
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.season_challenges_rv);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "season_challenges_rv");
      ViewExtensionsKt.show(recyclerView);
      View completedView = this.findCachedView(R.id.season_challenges_completed);
      Intrinsics.checkNotNullExpressionValue(completedView, "season_challenges_completed");
      ViewExtensionsKt.gone(completedView);
   }

   /**
    * Rewrites both texts each time, then hides the list and shows the completed panel, the reverse
    * of showChallengesList.
    */
   private final void showEmptyState() {
      TextView textView = (TextView)this.findCachedView(R.id.layout_completed_state_title);
      Intrinsics.checkNotNullExpressionValue(textView, "layout_completed_state_title");
      textView.setText(this.getResources().getString(R.string.challenges_empty_challenges_title));
      textView = (TextView)this.findCachedView(R.id.layout_completed_state_description);
      Intrinsics.checkNotNullExpressionValue(textView, "layout_completed_state_description");
      textView.setText(this.getResources().getString(R.string.challenges_empty_challenges_description));
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.season_challenges_rv);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "season_challenges_rv");
      ViewExtensionsKt.gone(recyclerView);
      View completedView = this.findCachedView(R.id.season_challenges_completed);
      Intrinsics.checkNotNullExpressionValue(completedView, "season_challenges_completed");
      ViewExtensionsKt.show(completedView);
   }

   private final void updateGroups(List<ChallengeGroup> groups) {
      // The pending scroll is applied only after the sorted data is in the adapter, so the index
      // matches the displayed order.
      this.adapter.setGroups(this.sortGroups(groups));
      ChallengeGroup group = this.pendingGroup;
      if(group != null) {
         RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.season_challenges_rv);
         ChallengeGroupAdapter adapter = this.adapter;
         Intrinsics.checkNotNull(group);
         // Matched by name; indexOfGroup gives -1 if no active group has that name.
         recyclerView.scrollToPosition(adapter.indexOfGroup(group));
         // Cleared so the scroll happens only once.
         this.pendingGroup = null;
      }

   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns null when the fragment has no view. Results stay cached until onDestroyView clears
    * the map.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onChallengeClicked(Challenge challenge, Date date) {
      Intrinsics.checkNotNullParameter(challenge, "challenge");
      // A null date is sent as 0, which the detail activity reads as no expiry.
      this.startActivity(new Intent(this.getActivity(), ChallengeDetailActivity.class).putExtra("challenge_description_extra", challenge.getDescription()).putExtra("challenge_title_extra", challenge.getTitle()).putExtra("challenge_expiry_exttra", date != null?date.getTime():0L));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_season_challenges, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026lenges, container, false)");
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Bundle arguments = this.getArguments();
      Season season;
      if(arguments != null) {
         // The key must match the one newInstance uses.
         season = (Season)arguments.getParcelable("Season");
      } else {
         season = null;
      }

      this.season = season;
      // Without arguments or a season, the adapter is not attached and nothing is bound.
      if(season != null) {
         ChallengeGroupAdapter adapter = this.adapter;
         RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.season_challenges_rv);
         Intrinsics.checkNotNullExpressionValue(recyclerView, "season_challenges_rv");
         adapter.setupRecyclerView(recyclerView);
         this.bindSeason(season);
      }

   }

   /**
    * Takes effect on the next view creation; see pendingGroup.
    */
   public final void setPendingGroup(ChallengeGroup group) {
      this.pendingGroup = group;
   }

   public static final class SeasonChallengesFragmentFactory {
      private SeasonChallengesFragmentFactory() {
      }

      // Constructor used to create FACTORY.
      public SeasonChallengesFragmentFactory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stores the season as a Parcelable under "Season", which onViewCreated reads back.
       */
      public final SeasonChallengesFragment newInstance(Season season) {
         Intrinsics.checkNotNullParameter(season, "season");
         Bundle arguments = new Bundle();
         arguments.putParcelable("Season", season);
         SeasonChallengesFragment fragment = new SeasonChallengesFragment();
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
