/*
 * A list row for pre-ordering at a retailer. The constructor passes the row layout to the base
 * holder and builds an OrderingPresenter2 with this holder as its view. showRetailerInfo sets the
 * row's click handler, which either posts a QikServeDayChange event or opens one of two dialogs,
 * for phone verification or for a linked card. OK in a dialog posts a follow-up event to the
 * EventsInterface's view event subject, while not now only closes the dialog.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.QikServeDayChange;
import com.norrarex.norrarex.retailer.events.Reset;
import com.norrarex.norrarex.retailer.events.Sort;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

public final class PreOrderDayViewHolder extends ListenerViewHolder<RetailerOrderingBinder, EventsInterface> implements OrderingView2 {
    private final RetailerOrderingBinder binder;
    private final EventsInterface eventsInterface;

    public PreOrderDayViewHolder(@NotNull ViewGroup parent, @NotNull EventsInterface eventsInterface) {
        // Uses the same row layout as QikServeViewHolder, so both find the icon and label by the
        // same view IDs.
        super(R.layout.view_item_ordering_retailer_preoday_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;
        Context context = parent.getContext();
        OrderingResources resources = new OrderingResources(context);

        // The presenter is created once per holder and kept in binder, which getBinder returns;
        // its resources are built from the parent's context.
        this.binder = new OrderingPresenter2(this, resources);
    }

    private final void showCardNotLinkedDialog(String retailerId) {
        View view = itemView;
        Context context = view.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.dialog_card_not_linked_title);
        builder.setMessage(R.string.dialog_card_not_linked_text);

        DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
            dialog.dismiss();
            // The dialog is dismissed first, and then a Sort event carrying the given string is
            // posted to the event subject.
            postRetailerSelected(retailerId);
        };

        builder.setPositiveButton(android.R.string.ok, positiveListener);
        builder.setNegativeButton(R.string.dialog_not_now_text, new PreOrderCardNotLinkedDismissListener());

        builder.create().show();
    }

    private final void showPhoneNotVerifiedDialog() {
        View view = itemView;
        Context context = view.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.dialog_phone_not_verified_title);
        builder.setMessage(R.string.dialog_phone_not_verified_text);

        DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
            dialog.dismiss();
            // OK closes the dialog and then posts the Reset singleton, while not now only closes
            // it.
            postPhoneVerificationRequested();
        };

        builder.setPositiveButton(android.R.string.ok, positiveListener);
        builder.setNegativeButton(R.string.dialog_not_now_text, new PreOrderPhoneNotVerifiedDismissListener());

        builder.create().show();
    }

    private final void postRetailerSelected(String retailerId) {
        eventsInterface.getViewEventSubject().onNext(new Sort(retailerId));
    }

    private final void postPhoneVerificationRequested() {
        eventsInterface.getViewEventSubject().onNext(Reset.INSTANCE);
    }

    @NotNull
    @Override
    public RetailerOrderingBinder getBinder() {
        return this.binder;
    }

    @NotNull
    public final EventsInterface getEventsInterface() {
        return this.eventsInterface;
    }

    // The row shows no title of its own: the title names the row for accessibility.
    @Override
    public void setTitleRes(int titleRes) {
        itemView.setContentDescription(itemView.getContext().getString(titleRes));
    }

    public void setIcon(int iconRes) {
        // The icon view is looked up by ID on each call; nothing is cached in the holder.
        View view = itemView;
        ((AppCompatImageView) view.findViewById(R.id.view_item_ordering_pre_o_day_icon)).setImageResource(iconRes);
    }

    @Override
    public void setSubtitle(String text) {
        View view = itemView;
        AppCompatTextView label = view.findViewById(R.id.view_item_ordering_pre_o_day_label);
        label.setText(text);
    }

    @Override
    public void showRetailerInfo(boolean hasFunding, boolean isPhoneVerified, @NotNull ResourceProvider resourceProvider, int retailerId) {
        // Only proceeds when both funding and phone verification are in place; otherwise asks for the missing step
        itemView.setOnClickListener(v -> {
            // The flags and ID are captured when showRetailerInfo runs. A later call replaces the
            // listener, so a tap uses the values from the most recent call.
            if (hasFunding && isPhoneVerified) {
                eventsInterface.getViewEventSubject().onNext(new QikServeDayChange(retailerId));
            } else if (!isPhoneVerified) {
                // Phone verification is checked before funding, so with both missing only the
                // phone dialog appears.
                showPhoneNotVerifiedDialog();
            } else if (!hasFunding) {
                showCardNotLinkedDialog(resourceProvider.getOrderAheadTitle());
            }
        });
    }
}
