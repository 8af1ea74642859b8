/*
 * Decides what the link-card screen shows from two AppConfigService feature flags and then wires
 * the screen's buttons through the injected LinkCardView.
 */
package com.norrarex.norrarex.linkcard2;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LinkCardPresenterImpl extends BasePresenter implements LinkCardPresenter {

    private final LinkCardView view;
    private final AppConfigService appConfigService;

    @Inject
    public LinkCardPresenterImpl(LinkCardView linkCardView, Observable<LifecycleEvent> lifecycle, AppConfigService appConfigService) {
        Intrinsics.checkNotNullParameter(linkCardView, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        this.view = linkCardView;
        this.appConfigService = appConfigService;
    }

    public LinkCardView getView() {
        return this.view;
    }

    @Override public void refresh() {
        // If either flag is enabled, the powered-by image is hidden; it is shown only when both
        // are off. bindButtons runs in both cases, after the visibility choice.
        if (this.appConfigService.isPrimaryFeatureEnabled() || this.appConfigService.isSecondaryFeatureEnabled()) {
            getView().hidePoweredBy();
        } else {
            getView().showPoweredBy();
        }
        getView().bindButtons();
    }
}
