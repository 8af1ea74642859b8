/*
 * Row view for menu ordering. The constructor hands this holder, as its MenuOrderingView, to a
 * MenuOrderingDataBinder, which is exposed as the binder. The view methods show or hide the whole
 * row and set its label and icon, and bindMenu installs a click listener. A click pushes three
 * events in order onto the shared view-event subject: a retailer-source tracking action, a
 * retailer tracking action, and a Drop carrying the menu type and retailer id.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailer.events.Drop;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerOrderingFullWidthViewHolder extends ListenerViewHolder<RetailerOrderingBinder, EventsInterface> implements MenuOrderingView {
    private final RetailerOrderingBinder binder;
    private final EventsInterface eventsInterface;

    public RetailerOrderingFullWidthViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        // Inflates the same layout as RetailerOrderingViewHolder, so both classes look up the same
        // label and icon view ids.
        super(R.layout.view_item_ordering_retailer_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // One binder is built per holder, with resources read from the parent's context; the
        // holder keeps it for its whole life.
        this.binder = new MenuOrderingDataBinder(this, new OrderingResources(context));
    }

    @Override
    public RetailerOrderingBinder getBinder() {
        return binder;
    }

    public EventsInterface getEventsInterface() {
        return eventsInterface;
    }

    @Override
    public void showKnownMenu() {
        // Visibility applies to the whole item view, so an unknown menu hides the entire row and
        // not just its label.
        View view = itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ViewExtensionsKt.show(view);
    }

    @Override
    public void showUnknownMenu() {
        // Nothing else in this class resets visibility, so a recycled holder keeps this state
        // until showKnownMenu is called.
        View view = itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ViewExtensionsKt.gone(view);
    }

    @Override
    public void setLabel(String menuOrderingLabel) {
        View view = itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Looks up the view on each call instead of caching it. The id must exist in the inflated
        // layout, or the check below throws.
        TextView textView = view.findViewById(R.id.view_item_ordering_label);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.view_item_ordering_label");
        textView.setText(menuOrderingLabel);
    }

    @Override
    public void setIcon(int menuOrderingIcon) {
        View view = itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((ImageView) view.findViewById(R.id.view_item_ordering_icon)).setImageResource(menuOrderingIcon);
    }

    @Override
    public void bindMenu(MenuType menuType, String actionBarName, String retailerName, long retailerId) {
        Intrinsics.checkNotNullParameter(menuType, "menuType");
        Intrinsics.checkNotNullParameter(actionBarName, "actionBarName");
        Intrinsics.checkNotNullParameter(retailerName, "retailerName");
        // Replaces any previous listener, so a tap uses only the values from the most recent
        // bindMenu call.
        itemView.setOnClickListener(new OrderingClickListener(this, retailerId, retailerName, actionBarName, menuType));
    }

    /**
     * Static nested class that keeps the bound values and reaches the event subject through the
     * holder at click time.
     */
    private static final class OrderingClickListener implements View.OnClickListener {
        final RetailerOrderingFullWidthViewHolder viewHolder;
        final long retailerId;
        final String retailerName;
        final String actionBarName;
        final MenuType menuType;

        OrderingClickListener(RetailerOrderingFullWidthViewHolder viewHolder, long retailerId, String retailerName, String actionBarName, MenuType menuType) {
            this.viewHolder = viewHolder;
            this.retailerId = retailerId;
            this.retailerName = retailerName;
            this.actionBarName = actionBarName;
            this.menuType = menuType;
        }

        @Override
        public final void onClick(View view) {
            // Each ActionEvent wraps a function that the subscriber applies to its RetailerEvents;
            // nothing is tracked until that happens.
            this.viewHolder.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(new Function1<RetailerEvents, Unit>() {
                public void track(RetailerEvents receiver) {
                    Intrinsics.checkNotNullParameter(receiver, "$receiver");
                    receiver.trackRetailerSource(OrderingClickListener.this.retailerId, OrderingClickListener.this.retailerName);
                }

                @Override
                public Unit invoke(RetailerEvents retailerEvents) {
                    track(retailerEvents);
                    return Unit.INSTANCE;
                }
            }));
            this.viewHolder.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(new Function1<RetailerEvents, Unit>() {
                public void track(RetailerEvents receiver) {
                    Intrinsics.checkNotNullParameter(receiver, "$receiver");
                    // The arguments come from the enclosing listener's fields, in the order action
                    // name, retailer name, id. The source call above takes only the id and name.
                    receiver.trackRetailerEvent(actionBarName, retailerName, retailerId);
                }

                @Override
                public Unit invoke(RetailerEvents retailerEvents) {
                    track(retailerEvents);
                    return Unit.INSTANCE;
                }
            }));
            // The Drop carries the menu type and retailer id captured at bind time, not any later
            // data.
            this.viewHolder.getEventsInterface().getViewEventSubject().onNext(new Drop(this.menuType, this.retailerId));
        }
    }
}
