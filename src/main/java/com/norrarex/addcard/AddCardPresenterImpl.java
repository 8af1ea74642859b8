/*
 * Presenter for the add-card screen. It checks a card number and pin by length and sends a valid
 * pair to LoyaltyService.getRetailerLoyaltyStats, then turns the result into view calls. The other
 * methods set the camera button, scan panel, scanner and region messages from config and
 * permission checks. Each request is bound to the view and lifecycle through RxUtils.bindToView
 * and kept in the base presenter's disposables.
 */
package com.norrarex.addcard;

import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.PermissionChecker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks a gift card and its pin, then links them to the account through the loyalty card merge.
 */
public final class AddCardPresenterImpl extends BasePresenter implements AddCardPresenter {
    private final AddCardView view;
    private final Observable<LifecycleEvent> lifecycle;
    /**
     * The same checker drives two things: the camera button follows isLocationEnabled, and the
     * scanner choice follows hasCameraPermission.
     */
    private final PermissionChecker cameraService;
    private final AppConfigService appConfigService;
    private final LoyaltyService loyaltyRequester;

    @Inject
    public AddCardPresenterImpl(AddCardView view, Observable<LifecycleEvent> lifecycle, PermissionChecker cameraService, AppConfigService appConfigService, LoyaltyService loyaltyRequester) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(cameraService, "cameraService");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        Intrinsics.checkNotNullParameter(loyaltyRequester, "loyaltyRequester");
        this.view = view;
        this.lifecycle = lifecycle;
        this.cameraService = cameraService;
        this.appConfigService = appConfigService;
        this.loyaltyRequester = loyaltyRequester;
    }

    public AddCardView getView() {
        return view;
    }

    @Override
    public void submitCardDetails(String card, String pin) {
        Intrinsics.checkNotNullParameter(card, "cardNumber");
        Intrinsics.checkNotNullParameter(pin, "pin");

        // Both length checks run on their own, so one call can show both errors. For example, a
        // 15-character card with an 8-character pin shows only the card error and sends nothing.
        if (card.length() != 16) {
            getView().showInvalidCardNumber();
        }
        if (pin.length() != 8) {
            getView().showInvalidPin();
        }
        // A request is sent only when both lengths match exactly (16 for the card, 8 for the pin).
        // clearErrors and showSubmitting run first.
        if (card.length() == 16 && pin.length() == 8) {
            getView().clearErrors();
            getView().showSubmitting();
            submitCardAndPin(card, pin);
        }
    }

    /**
     * Sent as the loyalty lookup sends a card from settings: the view shows loading meanwhile, the
     * stats (or no stats) go on to the summary, and an error's message is shown.
     */
    private final void submitCardAndPin(String card, String pin) {
        // The subscription goes into getDisposables with the presenter's others. Non-empty stats
        // are copied into a new ArrayList before they reach the view.
        getDisposables().add(RxUtils.bindToView(loyaltyRequester.getRetailerLoyaltyStats(card, pin), lifecycle, getView()).subscribe(stats -> {
            if (stats.isEmpty()) {
                getView().showNoStats();
            } else {
                getView().showLoyaltyStats(new ArrayList<>(stats));
            }
        }, error -> {
            // An error with a null message makes no view call.
            if (error.getMessage() != null) {
                getView().showError(error.getMessage());
            }
        }));
    }


    @Override
    public void checkConfigAndShow() {
        // The pre-check state is always shown first, before either region outcome.
        getView().showPreChecks();
        // Unavailable only when both the main and the alternate region are off; if either one is
        // enabled, the region shows as available.
        if (!appConfigService.isRegionEnabled() && !appConfigService.isAlternateRegionEnabled()) {
            getView().showRegionUnavailable();
        } else {
            getView().showRegionAvailable();
        }
    }


    @Override
    public void checkCameraAvailable() {
        if (cameraService.isLocationEnabled()) {
            getView().showCameraButton();
        } else {
            getView().hideCameraButton();
        }
    }


    @Override
    public void setLoading(boolean isLoading) {
        // Loading hides the camera button and scan panel. Ending it shows both, even if
        // checkCameraAvailable had hidden the button.
        if (isLoading) {
            getView().hideCameraButton();
            getView().hideScanPanel();
        } else {
            getView().showCameraButton();
            getView().showScanPanel();
        }
    }

    @Override
    public void checkCameraPermission() {
        // Without camera permission, the view falls back to manual entry instead of the barcode
        // scanner.
        if (cameraService.hasCameraPermission()) {
            getView().showBarcodeScanner();
        } else {
            getView().showManualEntry();
        }
    }
}
