/*
 * Display side that receives the filtered banner list.
 */
package com.norrarex.norrarex.banner;

import com.norrarex.lib.io.model.yoyo.BannerItem;

import java.util.List;

public interface BannerView {

    void showBanners(List<? extends BannerItem> bannerItem);
}
