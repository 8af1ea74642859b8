/*
 * Presenter contract for loading one banner group into a BannerView.
 */
package com.norrarex.norrarex.banner;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface BannerPresenter extends BasePresenter2<BannerView> {

  void loadBanner(int whichGroup);
}
