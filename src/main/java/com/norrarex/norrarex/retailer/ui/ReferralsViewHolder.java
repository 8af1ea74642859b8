/*
 * Shows a referrals cell as a horizontal, snapping carousel of campaign cards. The
 * ReferralsEventsHandler returned from getBinder calls showReferrals, which turns the campaigns
 * into adapter items and then re-initialises the recycler view's check array. An empty campaign
 * list becomes a single error item.
 */
package com.norrarex.norrarex.retailer.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.account.model.ReferralCampaignAdapter;
import com.norrarex.norrarex.account.model.ReferralErrorItem;
import com.norrarex.norrarex.account.model.RetailerReferralCampaignItem;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReferralsViewHolder extends ListenerViewHolder<DashboardCellListener, EventsInterface> implements ReferralsView {
   private final DashboardCellListener presenter;
   /**
    * Built with the same events interface this holder receives.
    */
   private final ReferralCampaignAdapter adapter;

   public ReferralsViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
      super(R.layout.view_referrals_alligator, parent, eventsInterface);
      this.presenter = new ReferralsEventsHandler(this);
      this.adapter = new ReferralCampaignAdapter(eventsInterface);
      View itemView = this.itemView;
      CampaignRecyclerView recyclerView = itemView.findViewById(R.id.retailer_referral_rv);
      recyclerView.setAdapter(this.adapter);
      // Orientation 0 is horizontal and false means not reversed, so campaigns scroll sideways in
      // list order.
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
      // A SnapHelper throws if the recycler view already has a fling listener, so any existing one
      // is cleared before attaching.
      recyclerView.setOnFlingListener(null);
      new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(recyclerView);
      // Nested scrolling is off, so this inner carousel does not pass its scrolls on to an
      // enclosing scrolling parent.
      recyclerView.setNestedScrollingEnabled(false);
   }

   @Override
   public DashboardCellListener getBinder() {
      return this.presenter;
   }

   @Override
   public void showReferrals(List<ReferredCampaign> subList) {
      ReferralCampaignAdapter adapter = this.adapter;
      List items;
      // Example: three campaigns become three RetailerReferralCampaignItems in the same order;
      // zero campaigns give a one-item list holding only ReferralErrorItem rather than an empty
      // list.
      if (subList.isEmpty()) {
         items = Collections.singletonList(ReferralErrorItem.INSTANCE);
      } else {
         ArrayList<RetailerReferralCampaignItem> campaignItems = new ArrayList<>(subList.size());
         for (ReferredCampaign campaign : subList) {
            campaignItems.add(new RetailerReferralCampaignItem(campaign));
         }
         items = campaignItems;
      }

      adapter.setCampaignItems(items);
      // initCheckArray runs only after the adapter has received the new items.
      View itemView = this.itemView;
      ((CampaignRecyclerView)itemView.findViewById(R.id.retailer_referral_rv)).initCheckArray();
   }
}
