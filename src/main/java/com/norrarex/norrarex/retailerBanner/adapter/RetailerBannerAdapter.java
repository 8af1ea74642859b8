/*
 * RecyclerView adapter that shows a list of banner items, which are announcements or discounts,
 * using one of three row layouts and holder classes picked from flags fixed at construction.
 * setBanners replaces the whole list and rebinds it. onBindViewHolder passes each item to its
 * holder's presenter, along with flags for the first (active) row, the last row and yoyoGo. Every
 * holder it creates receives the same EventsInterface.
 */
package com.norrarex.norrarex.retailerBanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailerBanner.ui.BannerItemViewHolder;
import com.norrarex.norrarex.retailerBanner.ui.BannerViewHolder;
import com.norrarex.norrarex.retailerBanner.ui.AnnouncementViewHolder;
import com.norrarex.norrarex.retailerBanner.ui.RetailerBannerNcaViewHolder;
import com.norrarex.norrarex.retailer.EventsInterface;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class RetailerBannerAdapter extends RecyclerView.Adapter<BannerViewHolder> {
    private final EventsInterface eventsInterface;
    /**
     * Checked first in onCreateViewHolder, so when true it overrides yoyoGoEnabled in the layout
     * choice.
     */
    private final boolean ncaV2Enabled;
    private final boolean yoyoGoEnabled;
    /**
     * When true, position 0 is bound as not active, so no row gets the active flag.
     */
    private final boolean hideFirstItem;
    /**
     * Replaced as a whole by setBanners. It starts as an empty list, so getItemCount returns 0
     * before the first set.
     */
    private List<? extends BannerItem> banners;

    public RetailerBannerAdapter(EventsInterface eventsInterface, boolean ncaV2Enabled, boolean yoyoGoEnabled, boolean hideFirstItem) {
        Intrinsics.checkNotNullParameter(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;
        this.ncaV2Enabled = ncaV2Enabled;
        this.yoyoGoEnabled = yoyoGoEnabled;
        this.hideFirstItem = hideFirstItem;
        banners = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The active flag is true only for position 0 and only when hideFirstItem is false. The
        // last flag matches the last index: with 3 banners that is position 2, and with 1 banner
        // position 0 is both active and last.
        holder.getPresenter().bindBanner(banners.get(position), (position == 0) && !hideFirstItem, position == CollectionsKt.getLastIndex(banners),
                yoyoGoEnabled);
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BannerViewHolder holder;
        // The layout depends only on the constructor flags, never on viewType, so every row in one
        // adapter uses the same holder class.
        if (ncaV2Enabled) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item_retailer_announcements_nca_v2, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…lse\n                    )");
            EventsInterface eventsInterface = this.eventsInterface;
            holder = new RetailerBannerNcaViewHolder(view, eventsInterface);
        } else {
            if (yoyoGoEnabled) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_item_retailer_banner_yoyogo, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…lse\n                    )");
                EventsInterface eventsInterface = this.eventsInterface;
                holder = new AnnouncementViewHolder(view, eventsInterface);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_item_banner_retailer_alligator, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…lse\n                    )");
                EventsInterface eventsInterface = this.eventsInterface;
                holder = new BannerItemViewHolder(view, eventsInterface);
            }
        }
        return holder;
    }

    public final void setBanners(List<? extends BannerItem> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.banners = value;
        // No diff between the old and new list is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }
}
