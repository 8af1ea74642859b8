/*
 * Backs a vertical RecyclerView of challenges. setChallenges wraps each Challenge in a
 * ChallengeItem, onCreateViewHolder builds a ChallengeViewHolder that shares the one click
 * listener, and onBindViewHolder hands that holder's binder to the item at the same position. The
 * items list is the only state. It is emptied and refilled one element at a time, each change with
 * its own remove or insert notification, so the animator that setupRecyclerView configures runs
 * per row.
 */
package com.norrarex.challenges.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.list.ChallengeBinder;
import com.norrarex.challenges.list.ChallengeBindable;
import com.norrarex.challenges.list.ChallengeClickListener;
import com.norrarex.challenges.list.ChallengeItem;
import com.norrarex.challenges.list.ChallengeViewHolder;
import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeAdapter extends RecyclerView.Adapter {
   /**
    * Shared by every holder created in onCreateViewHolder; the constructor rejects null.
    */
   private ChallengeClickListener listener;
   private ArrayList<ChallengeBindable> items;

   public ChallengeAdapter(ChallengeClickListener listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      this.items = new ArrayList<>();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Each position gets its own view type, so holders are never reused across positions;
    * onCreateViewHolder ignores the type anyway.
    */
   @Override
   public int getItemViewType(int position) {
      return position;
   }

   /**
    * The item at this position writes its data into the holder's ChallengeBinder; position must be
    * below getItemCount().
    */
   public void onBindViewHolder(ListenerViewHolder<ChallengeBinder, ? extends ChallengeClickListener> viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      this.items.get(position).bind(viewHolder.getBinder());
   }

   @Override
   public ListenerViewHolder<ChallengeBinder, ChallengeClickListener> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      return new ChallengeViewHolder(viewGroup, this.listener);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates ChallengeViewHolder instances,
      // typed as ListenerViewHolder.
      this.onBindViewHolder((ListenerViewHolder)holder, position);
   }

   public void clearItems() {
      // Removes from the end so each notified index is the current last position; with 3 items it
      // notifies 2, then 1, then 0.
      while(this.getItemCount() > 0) {
         int lastIndex = this.getItemCount() - 1;
         this.items.remove(lastIndex);
         this.notifyItemRemoved(lastIndex);
      }

   }

   public void setChallenges(List<Challenge> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // The list is empty after this, so the running position below always equals the index of the
      // item just appended.
      this.clearItems();
      Iterator<Challenge> iterator = list.iterator();

      for(int position = 0; iterator.hasNext(); ++position) {
         Challenge challenge = iterator.next();
         this.items.add(new ChallengeItem(challenge));
         this.notifyItemInserted(position);
      }

   }

   public void setupRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
      // Read back from the view because the getter is nullable; the durations apply to the
      // animator set just above.
      RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
      if(itemAnimator != null) {
         itemAnimator.setAddDuration(200L);
         itemAnimator.setRemoveDuration(200L);
         itemAnimator.setChangeDuration(200L);
         itemAnimator.setMoveDuration(200L);
      }

      // Attached last, after the animator and layout manager are in place.
      recyclerView.setAdapter(this);
   }
}
