/*
 * Renders a stamp card item into a StampCardView2. After resetting the view, it sets the
 * description, details, summary, background and at most one banner. The background choice depends
 * on a feature flag. Errors are left to the StampCardRetailerView default handling.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.account.model.RetailerStampCardItem;
import com.norrarex.norrarex.account.model.StampCardErrorItem;

public final class StampCardPresenter implements StampCardRetailerView {


    private final StampCardView2 view;
    private final FeatureFlags appConfigService;

    public StampCardPresenter(final StampCardView2 view, final FeatureFlags appConfigService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        this.view = view;
        this.appConfigService = appConfigService;

    }
    @Override
    public void showStampCardState(RetailerStampCardItem stampCardItem, boolean isNewCard, boolean isCardUpdated) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampCardItem, "stampCardItem");

        StampCard model = stampCardItem.getStampCard();

        // Reset runs first so the following steps start from a cleared view and each of them only
        // adds content.
        view.resetView();

        CharSequence description = model.getDescription();
        // A null description and an empty one are both hidden rather than shown blank.
        if(!(description == null || description.length() == 0)) {
            view.setDescription(model.getDescription());
        } else {
            view.hideDescription();
        }

        view.showCardDetails(model);
        view.showCardSummary(model);
        // The fallback flag overrides any card artwork: when it is set, the card's image is
        // ignored. Otherwise a non-empty image URL is used, or else the accent colour.
        if(appConfigService.isFallbackEnabled()) {
            view.showDefaultBackground();
        } else {
            CharSequence backgroundImage = model.getBackgroundImage();
            if(!(backgroundImage == null || backgroundImage.length() == 0)) {
                StampCardView2 stampCardView = view;
                String backgroundImage2 = model.getBackgroundImage();
                // The getter is read a second time here, and the non-null check fails fast if that
                // second read returns null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(backgroundImage2);
                stampCardView.setBackgroundImage(backgroundImage2);
            } else {
                view.setBackgroundColorRes(R.color.alligator_accent_1);
            }
        }

        // A new card shows only the new-card banner, even if it was also updated. When both flags
        // are false, no banner is shown.
        if(isNewCard) {
            view.showNewCardBanner();
        } else if(isCardUpdated) {
            view.showCardUpdateBanner();
        }
    }

    @Override
    public void showError(StampCardErrorItem errorDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDataHolder, "errorDataHolder");
        StampCardRetailerView.StampCardRetailerViewDefaults.showError(this, errorDataHolder);
    }
}
