/*
 * Displays one ordering option row and turns taps into navigation events. The constructor builds
 * an OrderingResources from the parent's context and a PartnerOrderingDataBinder that receives
 * this holder; the binder is exposed through getBinder. The OrderingView methods here write the
 * icon and label into the item view. They can also install a click listener that pushes a Move
 * event to the events interface's subject.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.Move;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class OrderingViewHolder extends ListenerViewHolder<RetailerOrderingBinder, EventsInterface> implements OrderingView {

    private final RetailerOrderingBinder presenter;
    private final EventsInterface eventsInterface;

    public OrderingViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        // The events interface is handed to the base holder and also kept in a field for use by
        // the click listener.
        super(R.layout.view_item_ordering_retailer_alligator, parent, eventsInterface);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;

        Context context = parent.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        OrderingResources resources = new OrderingResources(context);
        // Created once per holder, so the binder stays tied to this item view for the holder's
        // life.
        this.presenter = new PartnerOrderingDataBinder(this, resources);
    }

    @Override
    public RetailerOrderingBinder getBinder() {
        return presenter;
    }

    public final EventsInterface getEventsInterface() {
        return eventsInterface;
    }

    @Override
    public void showOrderingPartner(final OrderingPartner orderingPartner, final RetailerSpace retailer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingPartner, "orderingPartner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retailer, "retailer");
        // Replaces any previous click listener on the whole row. The retailer's id and name are
        // read when the row is tapped, not when it is bound.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each tap emits a new Move carrying the partner, the retailer id and the retailer
                // name onto the view event subject.
                getEventsInterface().getViewEventSubject().onNext(new Move(orderingPartner, retailer.getRetailerId(), retailer.getName()));
            }
        });
    }

    @Override
    public void setIcon(int icon) {
        // The view is found by id on every call, and the argument is an image resource id.
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ((ImageView) itemView.findViewById(R.id.view_item_ordering_icon)).setImageResource(icon);
    }

    @Override
    public void setLabel(String label) {
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView textView = itemView.findViewById(R.id.view_item_ordering_label);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "itemView.view_item_ordering_label");
        textView.setText(label);
    }
}
