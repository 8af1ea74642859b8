/*
 * Backs the vertical list of challenge groups. setGroups replaces every wrapped ChallengeGroupItem
 * at once and refreshes with notifyDataSetChanged. Each ChallengeGroupViewHolder created here gets
 * the shared ChallengeGroupListener. indexOfGroup finds a group's row by matching item ids against
 * group names, which callers use to scroll to a group.
 */
package com.norrarex.challenges.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.list.ChallengeGroupBinder;
import com.norrarex.challenges.list.ChallengeGroupBindable;
import com.norrarex.challenges.list.ChallengeGroupItem;
import com.norrarex.challenges.list.ChallengeGroupListener;
import com.norrarex.challenges.list.ChallengeGroupViewHolder;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeGroupAdapter extends RecyclerView.Adapter {
   private ChallengeGroupListener listener;
   private ArrayList<ChallengeGroupBindable> items;

   public ChallengeGroupAdapter(ChallengeGroupListener listener) {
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
    * Linear scan that returns the first index whose item id equals the group's name, or -1 when
    * none does; areEqual compares null-safely.
    */
   public final int indexOfGroup(ChallengeGroup challengeGroup) {
      Intrinsics.checkNotNullParameter(challengeGroup, "challengeGroup");
      Iterator<ChallengeGroupBindable> iterator = this.items.iterator();

      int index;
      for(index = 0; iterator.hasNext(); ++index) {
         if(Intrinsics.areEqual(iterator.next().getId(), challengeGroup.getName())) {
            return index;
         }
      }

      index = -1;
      return index;
   }

   public void onBindViewHolder(ListenerViewHolder<ChallengeGroupBinder, ? extends ChallengeGroupListener> viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The item at this position fills the holder's ChallengeGroupBinder; position must be in
      // range.
      this.items.get(position).bind(viewHolder.getBinder());
   }

   @Override
   public ListenerViewHolder<ChallengeGroupBinder, ChallengeGroupListener> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      return new ChallengeGroupViewHolder(viewGroup, this.listener);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only returns ChallengeGroupViewHolder.
      this.onBindViewHolder((ListenerViewHolder)holder, position);
   }

   public void setGroups(List<ChallengeGroup> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // Replaced in place with one full refresh, so no per-row animations play, unlike
      // ChallengeAdapter.
      this.items.clear();

      // Order is kept, so callers sort before calling.
      for(ChallengeGroup group : list) {
         this.items.add(new ChallengeGroupItem(group));
      }

      this.notifyDataSetChanged();
   }

   public void setupRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      // Tells the view its own size does not depend on adapter contents.
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
      recyclerView.setAdapter(this);
   }
}
