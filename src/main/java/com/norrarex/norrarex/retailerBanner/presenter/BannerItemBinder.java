/*
 * Binds one BannerItem into a row; the adapter calls bindBanner with active, last-row and yoyoGo
 * flags.
 */
package com.norrarex.norrarex.retailerBanner.presenter;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.viewholders.Clearable;

public interface BannerItemBinder extends Clearable {
    void bindBanner(BannerItem bannerItem, boolean active, boolean lastItem, boolean yoyoGoEnabled);
}
