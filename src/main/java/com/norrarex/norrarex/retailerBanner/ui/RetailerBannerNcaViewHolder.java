/*
 * Binds one retailer banner row with a title, subtitle, image and a days-and-times line. The
 * holder builds a PlainBannerBinder around itself and implements the AnnouncementBannerView
 * callbacks; each finds its child view in itemView and shows, hides or fills it. setValidity and
 * setDiscount share the days-and-times widget. Both clear its drawables, then either write
 * schedule text or fall back to the announcement_ongoing string. Tracking ids are published
 * immediately as an ActionEvent wrapping SelectBannerAction. setRetailerIds makes the inner layout
 * open DetailBannerScreenAlligatorActivity with the retailer and banner ids.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailerBanner.presenter.AnnouncementBannerView;
import com.norrarex.norrarex.retailerBanner.presenter.BannerItemBinder;
import com.norrarex.norrarex.retailerBanner.presenter.PlainBannerBinder;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.List;

public final class RetailerBannerNcaViewHolder extends BannerViewHolder implements AnnouncementBannerView {
    /**
     * Built once in the constructor around this holder and returned by getPresenter for every
     * bind.
     */
    private final BannerItemBinder presenter;
    private final EventsInterface events;

    public RetailerBannerNcaViewHolder(@NotNull View itemView, @NotNull EventsInterface eventsInterface) {
        super(itemView);
        this.events = eventsInterface;
        this.presenter = new PlainBannerBinder(this);
    }

    @Override
    @NotNull
    public BannerItemBinder getPresenter() {
        return this.presenter;
    }

    @Override
    public void setTrackingIds(int retailerId, @NotNull String name, int index) {
        // Sends one event per call. The SelectBannerAction inside, applied to a RetailerEvents,
        // passes the same retailer id, name and index to onResult.
        events.getViewEventSubject().onNext(new ActionEvent(new SelectBannerAction(retailerId, name, index)));
    }

    @Override
    public void setTitle(@NotNull final String title) {
        View retailerBannerNcaTitleText = this.itemView.findViewById(R.id.retailer_banner_nca_title_text);
        // Made visible again because hideTitle may have hidden it during an earlier bind of this
        // recycled row.
        ViewExtensionsKt.show(retailerBannerNcaTitleText);

        TextView retailerTitleText = this.itemView.findViewById(R.id.retailer_banner_nca_title_text);
        retailerTitleText.setText(title);
    }

    @Override
    public void setSubtitle(@NotNull final String subtitle) {
        // An empty subtitle hides the view and returns early, so no text is set; any non-empty
        // value shows the view and writes the text.
        if (subtitle.length() == 0) {
            View retailerBannerNcaSubtitleText = this.itemView.findViewById(R.id.retailer_banner_nca_subtitle_text);
            ViewExtensionsKt.gone(retailerBannerNcaSubtitleText);
            return;
        }

        View retailerBannerNcaSubtitleText = this.itemView.findViewById(R.id.retailer_banner_nca_subtitle_text);
        ViewExtensionsKt.show(retailerBannerNcaSubtitleText);

        TextView retailerSubtitleText = this.itemView.findViewById(R.id.retailer_banner_nca_subtitle_text);
        retailerSubtitleText.setText(subtitle);
    }

    @Override
    public void setValidity(@Nullable Rule rule,
                            @NotNull Date visibleTo,
                            boolean showTime) {
        DaysAndTimesTextViewAlligator retailerBannerNcaDaysTime =
                this.itemView.findViewById(R.id.retailer_banner_nca_days_time);
        // The widget is shown before either branch, so it stays visible even when only the ongoing
        // text is written.
        ViewExtensionsKt.show(retailerBannerNcaDaysTime);
        ((DaysAndTimesTextViewAlligator) this.itemView.findViewById(R.id.retailer_banner_nca_days_time))
                .clearDrawables();
        // When showTime is false, rule and visibleTo are ignored and the fixed ongoing string is
        // shown, e.g. showTime false with any rule gives announcement_ongoing.
        if (showTime) {
            ((DaysAndTimesTextViewAlligator) this.itemView.findViewById(R.id.retailer_banner_nca_days_time))
                    .bindRule(rule, visibleTo, showTime);
        } else {
            DaysAndTimesTextViewAlligator retailerBannerNcaDaysTime2 =
                    this.itemView.findViewById(R.id.retailer_banner_nca_days_time);
            retailerBannerNcaDaysTime2.setText(this.itemView.getContext().getString(R.string.announcement_ongoing));
        }
    }

    @Override
    public void setDiscount(@NotNull Discount bannerItem) {
        View view = this.itemView;
        DaysAndTimesTextViewAlligator retailerBannerNcaDaysTime =
                view.findViewById(R.id.retailer_banner_nca_days_time);
        // The same widget as setValidity, made visible and cleared before either the schedule or
        // the ongoing text is written.
        ViewExtensionsKt.show(retailerBannerNcaDaysTime);
        ((DaysAndTimesTextViewAlligator) this.itemView.findViewById(R.id.retailer_banner_nca_days_time))
                .clearDrawables();
        // Weekdays plus at least one daily start or end time: show the discount schedule
        if (bannerItem.getValidWeekdays().length() != 0) {
            CharSequence dailyStartTime = bannerItem.getDailyStartTime();
            // Example: weekdays non-empty, start time null and end time "18:00" skips this branch,
            // then the end-time check below shows the schedule.
            if (!(dailyStartTime == null || dailyStartTime.length() == 0)) {
                ((DaysAndTimesTextViewAlligator) this.itemView.findViewById(R.id.retailer_banner_nca_days_time))
                        .setTextDiscounts(bannerItem);
                return;
            }
            CharSequence dailyEndTime = bannerItem.getDailyEndTime();
            if (!(dailyEndTime == null || dailyEndTime.length() == 0)) {
                ((DaysAndTimesTextViewAlligator) this.itemView.findViewById(R.id.retailer_banner_nca_days_time))
                        .setTextDiscounts(bannerItem);
                return;
            }
        }
        // Reached when there are no weekdays, or when both daily times are null or empty; for
        // example, empty weekdays give the ongoing text whatever times are set.
        DaysAndTimesTextViewAlligator retailerBannerNcaDaysTime2 =
                view.findViewById(R.id.retailer_banner_nca_days_time);
        retailerBannerNcaDaysTime2.setText(this.itemView.getContext().getString(R.string.announcement_ongoing));
    }

    @Override
    public void setImage(@Nullable String imageUrl) {
        ImageView retailerBannerNcaImage = this.itemView.findViewById(R.id.retailer_banner_nca_image);
        // Passes dimension resource ids, not pixel values, for the requested width and height.
        ImageExtensionsKt.loadBrandAssetUrl(retailerBannerNcaImage, imageUrl, R.dimen.announcement_image_width_254dp,
                                            R.dimen.announcement_image_height_144dp);
    }

    @Override
    public void showActive() {
        ConstraintLayout retailerBannerNcaLayout = this.itemView.findViewById(R.id.retailer_banner_nca_layout);
        // findViewById on a view whose own id matches returns that view itself, so bannerLayout is
        // the same layout found on the line above.
        ConstraintLayout bannerLayout = retailerBannerNcaLayout.findViewById(R.id.retailer_banner_nca_layout);
        List<View> allBannerChildren = ViewGroupExtensionsKt.getAllChildren(bannerLayout);
        // Margins go on each child returned by getAllChildren rather than on the layout; the size
        // is space_nano converted with getDimensionPixelOffset.
        for (View child : allBannerChildren) {
            // Mask 14: only the first margin argument is applied
            ViewExtensionsKt.setMargins$default(child,
                                                Integer.valueOf(
                                                        retailerBannerNcaLayout
                                                                .getResources()
                                                                .getDimensionPixelOffset(R.dimen.space_nano)), null,
                                                null, null, 14, null);
        }
    }

    @Override
    public void showInactive() {
        ConstraintLayout retailerBannerNcaLayout = this.itemView.findViewById(R.id.retailer_banner_nca_layout);
        List<View> allBannerChildren = ViewGroupExtensionsKt.getAllChildren(retailerBannerNcaLayout);
        // Each child gets space_medium in a different margin argument than showActive uses.
        for (View child : allBannerChildren) {
            // Mask 11: only the third margin argument is applied
            ViewExtensionsKt.setMargins$default(child, null, null,
                                                retailerBannerNcaLayout.getResources().getDimensionPixelOffset(
                                                        R.dimen.space_medium), null, 11, null);
        }
    }

    @Override
    public void setRetailerIds(int retailerId, long bannerId) {
        ConstraintLayout retailerBannerNcaLayout = this.itemView.findViewById(R.id.retailer_banner_nca_layout);
        // The listener sits on the inner layout rather than on itemView; it replaces any earlier
        // one, so the latest bind's ids are used.
        retailerBannerNcaLayout.setOnClickListener(v -> RetailerBannerNcaViewHolder.this.onItemClick(v, retailerId, bannerId));
    }

    @Override
    public void hideSubtitle() {
        TextView retailerBannerNcaSubtitleText = this.itemView.findViewById(R.id.retailer_banner_nca_subtitle_text);
        ViewExtensionsKt.gone(retailerBannerNcaSubtitleText);
    }

    @Override
    public void hideTitle() {
        View retailerBannerNcaTitleText = this.itemView.findViewById(R.id.retailer_banner_nca_title_text);
        ViewExtensionsKt.gone(retailerBannerNcaTitleText);
    }

    private void openDetailScreen(View view, int retailerId, long bannerId) {
        Context context = view.getContext();
        Intent intent = new Intent(view.getContext(), DetailBannerScreenAlligatorActivity.class);
        // The retailer id goes in as an int extra and the banner id as a long, read back with
        // getIntExtra and getLongExtra.
        intent.putExtra("extra_retailer_id", retailerId);
        intent.putExtra("banner_items_extra", bannerId);
        context.startActivity(intent);
    }

    private void onItemClick(View view, int retailerId, long bannerId) {
        openDetailScreen(view, retailerId, bannerId);
    }
}
