/*
 * Renders one purchase row of the activity feed from the view_item_activity_transaction layout. A
 * TransactionBinder is built with this holder as its PurchaseItemView and returned by getBinder,
 * and the interface methods below are the calls that fill the row. Each setter finds its view by
 * id, writes text, image or background, then shows that view, while clearSavings hides the
 * children of cl_transactions. For a reused row to show only the current item's fields,
 * clearSavings has to run before the setters. The click methods replace the row's single
 * OnClickListener with one that logs an analytics event and then passes the payload to the feed
 * listener.
 */
package com.norrarex.activityfeed.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.itembinding.TransactionBinder;
import com.norrarex.activityfeed.view.PurchaseItemView;
import com.norrarex.activityfeed.events.FeedView;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * The binder type and the listener type share the simple name FeedView, so both are written with
 * their full package names.
 */
public final class TransactionViewHolder extends ListenerViewHolder<com.norrarex.activityfeed.view.FeedView, com.norrarex.activityfeed.events.FeedView> implements PurchaseItemView {
    /**
     * Created once per holder and bound to this instance, so every item shown in this row goes
     * through the same binder.
     */
    private final com.norrarex.activityfeed.view.FeedView binder = new TransactionBinder(this);

    public TransactionViewHolder(ViewGroup parent, com.norrarex.activityfeed.events.FeedView listener) {
        super(R.layout.view_item_activity_transaction, parent, listener);
    }

    @Override
    public com.norrarex.activityfeed.view.FeedView getBinder() {
        return this.binder;
    }

