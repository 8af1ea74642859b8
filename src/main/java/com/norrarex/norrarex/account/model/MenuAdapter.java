/*
 * Shows a list of retailer items that mixes menu rows and connection-error rows. Each item's type
 * ordinal is used as the RecyclerView view type. onCreateViewHolder reads that number back as a
 * CampaignViewType to choose the holder. The item then binds itself to the holder's view, along
 * with first and last flags. setItems replaces the whole list and redraws it.
 */
package com.norrarex.norrarex.account.model;

import android.view.ViewGroup;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.norrarex.retailer.ordering.ConnectionErrorViewHolder;
import com.norrarex.norrarex.retailer.ordering.MenuRetailerView;
import com.norrarex.norrarex.retailer.ordering.ReferralMenuViewHolder;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.RetailerItem;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class MenuAdapter extends CampaignRecyclerView.SimpleAdapter<Menu, ListenerViewHolder<? extends MenuRetailerView, ? extends EventsInterface>> {
   private final EventsInterface eventsInterface;
   private List<? extends RetailerItem> items;

   public MenuAdapter(EventsInterface eventsInterface) {
      super();
      this.eventsInterface = eventsInterface;
      // Until setItems is called, the count is 0 and nothing is created or bound.
      this.items = CollectionsKt.emptyList();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // onCreateViewHolder reads this number back as a CampaignViewType, so item types must use
      // the same order: 0 means MENU and 1 means ERROR.
      return this.items.get(position).getType().ordinal();
   }

   @Override
   public void onBindViewHolder(ListenerViewHolder<? extends MenuRetailerView, ? extends EventsInterface> holder, int position) {
      // The item binds itself. Position 0 sets isFirst, and the last index sets isLast, so a
      // single item gets both flags.
      this.items.get(position).bindTo(holder.getBinder(), position == 0, position == CollectionsKt.getLastIndex(this.items));
   }

   @Override
   public ListenerViewHolder<MenuRetailerView, EventsInterface> onCreateViewHolder(ViewGroup parent, int viewType) {
      CampaignViewType campaignViewType = CampaignViewType.Companion.fromOrdinal(viewType);
      ListenerViewHolder ret;
      switch (campaignViewType) {
         case MENU:
            ret = new ReferralMenuViewHolder(parent, this.eventsInterface);
            break;
         case ERROR:
            ret = new ConnectionErrorViewHolder(parent, this.eventsInterface);
            break;
         default:
            // Reached only by a CampaignViewType constant that has no case above.
            throw new NoWhenBranchMatchedException();
      }
      return ret;
   }

   /**
    * Replaces the list and redraws every row, because there is no per-item diff.
    */
   public final void setItems(List<? extends RetailerItem> value) {
      this.items = value;
      notifyDataSetChanged();
   }
}
