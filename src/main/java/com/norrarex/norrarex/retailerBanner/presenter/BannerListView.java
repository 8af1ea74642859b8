/*
 * Display contract that BannerListPresenterAdapterImpl fills in for the retailer space cell:
 * layout mode, retailer name, content, banner list and retailer id.
 */
package com.norrarex.norrarex.retailerBanner.presenter;

import com.norrarex.lib.io.model.yoyo.BannerItem;

import java.util.List;

public interface BannerListView {

    void showBanners(List<? extends BannerItem> banners);

    void showContent();

    void showRetailerName(String contentFlag);

    void hideRetailerName();

    void showMultipleBanners();

    void showSingleBanner();

    void showRetailerId(int retailerId);
}
