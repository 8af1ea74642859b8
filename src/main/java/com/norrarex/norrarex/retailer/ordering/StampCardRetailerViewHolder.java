/*
 * Shows a retailer's stamp card row in a list and acts as the StampCardView2 that a
 * StampCardPresenter drives; the presenter is built with this holder and a new FeatureFlags and is
 * exposed through getBinder. Its view methods set the background from a remote image with a
 * placeholder, from a bundled default image, or as a plain colour with the image hidden. They also
 * set or hide the description, hand the card to a StampCardView adapter, and make a tap on the
 * card open the detailed stamp card screen. The banner methods change a margin on the root
 * layout's children, and resetView reapplies the configured cell width.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.account.model.StampCardCampaignAdapter;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;
import com.norrarex.norrarex.ui.views.stampCard.StampCardAdapter;
import com.norrarex.norrarex.ui.views.stampCard.StampCardView;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class StampCardRetailerViewHolder extends ListenerViewHolder<StampCardRetailerView, StampCardCampaignAdapter> implements StampCardView2 {
    /**
     * Built once in the constructor and returned unchanged by getBinder.
     */
    private final StampCardRetailerView presenter;

    /**
     * Holds the StampCard given to showCardDetails. A later rebind installs a new listener with
     * the new card instead of changing this one.
     */
    static final class StampCardClickListener implements View.OnClickListener {
        final StampCard stampCard;

        StampCardClickListener(StampCard stampCard) {
            this.stampCard = stampCard;
        }

        @Override
        public final void onClick(View it) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            Context context = it.getContext();
            // Puts the card under the key extra_stamp_card, which the detail screen has to read
            // back. The tapped view's context builds the Intent and also starts the activity.
            Intent intent = new Intent(it.getContext(), DetailedStampCardAlligatorActivity.class).putExtra("extra_stamp_card", this.stampCard);
            context.startActivity(intent);
        }
    }

    public StampCardRetailerViewHolder(ViewGroup parent, StampCardCampaignAdapter mvpView) {
        super(R.layout.view_item_stampcard_retailer_alligator, parent, mvpView);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(mvpView, "mvpView");
        this.presenter = new StampCardPresenter(this, new FeatureFlags());
    }

    @Override
    public StampCardRetailerView getBinder() {
        return this.presenter;
    }

    /**
     * Always makes the title view visible, even when the description is empty; hideDescription is
     * the way to remove it.
     */
    @Override
    public void setDescription(String description) {
        View view = this.itemView;
        TextView textView = view.findViewById(R.id.retailer_stamp_card_title);
        ViewExtensionsKt.show(textView);
        textView.setText(description);
    }

    @Override
    public void hideDescription() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = view.findViewById(R.id.retailer_stamp_card_title);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.retailer_stamp_card_title");
        ViewExtensionsKt.gone(textView);
    }

    @Override
    public void setBackgroundImage(String backgroundImage) {
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        View view = this.itemView;
        ImageView imageView = view.findViewById(R.id.retailer_stampcard_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "retailer_stampcard_image");
        // The placeholder is required: checkNotNull throws if the drawable cannot be loaded,
        // before loadImageWithPlaceholder is called.
        Drawable placeholder = AppCompatResources.getDrawable(view.getContext(), R.drawable.img_placeholder);
        Intrinsics.checkNotNull(placeholder);
        ImageExtensionsKt.loadImageWithPlaceholder(imageView, backgroundImage, placeholder);
        // Looks up the same ImageView again and shows it, undoing the gone state that
        // setBackgroundColorRes may have left.
        ImageView imageView2 = view.findViewById(R.id.retailer_stampcard_image);
        Intrinsics.checkNotNullExpressionValue(imageView2, "retailer_stampcard_image");
        ViewExtensionsKt.show(imageView2);
    }

    @Override
    public void showCardSummary(StampCard stampCardItem) {
        Intrinsics.checkNotNullParameter(stampCardItem, "stampCardItem");
        View view = this.itemView;
        StampCardView stampCardView = view.findViewById(R.id.retailer_stampcard_card);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new StampCardAdapter is created on every call, so the card view reflects the StampCard
        // passed last.
        stampCardView.setAdapter(new StampCardAdapter(stampCardItem, context));
    }

    @Override
    public void showDefaultBackground() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ImageView backgroundImage = view.findViewById(R.id.retailer_stampcard_image);
        // Uses the bundled loyalty background instead of a remote image and makes sure the view is
        // visible.
        backgroundImage.setImageResource(R.drawable.background_loyalty_yoyogo);
        ViewExtensionsKt.show(backgroundImage);
    }

    @Override
    public void setBackgroundColorRes(int colorRes) {
        View view = this.itemView;
        RelativeLayout relativeLayout = view.findViewById(R.id.stampBackground);
        // colorRes is a colour resource id resolved through the view. The background image is
        // hidden afterwards, the opposite of setBackgroundImage and showDefaultBackground, which
        // show it.
        relativeLayout.setBackgroundColor(ViewExtensionsKt.getColor(view, colorRes));
        ImageView imageView = view.findViewById(R.id.retailer_stampcard_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "retailer_stampcard_image");
        ViewExtensionsKt.gone(imageView);
    }

    @Override
    public void showCardDetails(StampCard stampCardItem) {
        Intrinsics.checkNotNullParameter(stampCardItem, "stampCardItem");
        View view = this.itemView;
        // Only the CardView receives the tap, not the whole row.
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((CardView) view.findViewById(R.id.retailer_stampcard_view)).setOnClickListener(new StampCardClickListener(stampCardItem));
    }

    @Override
    public void showCardUpdateBanner() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ConstraintLayout constraintLayout = view.findViewById(R.id.retailer_stamp_card_root);
        // Sets the medium space as the first margin argument of each child returned by
        // getAllChildren, passing null for the other three. showNewCardBanner does the same with
        // the smaller nano space.
        for (View it : ViewGroupExtensionsKt.getAllChildren(constraintLayout)) {
            ViewExtensionsKt.setMargins(it, constraintLayout.getResources().getDimensionPixelSize(R.dimen.space_medium), null, null, null);
        }
    }

    @Override
    public void showNewCardBanner() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ConstraintLayout constraintLayout = view.findViewById(R.id.retailer_stamp_card_root);
        for (View it : ViewGroupExtensionsKt.getAllChildren(constraintLayout)) {
            ViewExtensionsKt.setMargins(it, constraintLayout.getResources().getDimensionPixelSize(R.dimen.space_nano), null, null, null);
        }
    }

    @Override
    public void resetView() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // The cell width is optional. When the helper returns null, the layout width is left as it
        // is; otherwise the value is written straight into the existing layout params.
        Integer retailerSpaceCellWidth = ContextExtensionsKt.getRetailerSpaceCellWidth(context);
        if (retailerSpaceCellWidth != null) {
            int it = retailerSpaceCellWidth.intValue();
            view.getLayoutParams().width = it;
        }
    }
}
