/*
 * Shows stamp-card rows in a CampaignRecyclerView list and turns row checks into voucher-selection
 * events. setStampCards swaps the list and redraws it. Each item's CardResult ordinal is its view
 * type, which becomes either a stamp-card holder or a connection-error holder. Both holders get
 * the adapter itself as their listener, so onItemChecked receives row selections. For a row that
 * carries a stamp card, onItemChecked pushes an ActionEvent onto the events interface's view-event
 * subject, and that event calls onVoucherSelected with the card's details.
 */
package com.norrarex.norrarex.account.model;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailer.ordering.ConnectionErrorViewHolder2;
import com.norrarex.norrarex.retailer.ordering.StampCardRetailerView;
import com.norrarex.norrarex.retailer.ordering.StampCardRetailerViewHolder;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StampCardCampaignAdapter extends CampaignRecyclerView.SimpleAdapter {
    
    private final EventsInterface eventsInterface;
    /**
     * Stored by reference as passed in. It starts empty, so the count is 0 until setStampCards is
     * called.
     */
    private List<? extends StampCardCampaignItem> stampCards;
    
    @Override
    public int getItemCount() {
        return this.stampCards.size();
    }
    
    @Override
    public ListenerViewHolder<StampCardRetailerView, StampCardCampaignAdapter> onCreateViewHolder(ViewGroup parent, int viewType) {
        
        // Decodes the ordinal from getItemViewType, so the items' getType and this decoding must
        // share CardResult.
        CardResult type = CardResult.Companion.fromOrdinal(viewType);
        ListenerViewHolder holder;
        switch (type) {
            case STAMP_CARD:
                // The adapter passes itself, not eventsInterface, as the listener, which routes
                // the holder's callbacks to onItemChecked.
                holder = new StampCardRetailerViewHolder(parent, this);
                break;
            case ERROR:
                holder = new ConnectionErrorViewHolder2(parent, this);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return holder;
    }
    
    public void onBindViewHolder(ListenerViewHolder<? extends StampCardRetailerView, StampCardCampaignAdapter> holder,
        int position) {
        StampCardCampaignItem dataHolder = stampCards.get(position);
        // The first and last flags follow the same rule as the referral adapter: a single card
        // gets both, and middle rows get neither.
        dataHolder.bind(holder.getBinder(), position == 0, position == CollectionsKt.getLastIndex(stampCards));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw superclass type means RecyclerView calls this signature, which casts and
        // forwards to the typed overload. Both holders built in onCreateViewHolder are
        // ListenerViewHolders.
        onBindViewHolder((ListenerViewHolder) holder, position);
    }
    
    @Override
    public int getItemViewType(int position) {
        return this.stampCards.get(position).getType().ordinal();
    }
    
    public final void setStampCards(List<? extends StampCardCampaignItem> stampCards) {
        this.stampCards = stampCards;
        this.notifyDataSetChanged();
    }
    
    @Override
    public void onItemChecked(int position) {
        StampCard stampCard;
        StampCardCampaignItem matchedItem;
        StampCardCampaignItem dataHolder = stampCards.get(position);
        StampCardCampaignItem stampCardCampaignItem = dataHolder;
        matchedItem = null;
        // Only RetailerStampCardItem carries a card. Other items, such as error rows, and a null
        // card lead to no event.
        if ((stampCardCampaignItem instanceof RetailerStampCardItem)) {
            matchedItem = (RetailerStampCardItem)stampCardCampaignItem;
        }
        RetailerStampCardItem item = (RetailerStampCardItem)matchedItem;
        if (item != null) {
            stampCard = item.getStampCard();
        } else {
            stampCard = null;
        }
        Object container = stampCard;
        if (container != null) {
            // The card is captured in a final local so the event function can read it when it runs
            // later.
            final StampCard selectedCard = (StampCard)container;
            this.eventsInterface.getViewEventSubject()
                .onNext(new ActionEvent(new Function1<RetailerEvents, Unit>() {
                    @Override
                    public Unit invoke(RetailerEvents retailerEvents) {
                        retailerEvents.onVoucherSelected(selectedCard.getId(),
                            selectedCard.getName(),
                            selectedCard.getDisplayOutlets(),
                            selectedCard.getRetailerId());
                        return Unit.INSTANCE;
                    }
                }));
        }
    }
    
    /**
     * Instantiate an instance of [StampCardCampaignAdapter].
     *
     * @param eventsInterface An instance of [EventsInterface] for emit events for views and data.
     */
    public StampCardCampaignAdapter(EventsInterface eventsInterface) {
        super();
        this.eventsInterface = eventsInterface;
        this.stampCards = CollectionsKt.emptyList();
    }
}
