/*
 * Picks the first screen at startup from the current brand, and forwards retry requests to the
 * view.
 */
package com.norrarex.norrarex.startup;

import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class StartupPresenterImpl extends BasePresenter implements StartupPresenter {
    private final StartupView view;

    @Inject
    public StartupPresenterImpl(StartupView view, Observable<LifecycleEvent> lifecycle) {
        this.view = view;
    }

    public StartupView getView() {
        return this.view;
    }

    @Override
    public void onStart() {
        CafeBrand.Companion companion = CafeBrand.Companion;
        // Home is reached only for a third-party brand that does not require onboarding. Every
        // other case, including any brand that is not third-party, goes to onboarding.
        if (companion.getCurrent().isThirdParty() && !companion.requiresOnboarding()) {
            getView().navigateToHome();
        } else {
            getView().navigateToOnboarding();
        }
    }

    @Override
    public void showRetry() {
        getView().showRetryButton();
    }
}
