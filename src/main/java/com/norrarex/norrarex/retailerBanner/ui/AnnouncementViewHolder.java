/*
 * Binds one announcement row. The holder builds a BrandBannerBinder around itself and exposes it
 * through getPresenter. Each DiscountBannerView callback it implements looks up its own child view
 * in itemView and shows, hides or fills it. Tracking ids are not stored; they are published at
 * once as an ActionEvent on the shared events subject. setRetailerIds makes the whole row
 * clickable, and a click starts the detail activity with the retailer and banner ids as extras.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailerBanner.presenter.BannerItemBinder;
import com.norrarex.norrarex.retailerBanner.presenter.BrandBannerBinder;
import com.norrarex.norrarex.retailerBanner.presenter.DiscountBannerView;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;

/**
 * {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} that displays an announcement banner;
 * a click opens {@link DetailBannerScreenAlligatorActivity}.
 */
public final class AnnouncementViewHolder extends BannerViewHolder implements DiscountBannerView {
    /**
     * Created once in the constructor and never reassigned, so every bind of this holder reuses
     * the same binder.
     */
    @NotNull
    private final BannerItemBinder presenter;
    /**
     * Supplies the view-event subject that setTrackingIds publishes on.
     */
    private final EventsInterface events;

    public AnnouncementViewHolder(@NotNull View itemView,
                                  @NotNull EventsInterface eventsInterface) {
        super(itemView);
        this.events = eventsInterface;
        // The binder receives this holder as its view; super has already stored itemView, so
        // lookups made through the binder can find child views.
        this.presenter = new BrandBannerBinder(this);
    }

    @NotNull
    @Override
    public BannerItemBinder getPresenter() {
        return this.presenter;
    }

    @Override
    public void setTrackingIds(int retailerId, @NotNull String name, int index) {
        // Emits on every call rather than on click, so each bind sends one event. The wrapped
        // AnnouncementClickAction, applied to a RetailerEvents, calls onResult with these same
        // three values.
        events.getViewEventSubject().onNext(new ActionEvent(new AnnouncementClickAction(retailerId, name, index)));
    }

    @Override
    public void setTitle(@NotNull final String title) {
        // Shown explicitly because hideTitle may have set this view gone during an earlier bind of
        // the recycled row.
        AppCompatTextView view =
                this.itemView.findViewById(R.id.view_item_announcement_title);
        ViewExtensionsKt.show(view);
        AppCompatTextView viewItemAnnouncementTitle = view;
        viewItemAnnouncementTitle.setText(title);
    }

    @Override
    public void setSubtitle(@NotNull final String subtitle) {
        AppCompatTextView view =
                this.itemView.findViewById(R.id.view_item_announcement_subtitle);
        // An empty subtitle hides the view instead of leaving a blank line: "" makes it gone,
        // while "Sale" shows it with that text.
        if (subtitle.length() > 0) {
            ViewExtensionsKt.show(view);
            AppCompatTextView viewItemAnnouncementSubtitle = view;
            viewItemAnnouncementSubtitle.setText(subtitle);
        } else {
            ViewExtensionsKt.gone(view);
        }

    }

    @Override
    public void setImage(@Nullable String imageUrl) {
    }

    @Override
    public void setValidity(@Nullable Rule rule,
                            @Nullable Date visibleTo,
                            boolean showTime) {
        // This expiry widget is also the one setDiscount writes to, so both methods update the
        // same view.
        DaysAndTimesTextViewAlligator view =
                this.itemView.findViewById(R.id.view_item_announcement_expiry);
        DaysAndTimesTextViewAlligator viewItemAnnouncementExpiry =
                view;
        viewItemAnnouncementExpiry.bindRule(rule, visibleTo, showTime);
    }

    @Override
    public void setDiscount(@NotNull Discount bannerItem) {
        DaysAndTimesTextViewAlligator view =
                this.itemView.findViewById(R.id.view_item_announcement_expiry);
        DaysAndTimesTextViewAlligator viewItemAnnouncementExpiry =
                view;
        viewItemAnnouncementExpiry.setTextDiscounts(bannerItem);
    }

    @Override
    public void setIconResource(int icon) {
    }

    @Override
    public void showActive() {
        // Uses the space_medium dimension converted to whole pixels; showInactive puts the same
        // size into a different margin argument.
        ConstraintLayout view =
                this.itemView.findViewById(R.id.view_item_announcement_layout);
        ConstraintLayout viewItemAnnouncementLayout = view;
        // Mask 14: only the first margin argument is applied
        ViewExtensionsKt.setMargins$default(viewItemAnnouncementLayout,
                Integer.valueOf(this.itemView.getResources().getDimensionPixelSize(R.dimen.space_medium)), null, null,
                null, 14, null);
    }

    @Override
    public void showInactive() {
        ConstraintLayout view =
                this.itemView.findViewById(R.id.view_item_announcement_layout);
        ConstraintLayout viewItemAnnouncementLayout = view;
        // Mask 11: only the third margin argument is applied
        ViewExtensionsKt.setMargins$default(viewItemAnnouncementLayout, null, null,
                this.itemView.getResources().getDimensionPixelSize(R.dimen.space_medium), null, 11, null);
    }

    @Override
    public void showDivider() {
    }

    @Override
    public void hideSubtitle() {
        AppCompatTextView view =
                this.itemView.findViewById(R.id.view_item_announcement_subtitle);
        ViewExtensionsKt.gone(view);
    }

    @Override
    public void hideTitle() {
        AppCompatTextView view =
                this.itemView.findViewById(R.id.view_item_announcement_title);
        ViewExtensionsKt.gone(view);
    }

    @Override
    public void showBrandBadge() {
    }

    @Override
    public void setRetailerIds(int retailerId, long bannerId) {
        // Replaces any earlier listener, so a recycled row opens the ids captured on its latest
        // bind.
        this.itemView.setOnClickListener(v -> AnnouncementViewHolder.this.onItemClick(v, retailerId, bannerId));
    }

    private void openDetailScreen(View view, int retailerId, long bannerId) {
        Context context = view.getContext();
        // The retailer id is stored as an int extra and the banner id as a long, so a reader must
        // use getIntExtra and getLongExtra respectively.
        Intent intent = new Intent(view.getContext(), DetailBannerScreenAlligatorActivity.class);
        intent.putExtra("extra_retailer_id", retailerId);
        intent.putExtra("banner_items_extra", bannerId);
        context.startActivity(intent);
    }

    private void onItemClick(View view, int retailerId, long bannerId) {
        openDetailScreen(view, retailerId, bannerId);
    }
}
