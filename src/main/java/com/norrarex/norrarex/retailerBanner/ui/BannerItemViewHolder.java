/*
 * Shows one banner inside a recycled row, filling the title, subtitle, image, badge and validity
 * views on request. The constructor hands this holder to a BrandBannerBinder as its
 * DiscountBannerView, and getPresenter exposes that binder. Each setter looks up its child view by
 * id in itemView at call time instead of caching references. A tap on the row layout opens the
 * banner detail screen with the retailer and banner ids. Tracking data is sent as an ActionEvent
 * on the shared view event subject rather than called directly.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailerBanner.presenter.BannerItemBinder;
import com.norrarex.norrarex.retailerBanner.presenter.BrandBannerBinder;
import com.norrarex.norrarex.retailerBanner.presenter.DiscountBannerView;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.Date;

import kotlin.Unit;

public final class BannerItemViewHolder extends BannerViewHolder implements DiscountBannerView {

    /**
     * Shared event channel; its view event subject is where tracking ActionEvents are pushed.
     */
    private final EventsInterface eventsInterface;
    private final BannerItemBinder presenter;

    public BannerItemViewHolder(View view, EventsInterface eventsInterface) {
        super(view);
        this.eventsInterface = eventsInterface;
        // The binder is built once per holder and kept for its whole life, with this holder passed
        // in as the view it drives.
        presenter = new BrandBannerBinder(this);
    }

    /**
     * The two extra keys are what the detail screen reads, and the banner id is put as a long, so
     * it has to be read back as a long extra.
     */
    private void startDetailActivity(View view, int retailerId, long bannerId) {
        Context context = view.getContext();
        context.startActivity(new Intent(view.getContext(), DetailBannerScreenAlligatorActivity.class)
                .putExtra("extra_retailer_id", retailerId)
                .putExtra("banner_items_extra", bannerId));
    }

    @Override
    public void setTrackingIds(final int retailerId, final String name, final int bannerPosition) {
        // Tracking is not called directly. It is queued as an ActionEvent, and whichever
        // RetailerEvents receiver handles the subject runs onResult.
        eventsInterface.getViewEventSubject().onNext(new ActionEvent((RetailerEvents receiver) -> {
            receiver.onResult(retailerId, name, bannerPosition);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public BannerItemBinder getPresenter() {
        return presenter;
    }

    @Override
    public void setTitle(String title) {
        TextView textView = itemView.findViewById(R.id.retailer_banner_item_title_text);
        ViewExtensionsKt.show(textView);
        textView.setText(title);
    }

    @Override
    public void setDiscount(Discount discount) {
        DaysAndTimesTextViewAlligator daysAndTimesTextViewAlligator = itemView.findViewById(R.id.retailer_banner_item_days_time);
        daysAndTimesTextViewAlligator.setTextDiscounts(discount);
    }

    @Override
    public void setIconResource(int icon) {
        AppCompatImageView appCompatImageView = itemView.findViewById(R.id.retailer_banner_item_image);
        appCompatImageView.setImageResource(icon);
        // Padding is in pixels, 24 on every side, and is set only here. setImage leaves padding
        // unchanged, so a recycled row keeps whatever padding it last had.
        appCompatImageView.setPadding(24, 24, 24, 24);
    }

    @Override
    public void showActive() {
        CardView cardView = itemView.findViewById(R.id.retailer_banner_view_item_cv);
        Resources resources = itemView.getResources();
        // space_medium is resolved to pixels for the current screen density before it is applied
        // as a margin.
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.space_medium);
        // Mask 14: only the first margin is given, the others keep their defaults
        ViewExtensionsKt.setMargins$default(cardView, Integer.valueOf(dimensionPixelSize), null, null, null, 14, null);
    }

    @Override
    public void setRetailerIds(int retailerId, long bannerId) {
        ConstraintLayout constraintLayout = itemView.findViewById(R.id.retailer_banner_layout);
        // The lambda captures the ids at bind time. Each bind replaces the listener, so a recycled
        // row opens the banner it shows now.
        constraintLayout.setOnClickListener(view -> onItemClick(BannerItemViewHolder.this, view, retailerId, bannerId));
    }

    /**
     * Static entry point for the click lambda; it only forwards to startDetailActivity on the
     * given holder.
     */
    public static final void onItemClick(BannerItemViewHolder holder, View view, int retailerId, long bannerId) {
        holder.startDetailActivity(view, retailerId, bannerId);
    }

    @Override
    public void showInactive() {
        CardView cardView = itemView.findViewById(R.id.retailer_banner_view_item_cv);
        Resources resources = itemView.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.space_medium);
        // Mask 11: only the third margin is given, the others keep their defaults
        ViewExtensionsKt.setMargins$default(cardView, null, null, Integer.valueOf(dimensionPixelSize), null, 11, null);
    }

    @Override
    public void showDivider() {
        // Hides the sponsored text, the reverse of showBrandBadge, which shows the same view.
        TextView textView = itemView.findViewById(R.id.retailer_banner_item_sponsored_text);
        ViewExtensionsKt.gone(textView);
    }

    @Override
    public void showBrandBadge() {
        TextView textView = itemView.findViewById(R.id.retailer_banner_item_sponsored_text);
        ViewExtensionsKt.show(textView);
    }

    @Override
    public void hideSubtitle() {
        TextView textView = itemView.findViewById(R.id.retailer_banner_item_subtitle_text);
        ViewExtensionsKt.gone(textView);
    }

    @Override
    public void hideTitle() {
        TextView textView = itemView.findViewById(R.id.retailer_banner_item_title_text);
        ViewExtensionsKt.gone(textView);
    }

    @Override
    public void setSubtitle(String subtitle) {
        TextView textView = itemView.findViewById(R.id.retailer_banner_item_subtitle_text);
        // subtitle must not be null. An empty string hides the view instead of leaving a blank
        // line.
        if (subtitle.length() > 0) {
            ViewExtensionsKt.show(textView);
            textView.setText(subtitle);
        } else {
            ViewExtensionsKt.gone(textView);
        }
    }

    @Override
    public void setImage(String imageUrl) {
        AppCompatImageView appCompatImageView = itemView.findViewById(R.id.retailer_banner_item_image);
        // The width and height are passed as dimension resource ids, not pixel values.
        ImageExtensionsKt.loadBrandAssetUrl(appCompatImageView, imageUrl, R.dimen.announcement_image_width_80dp, R.dimen.announcement_image_height_106dp);
    }

    @Override
    public void setValidity(Rule rule, Date expiryDate, boolean isCard) {
        DaysAndTimesTextViewAlligator daysAndTimesTextViewAlligator = itemView.findViewById(R.id.retailer_banner_item_days_time);
        // Writes to the same days-and-times view as setDiscount, so both calls update one view.
        daysAndTimesTextViewAlligator.bindRule(rule, expiryDate, isCard);
    }
}
