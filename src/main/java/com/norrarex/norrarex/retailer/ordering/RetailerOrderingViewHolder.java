/*
 * Row view for shop-online ordering. It creates a RetailerOrderingPresenter with itself as the
 * OrderingRetailerView and exposes it as the binder. Visiting shop-online data then makes the
 * presenter set this row's label and icon and call bindShopOnline. On a tap, the installed
 * listener emits a tracking action and then a Filter carrying the shop URL onto the shared
 * view-event subject.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailer.events.Filter;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerOrderingViewHolder extends ListenerViewHolder<RetailerOrderingBinder, EventsInterface> implements OrderingRetailerView {
    private final RetailerOrderingBinder binder;
    private final EventsInterface eventsInterface;

    public RetailerOrderingViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_item_ordering_retailer_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The presenter holds this holder as its view for the holder's whole life; resources are
        // read from the parent's context.
        this.binder = new RetailerOrderingPresenter(this, new OrderingResources(context));
    }

    @Override
    public RetailerOrderingBinder getBinder() {
        return binder;
    }

    public EventsInterface getEventsInterface() {
        return eventsInterface;
    }

    @Override
    public void setLabel(String shopOnlineLabel) {
        View view = itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = view.findViewById(R.id.view_item_ordering_label);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.view_item_ordering_label");
        textView.setText(shopOnlineLabel);
    }

    @Override
    public void setIcon(int shopOnlineIcon) {
        View view = itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((ImageView) view.findViewById(R.id.view_item_ordering_icon)).setImageResource(shopOnlineIcon);
    }

    @Override
    public void bindShopOnline(String shopOnlineUrl, String actionBarName, String retailerName, long retailerId) {
        // These guards match the presenter's calls, which substitute an empty name and pass only a
        // non-null URL.
        Intrinsics.checkNotNullParameter(shopOnlineUrl, "shopOnlineUrl");
        Intrinsics.checkNotNullParameter(actionBarName, "actionBarName");
        Intrinsics.checkNotNullParameter(retailerName, "retailerName");
        // Replaces any previous listener, so a tap on a recycled row goes only to the latest
        // retailer.
        itemView.setOnClickListener(new ShopOnlineClickListener(this, actionBarName, retailerName, retailerId, shopOnlineUrl));
    }

    /**
     * Keeps the bound values so the click does not depend on later presenter calls.
     */
    private static final class ShopOnlineClickListener implements View.OnClickListener {
        final RetailerOrderingViewHolder viewHolder;
        final String actionBarName;
        final String retailerName;
        final long retailerId;
        final String shopOnlineUrl;

        ShopOnlineClickListener(RetailerOrderingViewHolder viewHolder, String actionBarName, String retailerName, long retailerId, String shopOnlineUrl) {
            this.viewHolder = viewHolder;
            this.actionBarName = actionBarName;
            this.retailerName = retailerName;
            this.retailerId = retailerId;
            this.shopOnlineUrl = shopOnlineUrl;
        }

        @Override
        public final void onClick(View view) {
            // Tracking is deferred: the ActionEvent holds a function that the subscriber applies
            // to its RetailerEvents.
            this.viewHolder.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(new Function1<RetailerEvents, Unit>() {
                public void track(RetailerEvents receiver) {
                    Intrinsics.checkNotNullParameter(receiver, "$receiver");
                    receiver.trackRetailerEvent(actionBarName, retailerName, retailerId);
                }

                @Override
                public Unit invoke(RetailerEvents retailerEvents) {
                    track(retailerEvents);
                    return Unit.INSTANCE;
                }
            }));
            // Emitted after the tracking action; the Filter carries the URL that was passed to
            // bindShopOnline.
            this.viewHolder.getEventsInterface().getViewEventSubject().onNext(new Filter(this.shopOnlineUrl));
        }
    }
}
