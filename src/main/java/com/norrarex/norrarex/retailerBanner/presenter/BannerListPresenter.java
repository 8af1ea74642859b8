/*
 * Banner detail presenter that handles a banner click and dismissal of the opt-in prompt.
 */
package com.norrarex.norrarex.retailerBanner.presenter;

import com.norrarex.norrarex.base.mvp.Presenter;

public interface BannerListPresenter extends Presenter<BannerView> {
    void onBannerClicked(int index, long id);

    void dismissOptInPrompt();
}