    /**
     * Turns the shared chip into the offer label: text, rounded offer background and a start-side
     * icon at its intrinsic size, then shows it. showTicketPurchased and hideSavings write the
     * same chip, so whichever runs last decides the label.
     */
    private final void showOfferPurchased() {
        TextView textView = itemView.findViewById(R.id.activity_transaction_chip);
        textView.setText(itemView.getContext().getString(R.string.transaction_offer_purchased));

        textView = itemView.findViewById(R.id.activity_transaction_chip);
        textView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_rounded_transaction_offer));

        Drawable drawableIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_activityfeed_offerpurchasedlabel);
        ((TextView) itemView.findViewById(R.id.activity_transaction_chip)).setCompoundDrawablesWithIntrinsicBounds(drawableIcon, null, null, null);

        TextView root = itemView.findViewById(R.id.activity_transaction_chip);
        ViewExtensionsKt.show(root);
    }

    /**
     * Ticket version of the chip; only the string, background and icon resources differ from
     * showOfferPurchased.
     */
    private final void showTicketPurchased() {
        TextView textView = itemView.findViewById(R.id.activity_transaction_chip);
        textView.setText(itemView.getContext().getString(R.string.transaction_ticket_purchased));

        textView = itemView.findViewById(R.id.activity_transaction_chip);
        textView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_rounded_transaction_ticket));

        Drawable drawableIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_activityfeed_ticketpurchasedlabel);
        ((TextView) itemView.findViewById(R.id.activity_transaction_chip)).setCompoundDrawablesWithIntrinsicBounds(drawableIcon, null, null, null);

        TextView root = itemView.findViewById(R.id.activity_transaction_chip);
        ViewExtensionsKt.show(root);
    }

    @Override
    public void showPurchaseAmount(String currency, double amount) {
        TextView root = itemView.findViewById(R.id.tv_transaction_price);
        // This and showPrice write the same tv_transaction_price view and differ only in the
        // boolean passed to the formatter (true here, false there), so the later call sets the
        // text.
        root.setText(PriceFormatter.formatMinorAmount$default(currency, Double.valueOf(amount), null, true, 4, null));

        TextView textView = itemView.findViewById(R.id.tv_transaction_price);
        ViewExtensionsKt.show(textView);
    }

    @Override
    public void showReversed(ReversedPayload reversedPayload) {
        // Replacing the row's listener here drops any handler left from a previous item; the
        // lambda captures the payload and reads it only when the row is clicked, logging the event
        // before asking the listener for the reversed basket.
        itemView.setOnClickListener(view -> {
            MixpanelUtils.Companion.trackActivityEvent("Reversed", reversedPayload.getRetailerId(), reversedPayload.getRetailerName(), null);
            getListener().showReversedBasket(reversedPayload);
        });
    }

    @Override
    public void clearSavings() {
        ConstraintLayout cl = itemView.findViewById(R.id.cl_transactions);

        Iterable<View> constantLayoutsIterable = ViewGroupExtensionsKt.getAllChildren(cl);

        // Flatten the direct children and the children of nested groups, then hide them all
        ArrayList<View> allViews = new ArrayList<>();
        // Only one level is flattened: a child that is a ViewGroup contributes its own children
        // instead of itself, so that group's own visibility is left alone and views nested deeper
        // are not touched. A plain view is wrapped in a one-element list so both cases go through
        // addAll.
        for (View view : constantLayoutsIterable) {
            CollectionsKt.addAll(allViews, (view instanceof ViewGroup) ? ViewGroupExtensionsKt.getAllChildren((ViewGroup) view) : CollectionsKt.listOf(view));
        }

        // Each setter's show call brings back only its own view.
        for (View view : allViews) {
            ViewExtensionsKt.gone(view);
        }
    }

    @Override
    public void showPrice(String currency, double amount) {
        TextView root = itemView.findViewById(R.id.tv_transaction_price);
        root.setText(PriceFormatter.formatMinorAmount$default(currency, Double.valueOf(amount), null, false, 4, null));

        TextView textView = itemView.findViewById(R.id.tv_transaction_price);
        ViewExtensionsKt.show(textView);
    }

    @Override
    public void showPurchase(PurchasedPayload purchasedPayload) {
        // Same pattern as showReversed, but with the "Transaction" event and the purchased basket.
        itemView.setOnClickListener(view -> {
            MixpanelUtils.Companion.trackActivityEvent("Transaction", purchasedPayload.getRetailerId(), purchasedPayload.getRetailerName(), null);
            getListener().showPurchasedBasket(purchasedPayload);
        });
    }

    @Override
    public void showPurchaseTitle(int count) {
        TextView textView = itemView.findViewById(R.id.tv_transaction_stamps);
        // count both picks the plural form and fills the format argument, e.g. 3 selects the form
        // the locale uses for 3 and inserts "3".
        textView.setText(itemView.getResources().getQuantityString(R.plurals.detailed_transaction_stamps_text, count, String.valueOf(count)));

        textView = itemView.findViewById(R.id.tv_transaction_stamps);
        ViewExtensionsKt.show(textView);
    }

    @Override
    public void showSubtitle(String subtitle) {
        TextView root = itemView.findViewById(R.id.tv_transaction_subtitle);
        root.setText(subtitle);

        TextView textView = itemView.findViewById(R.id.tv_transaction_subtitle);
        ViewExtensionsKt.show(textView);
    }

    @Override
    public void setIcon(int iconRes) {
        ImageView image = itemView.findViewById(R.id.iv_transaction);
        ImageExtensionsKt.setVectorDrawable(image, iconRes);

        ImageView imageView = itemView.findViewById(R.id.iv_transaction);
        ViewExtensionsKt.show(imageView);
    }

    @Override
    public void setAccentColor(int labelRes) {
        TextView root = itemView.findViewById(R.id.tv_transaction_reversed);
        // labelRes is read as a string resource and written to tv_transaction_reversed, which is
        // then shown; no colour is set here.
        root.setText(itemView.getContext().getString(labelRes));

        TextView textView = itemView.findViewById(R.id.tv_transaction_reversed);
        ViewExtensionsKt.show(textView);
    }

    @Override
    public void hideSavings() {
        TextView textView = itemView.findViewById(R.id.activity_transaction_chip);
        // Sets the chip to the voucher-used label with its own background and icon and shows it,
        // in the same steps as showOfferPurchased.
        textView.setText(itemView.getContext().getString(R.string.transaction_voucher_used));

        textView = itemView.findViewById(R.id.activity_transaction_chip);
        textView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_rounded_transaction_voucher));

        Drawable drawableIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_activityfeed_voucherusedlabel);
        ((TextView) itemView.findViewById(R.id.activity_transaction_chip)).setCompoundDrawablesWithIntrinsicBounds(drawableIcon, null, null, null);

        TextView root = itemView.findViewById(R.id.activity_transaction_chip);
        ViewExtensionsKt.show(root);
    }

    @Override
    public void showPurchaseType(Activity.InAppPurchaseType inAppPurchaseType) {
        // SINGLE_PURCHASE, BULK_BUY and FREEBIE share the offer chip, and SEASON_TICKET and TICKET
        // share the ticket chip. Any other constant leaves the chip as it was, and a null type
        // makes the switch throw NullPointerException.
        switch (inAppPurchaseType) {
            case SINGLE_PURCHASE:
            case BULK_BUY:
            case FREEBIE:
                showOfferPurchased();
                break;
            case SEASON_TICKET:
            case TICKET:
                showTicketPurchased();
                break;
        }
    }

    @Override
    public void showMessageRes(int points) {
        // As in showPurchaseTitle, points both selects the plural form and is the format argument.
        String pointsString = itemView.getResources().getQuantityString(R.plurals.points_detail_value_text, points, String.valueOf(points));

        // The text is "+ ", then the plural string, then a space. The bold span starts at index 0
        // and runs for the plural string's length, and it does not grow when text is inserted at
        // either edge.
        SpannableStringBuilder pointsSpannableString = new SpannableStringBuilder("+ " + pointsString + ' ');
        pointsSpannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, pointsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView root = itemView.findViewById(R.id.tv_transaction_points);
        root.setText(pointsSpannableString);

        TextView textView = itemView.findViewById(R.id.tv_transaction_points);
        ViewExtensionsKt.show(textView);
    }

    @Override
    public void setTitle(String title) {
        TextView root = itemView.findViewById(R.id.tv_transaction_title);
        // The title is shown as given, with no blank check, unlike TriggeredViewHolder.setTitle.
        root.setText(title);

        TextView textView = itemView.findViewById(R.id.tv_transaction_title);
        ViewExtensionsKt.show(textView);
    }
}
