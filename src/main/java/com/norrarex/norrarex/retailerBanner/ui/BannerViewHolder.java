/*
 * Base RecyclerView holder for banner rows: each subclass must expose the BannerItemBinder that
 * fills its views, so code holding only a BannerViewHolder can reach that binder.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.retailerBanner.presenter.BannerItemBinder;

import org.jetbrains.annotations.NotNull;

public abstract class BannerViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public abstract BannerItemBinder getPresenter();

    public BannerViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}
