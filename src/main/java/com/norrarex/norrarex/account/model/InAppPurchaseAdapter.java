/*
 * Shows in-app purchase offers as a horizontal, snapping row of cards. setupRecyclerView attaches
 * the adapter to a CampaignRecyclerView and sets up its scrolling, and setPurchases swaps in the
 * data and redraws every row. Each row is bound with flags marking the first and last card. When a
 * row is checked, the chosen purchase is sent as an ActionEvent on the shared event subject, and
 * the handler receives its id, category, name, outlets and retailer id.
 */
package com.norrarex.norrarex.account.model;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.retailer.ordering.OfferAlligatorViewHolder;
import com.norrarex.norrarex.retailer.ordering.PurchaseOfferBinder;
import com.norrarex.norrarex.data.InAppPurchaseKt;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class InAppPurchaseAdapter extends CampaignRecyclerView.SimpleAdapter<InAppPurchase, ListenerViewHolder<? extends PurchaseOfferBinder, ? extends EventsInterface>> {
   private final EventsInterface eventsInterface;
   private List<InAppPurchase> purchases;

   public InAppPurchaseAdapter(EventsInterface eventsInterface) {
      super();
      this.eventsInterface = eventsInterface;
      // Starts empty, so the list shows no rows until setPurchases is called.
      this.purchases = CollectionsKt.emptyList();
   }

   @Override
   public int getItemCount() {
      return this.purchases.size();
   }

   @Override
   public void onItemChecked(int position) {
      // The purchase is read before the event is built, so the handler gets the item that was at
      // this position when it was checked, even if the list is replaced later.
      InAppPurchase purchase = this.purchases.get(position);
      this.eventsInterface.getViewEventSubject().onNext(new ActionEvent(handler -> {
         // The category passed to the handler depends only on isTicket: "Tickets" for ticket
         // purchases and "Offers" for all others.
         handler.onInAppPurchaseSelected(purchase.getId(), InAppPurchaseKt.isTicket(purchase) ? "Tickets" : "Offers",
               purchase.getName(), purchase.getDisplayOutlets(), purchase.getRetailerId());
         return Unit.INSTANCE;
      }));
   }

   public final void setupRecyclerView(CampaignRecyclerView recyclerView) {
      // Clears any earlier fling listener before the snap helper attaches to this view.
      recyclerView.setOnFlingListener(null);
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setAdapter(this);
      // Runs after setAdapter, so this adapter is already attached when the check array is set up.
      recyclerView.initCheckArray();
      new LinearSnapHelper().attachToRecyclerView(recyclerView);
      // Orientation 0 is horizontal and reverseLayout is false, so cards run left to right and the
      // snap helper centres one at a time.
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
   }

   @Override
   public void onBindViewHolder(ListenerViewHolder<? extends PurchaseOfferBinder, ? extends EventsInterface> holder, int position) {
      // With three purchases, position 0 gets isFirst true, and position 2 equals the last index,
      // so it gets isLast true. A single purchase gets both flags.
      holder.getBinder().showPurchaseOffer(this.purchases.get(position), position == 0, position == CollectionsKt.getLastIndex(this.purchases));
   }

   @Override
   public ListenerViewHolder<PurchaseOfferBinder, EventsInterface> onCreateViewHolder(ViewGroup parent, int viewType) {
      return new OfferAlligatorViewHolder(parent, this.eventsInterface);
   }

   /**
    * Keeps the given list as is and redraws every row. Changes made to that list later are not
    * shown until this is called again.
    */
   public final void setPurchases(List<InAppPurchase> value) {
      this.purchases = value;
      notifyDataSetChanged();
   }
}
