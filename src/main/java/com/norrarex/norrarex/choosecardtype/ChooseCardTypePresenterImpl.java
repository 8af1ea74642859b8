/*
 * Drives the card-type screen from app configuration. updateViewState sets the powered-by
 * visibility and then asks the view to wire its buttons; openGiftCards passes a deep-link key to
 * the navigator.
 */
package com.norrarex.norrarex.choosecardtype;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class ChooseCardTypePresenterImpl extends BasePresenter implements ChooseCardTypePresenter {
    private final ChooseCardTypeView view;
    private final AppConfigService appConfigService;
    private final Navigator appNavigation;

    @Inject
    public ChooseCardTypePresenterImpl(ChooseCardTypeView view,
                                       Observable<LifecycleEvent> lifecycle,
                                       AppConfigService appConfigService,
                                       Navigator appNavigation) {
        super();
        this.view = view;
        this.appConfigService = appConfigService;
        this.appNavigation = appNavigation;
    }

    @Override
    public void openGiftCards() {
        this.appNavigation.navigateToDeepLink("loyalty_extra_gift_card");
    }

    public ChooseCardTypeView getView() {
        return this.view;
    }

    @Override
    public void updateViewState() {

        // The image is hidden if either flag is true, so custom branding false with white-label
        // true still hides it; only both false shows it.
        if (this.appConfigService.hasCustomBranding() || this.appConfigService.isWhiteLabelApp()) {
            this.getView().hidePoweredBy();
        } else {
            this.getView().showPoweredBy();
        }

        // Runs on every call after visibility is set, so a second updateViewState attaches new
        // listeners that replace the old ones.
        this.getView().setupClickListeners();

    }
}
