/*
 * Renders one purchasable offer as a list cell and forwards taps to the screen's event stream. The
 * holder passes itself as the PurchaseOfferView to a new PurchaseOfferPresenter, which getBinder
 * exposes. The badge, price, title and image methods each change one part of the inflated layout.
 * A tap emits a Swipe onto the EventsInterface's view event subject.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.Swipe;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class OfferAlligatorViewHolder extends ListenerViewHolder<PurchaseOfferBinder, EventsInterface> implements PurchaseOfferView {

    private final PurchaseOfferBinder presenter;
    private final EventsInterface eventsInterface;

    public OfferAlligatorViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_item_offer_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;
        // The presenter is created once, after the field assignment, and stays in a final field,
        // so every getBinder call on this holder returns the same instance.
        presenter = new PurchaseOfferPresenter(this);
    }

    @Override
    public PurchaseOfferBinder getBinder() {
        return presenter;
    }

    public final EventsInterface getEventsInterface() {
        return eventsInterface;
    }

    @Override
    public void showNonPbbaBadge() {
        LinearLayout pbbaLabel = itemView.findViewById(R.id.view_item_pbba_label);

        ViewExtensionsKt.gone(pbbaLabel);
    }

    @Override
    public void setPrices(Double originalPrice, double amount, int pointsEarned, String currencyCode) {
        TextView earnTextView = itemView.findViewById(R.id.view_item_offer_earn);
        String txt;

        if (originalPrice != null && pointsEarned > 0) {
            String savingText = itemView.getResources()
                    .getString(R.string.offers_saving_you, PriceFormatter.formatAmount$default(currencyCode, originalPrice - amount, null, false, 12, null));
            String addYouText = savingText + itemView.getResources().getString(R.string.offers_add);

            txt = addYouText + itemView.getResources().getString(R.string.offers_you_earn, String.valueOf(pointsEarned));
        } else if (originalPrice != null && pointsEarned <= 0) {
            txt = itemView.getResources().getString(R.string.offers_saving_you, PriceFormatter.formatAmount$default(currencyCode, originalPrice - amount, null, false, 12, null));
        } else if (originalPrice == null && pointsEarned > 0) {
            txt = itemView.getResources().getString(R.string.offers_you_earn, String.valueOf(pointsEarned));
        } else {
            // Setting empty text rather than skipping the update means a reused cell drops any
            // earlier saving or points text.
            txt = "";
        }

        earnTextView.setText(txt);
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // A null URL skips loading entirely, so the ImageView keeps whatever it showed before.
        if (imageUrl != null) {
            ImageView imageView = itemView.findViewById(R.id.view_item_offer_iv);
            ImageExtensionsKt.loadSecondaryAssetUrl(imageView, imageUrl, null, R.dimen.offers_image_vertical_alligator, false, true);
        }
    }

    @Override
    public void setTitle(String title) {
        TextView textView = this.itemView.findViewById(R.id.view_item_offer_title);
        textView.setText(title);
    }

    @Override
    public void hideOfferBadge() {
        // Neither this method nor showOfferBadge restores the opposite side, so once both have run
        // on a reused cell, the left and right padding are both space_medium.
        LinearLayout rootLayout = itemView.findViewById(R.id.view_item_offer_root);
        // only the left padding is set, the other sides keep their defaults
        rootLayout.setPadding(itemView.getResources().getDimensionPixelSize(R.dimen.space_medium), rootLayout.getPaddingTop(), rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
    }

    @Override
    public void showOfferBadge() {
        LinearLayout rootLayout = itemView.findViewById(R.id.view_item_offer_root);
        // only the right padding is set, the other sides keep their defaults
        rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), itemView.getResources().getDimensionPixelSize(R.dimen.space_medium), rootLayout.getPaddingBottom());
    }

    @Override
    public void resetView() {
        // The cell width comes from the context. When it is null the layout params are left as
        // they were, and intValue truncates any fractional width.
        Number width = ContextExtensionsKt.getRetailerSpaceCellWidth(itemView.getContext());

        if (width != null) {
            int w = width.intValue();
            itemView.getLayoutParams().width = w;
        }
    }

    @Override
    public void showPbbaBadge() {
        LinearLayout view = itemView.findViewById(R.id.view_item_pbba_label);
        ViewExtensionsKt.show(view);
    }

    @Override
    public void showDetails(final InAppPurchase inAppPurchase) {
        // Each call replaces the earlier listener, so a tap always reports the purchase from the
        // most recent showDetails call, wrapped in a Swipe.
        itemView.setOnClickListener(view -> getEventsInterface().getViewEventSubject()
                .onNext(new Swipe(inAppPurchase)));
    }
}
