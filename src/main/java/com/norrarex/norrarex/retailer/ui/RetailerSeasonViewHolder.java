/*
 * Binds one season cell of the retailer dashboard: a header label, a progress bar and a horizontal
 * list of at most five challenge groups. A SeasonPresenter is built with this holder as its
 * callbacks target, and the SeasonCallbacks methods here update the header, bar and list. The
 * holder is also the ChallengeListener for its adapter. showSeason has to run before taps do
 * anything, because it stores the season and retailer name that both tap paths put into a Drag
 * event on the shared view-event subject.
 */
package com.norrarex.norrarex.retailer.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.adapters.ChallengeGroupsAdapter;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.Drag;
import com.norrarex.norrarex.retailer.events.RetailerEvent;
import com.norrarex.norrarex.retailerspace.SeasonPresenter;
import com.norrarex.norrarex.retailer.callbacks.SeasonCallbacks;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholders.ChallengeListener;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;
import java.util.Objects;

public final class RetailerSeasonViewHolder extends ListenerViewHolder<DashboardCellListener, EventsInterface> implements SeasonCallbacks, ChallengeListener {
   private final ChallengeGroupsAdapter adapter;
   private final boolean compact;
   private final EventsInterface eventsInterface;
   private final DashboardCellListener presenter;
   /**
    * Null until showSeason runs; onChallengeClick drops taps while it is null.
    */
   private Season season;
   /**
    * May stay null; onChallengeClick swaps in an empty string.
    */
   private String retailerName;

   public RetailerSeasonViewHolder(ViewGroup parent, EventsInterface eventsInterface, boolean compact) {
      super(R.layout.view_season_alligator, parent, eventsInterface);
      this.eventsInterface = eventsInterface;
      this.compact = compact;
      // The adapter receives this holder as its ChallengeListener, so challenge taps come back
      // through onChallengeClick.
      this.adapter = new ChallengeGroupsAdapter(this, compact);
      this.presenter = new SeasonPresenter(this, this.getListener());
      View rootView = this.itemView;
      RecyclerView challengesView = rootView.findViewById(R.id.retailer_challenges_rv);
      challengesView.setAdapter(this.adapter);
      rootView = this.itemView;
      Context context = rootView.getContext();
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, so groups scroll sideways; false means
      // the order is not reversed.
      challengesView.setLayoutManager(new LinearLayoutManager(context, 0, false));
      // Keeps the inner list out of the parent's nested scrolling.
      challengesView.setNestedScrollingEnabled(false);
   }

   @Override
   public DashboardCellListener getBinder() {
      return this.presenter;
   }

   public final EventsInterface getEventsInterface() {
      return this.eventsInterface;
   }

   @Override
   public void onChallengeClick(ChallengeGroup challenge) {
      Season currentSeason = this.season;
      if (currentSeason != null) {
         EventsInterface events = this.eventsInterface;
         io.reactivex.subjects.PublishSubject<RetailerEvent> subject = events.getViewEventSubject();
         String name = this.retailerName;
         String nameOrEmpty;
         // A missing name becomes an empty string, so this path never hands Drag a null name.
         if (name == null) {
            nameOrEmpty = "";
         } else {
            nameOrEmpty = name;
         }

         subject.onNext(new Drag(currentSeason, challenge, nameOrEmpty));
      }

   }

   @Override
   public void onComplete() {
      View rootView = this.itemView;
      RecyclerView challengesView = rootView.findViewById(R.id.retailer_challenges_rv);
      // Hides the challenge list with gone; showChallengeGroups shows it again.
      ViewExtensionsKt.gone(challengesView);
   }

   @Override
   public void onLoading() {
      View rootView = this.itemView;
      TextView label = rootView.findViewById(R.id.retailer_season_tv);
      // Sets the all-rewards-unlocked header, hides the points-left label and sets the bar to 100.
      label.setText(rootView.getContext().getString(R.string.season_header_all_rewards_unlocked_nca));
      label = rootView.findViewById(R.id.retailer_season_left_unlocked);
      ViewExtensionsKt.gone(label);
      ProgressBar progressBar = rootView.findViewById(R.id.retailer_season_progress);
      progressBar.setProgress(100);
   }

   @Override
   public void onProgress(int pointsLeft) {
      View rootView = this.itemView;
      TextView label = rootView.findViewById(R.id.retailer_season_tv);
      // The points-left string is formatted with pointsLeft, so 40 fills its placeholder with 40;
      // the label that onLoading hid is shown again.
      label.setText(rootView.getContext().getString(R.string.season_header_points_left, new Object[]{pointsLeft}));
      label = rootView.findViewById(R.id.retailer_season_left_unlocked);
      ViewExtensionsKt.show(label);
   }

   @Override
   public void onSeasonSelected(int progress) {
      View rootView = this.itemView;
      ProgressBar progressBar = rootView.findViewById(R.id.retailer_season_progress);
      // The bar is made visible before its progress is set, and the value goes to setProgress
      // unchanged.
      ViewExtensionsKt.show(progressBar);
      rootView = this.itemView;
      progressBar = rootView.findViewById(R.id.retailer_season_progress);
      progressBar.setProgress(progress);
   }

   @Override
   public void showChallengeGroups(Season newSeason, List<ChallengeGroup> challengeGroups) {
      // With six groups, the groups with the earliest expiry come first, fewer completed
      // challenges ahead on a tie, and only the first five reach the adapter; sortedWith returns a
      // new list, so challengeGroups is left as passed.
      ChallengeGroupsAdapter groupsAdapter = this.adapter;
      ExpiryComparator expiryComparator = new ExpiryComparator();
      // Ordered by expiry, then by completed challenges
      groupsAdapter.setGroups(kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.sortedWith(challengeGroups, new CompletedChallengesComparator(expiryComparator)), 5));
      View rootView = this.itemView;
      RecyclerView challengesView = rootView.findViewById(R.id.retailer_challenges_rv);
      // Reverses the hiding done by onComplete.
      ViewExtensionsKt.show(challengesView);
   }

   @Override
   public void showSeason(Season newSeason, String retailerName) {
      // Stored for the tap handlers; the challenge path reads both fields at tap time.
      this.season = newSeason;
      this.retailerName = retailerName;
      // Each call sets a new listener on the season container, replacing the previous one; it
      // reads season when clicked but uses the retailerName passed to this call.
      View rootView = this.itemView;
      ((ConstraintLayout)rootView.findViewById(R.id.retailer_season_view)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            io.reactivex.subjects.PublishSubject<RetailerEvent> subject = RetailerSeasonViewHolder.this.getEventsInterface().getViewEventSubject();
            Season selected = RetailerSeasonViewHolder.this.season;
            // Throws NullPointerException if showSeason stored a null season.
            Objects.requireNonNull(selected);
            String name = retailerName;
            // Drag gets no challenge here, unlike the event from onChallengeClick.
            subject.onNext(new Drag(selected, null, name));
         }
      });
   }
}
