package com.norrarex.norrarex.presenters.pointrewards;

import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;

/**
 * The points reward detail screen (DetailedPointRewardsAlligatorActivity).
 */
public interface DetailedPointRewardsView extends LoadingView, ErrorView {

    void showTitle(String title);

    void hideSubtitle(String subtitle);

    void showDescription(String description);

    void loadHeaderImage(String image);

    void showPlaceholderImage();

    void showRetailerLogo(String logo, String name);

    void showRetailerLogoWithTitle(String logo, String name, String title);

    void hideLogo();

    void showOutletsButton(PointReward reward);

    void showPurchaseButton(PointReward reward);

    void adjustHeaderPadding();

    void showPurchasedState(Voucher voucher);

    void showSignInPrompt();

    void dismissBottomSheet();
}
