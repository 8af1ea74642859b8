/*
 * Shows one full-width ordering option on a retailer screen and turns taps on it into events on
 * the view event subject of an EventsInterface. An OrderingPresenter, built with this holder as
 * its RetailerOrderingView and with resources from the parent context, is exposed through
 * getBinder. setImage and setTitle fill or hide the content, and the set...Click methods install
 * what a tap does. Card and day taps first check the card-linked and phone-verified flags. They
 * emit a day change when both hold; otherwise they show a dialog that emits its own event only if
 * the user accepts.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailer.events.Drop;
import com.norrarex.norrarex.retailer.events.Filter;
import com.norrarex.norrarex.retailer.events.Move;
import com.norrarex.norrarex.retailer.events.PreOreoDayChange;
import com.norrarex.norrarex.retailer.events.QikServeDayChange;
import com.norrarex.norrarex.retailer.events.Reset;
import com.norrarex.norrarex.retailer.events.Sort;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderingFullWidthViewHolder extends ListenerViewHolder<RetailerOrderingBinder, EventsInterface> implements RetailerOrderingView {

    /**
     * Click handler for a menu row. It keeps the retailer data so the tracking lambdas it creates
     * can read it when they are invoked.
     */
    static final class MenuClickListener implements View.OnClickListener {
        final OrderingFullWidthViewHolder holder;
        final String actionBarName;
        final String retailerName;
        final MenuType menuType;
        final long retailerId;

        /**
         * Wrapped in an ActionEvent. When invoked with a RetailerEvents receiver, it calls
         * trackRetailerSource with the listener's retailer id and name, read from the listener at
         * that moment.
         */
        static final class MenuOpenAction extends Lambda implements Function1 {
            final MenuClickListener clickListener;

            public final void invokeOn(RetailerEvents events) {
                Intrinsics.checkNotNullParameter(events, "$receiver");
                events.trackRetailerSource(clickListener.retailerId, clickListener.retailerName);
            }

            @Override
            public Object invoke(Object events) {
                invokeOn((RetailerEvents) events);
                return Unit.INSTANCE;
            }

            MenuOpenAction(MenuClickListener clickListener) {
                super(1);
                this.clickListener = clickListener;
            }
        }

        /**
         * Same shape as MenuOpenAction, but it calls trackRetailerEvent with the action bar name,
         * the retailer name and the id, in that parameter order.
         */
        static final class MenuSelectAction extends Lambda implements Function1 {
            final MenuClickListener clickListener;

            public final void invokeOn(RetailerEvents events) {
                Intrinsics.checkNotNullParameter(events, "$receiver");
                events.trackRetailerEvent(clickListener.actionBarName, clickListener.retailerName, clickListener.retailerId);
            }

            @Override
            public Object invoke(Object events) {
                invokeOn((RetailerEvents) events);
                return Unit.INSTANCE;
            }

            MenuSelectAction(MenuClickListener clickListener) {
                super(1);
                this.clickListener = clickListener;
            }
        }

        MenuClickListener(OrderingFullWidthViewHolder holder, long retailerId, String retailerName, String actionBarName, MenuType menuType) {
            this.holder = holder;
            this.retailerId = retailerId;
            this.retailerName = retailerName;
            this.actionBarName = actionBarName;
            this.menuType = menuType;
        }

        /**
         * Pushes three events in a fixed order: the source-tracking action, then the
         * event-tracking action, then a Drop carrying the menu type and retailer id. A subscriber
         * that handles them in sequence therefore sees both tracking actions before the Drop.
         */
        @Override
        public final void onClick(View view) {
            holder.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(new MenuOpenAction(this)));
            holder.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(new MenuSelectAction(this)));
            holder.getEventsInterface().getViewEventSubject().onNext(new Drop(menuType, retailerId));
        }
    }

    /**
     * Click handler for a shop-online row. It holds the URL and the retailer data used for
     * tracking.
     */
    static final class ShopOnlineClickListener implements View.OnClickListener {
        final OrderingFullWidthViewHolder holder;
        final String actionBarName;
        final String retailerName;
        final long retailerId;
        final String shopOnlineUrl;

        /**
         * Calls trackRetailerEvent with the same arguments as MenuSelectAction, taken from the
         * shop-online listener.
         */
        static final class ShopOnlineAction extends Lambda implements Function1 {
            final ShopOnlineClickListener clickListener;

            public final void invokeOn(RetailerEvents events) {
                Intrinsics.checkNotNullParameter(events, "$receiver");
                events.trackRetailerEvent(clickListener.actionBarName, clickListener.retailerName, clickListener.retailerId);
            }

            @Override
            public Object invoke(Object events) {
                invokeOn((RetailerEvents) events);
                return Unit.INSTANCE;
            }

            ShopOnlineAction(ShopOnlineClickListener clickListener) {
                super(1);
                this.clickListener = clickListener;
            }
        }

        ShopOnlineClickListener(OrderingFullWidthViewHolder holder, String actionBarName, String retailerName, long retailerId, String shopOnlineUrl) {
            this.holder = holder;
            this.actionBarName = actionBarName;
            this.retailerName = retailerName;
            this.retailerId = retailerId;
            this.shopOnlineUrl = shopOnlineUrl;
        }

        /**
         * Emits the tracking action first, then a Filter event carrying the shop-online URL. The
         * view argument is not used.
         */
        @Override
        public final void onClick(View it) {
            holder.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(new ShopOnlineAction(this)));
            holder.getEventsInterface().getViewEventSubject().onNext(new Filter(shopOnlineUrl));
        }
    }

    /**
     * The OrderingPresenter built in the constructor; getBinder returns this same instance.
     */
    private final RetailerOrderingBinder presenter;
    /**
     * Every click path in this holder, including the dialog confirmations, publishes to this
     * object's view event subject.
     */
    private final EventsInterface eventsInterface;

    public final EventsInterface getEventsInterface() {
        return this.eventsInterface;
    }

    public OrderingFullWidthViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_item_ordering_full_width, parent, eventsInterface);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The presenter receives this holder as its view, which makes the setters below reachable
        // from it. OrderingResources wraps the parent's context.
        this.presenter = new OrderingPresenter(this, new OrderingResources(context));
    }

    @Override
    public RetailerOrderingBinder getBinder() {
        return this.presenter;
    }

    @Override
    public void setImage(int imageRes) {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ImageView imageView = view.findViewById(R.id.view_item_ordering_full_iv);
        // A resource id of 0 means no image, so the view is hidden instead of loaded. For example,
        // setImage(0) collapses the slot rather than showing whatever picture was set before.
        if (imageRes != 0) {
            ViewExtensionsKt.show(imageView);
            imageView.setImageResource(imageRes);
        } else {
            ViewExtensionsKt.gone(imageView);
        }
    }

    @Override
    public void setTitle(String title) {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = view.findViewById(R.id.view_item_ordering_full_title);
        // Null and "" both count as empty and hide the title. Any other string, even " ", is shown
        // as is.
        boolean isEmpty = title == null || title.length() == 0;
        if (isEmpty) {
            ViewExtensionsKt.gone(textView);
            return;
        }
        ViewExtensionsKt.show(textView);
        textView.setText(title);
    }

    @Override
    public void setShopOnline(String shopOnlineUrl, String actionBarName, String retailerName, long retailerId) {
        Intrinsics.checkNotNullParameter(shopOnlineUrl, "shopOnlineUrl");
        Intrinsics.checkNotNullParameter(actionBarName, "actionBarName");
        Intrinsics.checkNotNullParameter(retailerName, "retailerName");
        // Each set...Click method replaces the row's single click listener, so the last one called
        // decides what a tap does.
        this.itemView.setOnClickListener(new ShopOnlineClickListener(this, actionBarName, retailerName, retailerId, shopOnlineUrl));
    }

    @Override
    public void setMenuClick(MenuType menuType, String actionBarName, String retailerName, long retailerId) {
        Intrinsics.checkNotNullParameter(menuType, "menuType");
        Intrinsics.checkNotNullParameter(actionBarName, "actionBarName");
        Intrinsics.checkNotNullParameter(retailerName, "retailerName");
        // The listener constructor takes retailerId before retailerName, unlike this method's
        // parameter order.
        this.itemView.setOnClickListener(new MenuClickListener(this, retailerId, retailerName, actionBarName, menuType));
    }

    @Override
    public void setOtherClick(boolean isCardLinked, boolean isPhoneVerified, final ResourceProvider resourceProvider, final int dayIndex) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The order of checks matters. When both flags are true, a QikServeDayChange with
                // dayIndex is emitted. Otherwise a missing card link is reported first, so with
                // both flags false only the card dialog appears. The phone dialog shows only when
                // the card is linked but the phone is not.
                if (isCardLinked && isPhoneVerified) {
                    OrderingFullWidthViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new QikServeDayChange(dayIndex));
                } else if (!isCardLinked) {
                    // The change-card string is read from the provider at tap time and carried
                    // into the dialog. Confirming the dialog emits it in a Sort event.
                    OrderingFullWidthViewHolder.routeCardNotLinked(OrderingFullWidthViewHolder.this, resourceProvider.getChangeCardString());
                } else if (!isPhoneVerified) {
                    OrderingFullWidthViewHolder.routePhoneNotVerified(OrderingFullWidthViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setCardClick(boolean isCardLinked, boolean isPhoneVerified, final ResourceProvider resourceProvider, final int dayIndex) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (isCardLinked && isPhoneVerified) {
                    // Same checks and order as setOtherClick. The only difference is that the
                    // success case emits PreOreoDayChange instead of QikServeDayChange.
                    OrderingFullWidthViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new PreOreoDayChange(dayIndex));
                } else if (!isCardLinked) {
                    OrderingFullWidthViewHolder.routeCardNotLinked(OrderingFullWidthViewHolder.this, resourceProvider.getChangeCardString());
                } else if (!isPhoneVerified) {
                    OrderingFullWidthViewHolder.routePhoneNotVerified(OrderingFullWidthViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setPartnerClick(final OrderingPartner orderingPartner, final RetailerSpace retailer) {
        Intrinsics.checkNotNullParameter(orderingPartner, "orderingPartner");
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The retailer id and name are read from the RetailerSpace at tap time, not when
                // the listener is set.
                OrderingFullWidthViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new Move(orderingPartner, retailer.getRetailerId(), retailer.getName()));
            }
        });
    }

    @Override
    public void showItem() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ViewExtensionsKt.show(view);
    }

    @Override
    public void hideItem() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Hides the whole row through ViewExtensionsKt.gone; showItem reverses it.
        ViewExtensionsKt.gone(view);
    }

    /**
     * Static bridges that let the anonymous click listeners reach the private dialog methods. Each
     * one only forwards to the instance.
     */
    public static final void routePhoneNotVerified(OrderingFullWidthViewHolder holder) {
        holder.showPhoneNotVerifiedDialog();
    }

    public static final void routeCardNotLinked(OrderingFullWidthViewHolder holder, String changeCard) {
        holder.showCardNotLinkedDialog(changeCard);
    }

    /**
     * Builds and shows a dialog from the row's context. Accepting dismisses it and then emits
     * Reset through emitVerifyPhone; the not-now button only dismisses it.
     */
    private final void showPhoneNotVerifiedDialog() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_phone_not_verified_title);
        builder.setMessage(R.string.dialog_phone_not_verified_text);
        builder.setPositiveButton(17039370, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OrderingFullWidthViewHolder.confirmPhoneNotVerified(OrderingFullWidthViewHolder.this);
            }
        });
        builder.setNegativeButton(R.string.dialog_not_now_text, DismissDialogListenerAlt.INSTANCE);
        builder.create().show();
    }

    /**
     * Stateless, dismiss-only listener shared through INSTANCE. DismissDialogListener below
     * behaves the same way and serves the card dialog.
     */
    static final class DismissDialogListenerAlt implements DialogInterface.OnClickListener {
        static final DismissDialogListenerAlt INSTANCE = new DismissDialogListenerAlt();

        DismissDialogListenerAlt() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    public static final void confirmPhoneNotVerified(OrderingFullWidthViewHolder holder) {
        holder.emitVerifyPhone();
    }

    /**
     * Same layout as the phone dialog, but it captures changeCard so that accepting emits it
     * through emitLinkCard. Declining emits nothing.
     */
    private final void showCardNotLinkedDialog(final String changeCard) {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_card_not_linked_title);
        builder.setMessage(R.string.dialog_card_not_linked_text);
        builder.setPositiveButton(17039370, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OrderingFullWidthViewHolder.confirmCardNotLinked(OrderingFullWidthViewHolder.this, changeCard);
            }
        });
        builder.setNegativeButton(R.string.dialog_not_now_text, DismissDialogListener.INSTANCE);
        builder.create().show();
    }

    static final class DismissDialogListener implements DialogInterface.OnClickListener {
        static final DismissDialogListener INSTANCE = new DismissDialogListener();

        DismissDialogListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Bridge from the dialog's positive button to the private emitLinkCard.
     */
    public static final void confirmCardNotLinked(OrderingFullWidthViewHolder holder, String changeCardString) {
        holder.emitLinkCard(changeCardString);
    }

    /**
     * Publishes a Sort event carrying the change-card string from the ResourceProvider.
     */
    private final void emitLinkCard(String changeCardString) {
        this.eventsInterface.getViewEventSubject().onNext(new Sort(changeCardString));
    }

    /**
     * Publishes the shared Reset singleton; no data from the row is attached.
     */
    private final void emitVerifyPhone() {
        this.eventsInterface.getViewEventSubject().onNext(Reset.INSTANCE);
    }
}
