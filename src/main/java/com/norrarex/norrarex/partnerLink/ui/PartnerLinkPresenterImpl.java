/*
 * Loads partner link details from the repository and drives the PartnerLinkView with them.
 * loadDetails binds the repository stream to the lifecycle and renders each emitted
 * PartnerLinkDetails. The subscription is kept in the base presenter's disposables. Rendering
 * touches only the parts whose values are non-null, calling the view's hide method before its show
 * or set method, and always sets up the skip button.
 */
package com.norrarex.norrarex.partnerLink.ui;

import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;
import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class PartnerLinkPresenterImpl extends BasePresenter implements PartnerLinkPresenter {

    private final Observable<LifecycleEvent> lifecycle;
    private final PartnerLinkRepository repository;
    private final PartnerLinkView view;

    public PartnerLinkPresenterImpl(PartnerLinkView view, Observable<LifecycleEvent> lifecycle, PartnerLinkRepository partnerLinkDetailsRepository) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.repository = partnerLinkDetailsRepository;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public PartnerLinkView getView() {
        return this.view;
    }

    @Override
    public void loadDetails() {
        // Errors go to ErrorHandler.INSTANCE, whose accept is empty, so a failed load renders
        // nothing and leaves the skip button without a listener.
        Disposable it = RxUtils.bindToLifecycle(this.repository.getPartnerLinkDetails(), getLifecycle()).subscribe(new Consumer<PartnerLinkDetails>() {
            @Override
            public final void accept(PartnerLinkDetails partnerLinkDetails) {
                // Runs once per emission; a second emission calls the view again, overwriting
                // earlier text and click listeners.
                renderDetails(partnerLinkDetails);
            }
        }, ErrorHandler.INSTANCE);
        // Stored in getDisposables() so the subscription is held by the base presenter rather than
        // dropped.
        getDisposables().add(it);
    }

    private final void renderDetails(PartnerLinkDetails partnerLinkDetails) {
        showLogoIfPresent(partnerLinkDetails.getLogoUrl());
        showTitleIfPresent(partnerLinkDetails.getTitle());
        showDescriptionIfPresent(partnerLinkDetails.getDescription());
        // Label and URL must both be non-null; for example, a button title with a null action URL
        // leaves the link button untouched.
        showLinkButton(partnerLinkDetails.getButtonTitle(), partnerLinkDetails.getButtonActionUrl());
        // Skip is set up last and unconditionally, even when every other field is null.
        setupSkipButton();
    }

    private final void setupSkipButton() {
        getView().hideSkipButton();
        getView().bindSkipListener();
    }

    private final void showDescriptionIfPresent(String description) {
        if (description != null) {
            getView().hideDescription();
            getView().showDescription(description);
        }
    }

    private final void showLogoIfPresent(String logoUrl) {
        if (logoUrl != null) {
            getView().hideLogo();
            getView().showLogo(logoUrl);
        }
    }

    private final void showLinkButton(String label, String url) {
        if (label != null && url != null) {
            getView().hideLinkButton();
            getView().setLinkButtonText(label);
            getView().openLinkOnClick(url);
        }
    }

    private final void showTitleIfPresent(String title) {
        if (title != null) {
            getView().hideTitle();
            getView().showTitle(title);
        }
    }
}
