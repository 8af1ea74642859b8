/*
 * View contract for the add-card screen. It joins the loading and error views with the calls
 * AddCardPresenterImpl makes for validation errors, camera and scan controls, region status, and
 * the stats result.
 */
package com.norrarex.addcard;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.ArrayList;

public interface AddCardView extends LoadingView2, ErrorView, LoadingView {
    void showSubmitting();

    void showCameraButton();

    void hideScanPanel();

    void showPreChecks();

    void showInvalidPin();

    void hideCameraButton();

    void showScanPanel();

    void showManualEntry();

    void showRegionUnavailable();

    void showBarcodeScanner();

    void showInvalidCardNumber();

    void showRegionAvailable();

    void clearErrors();

    /**
     * Receives the copy made by the presenter, and only when the list is non-empty; showNoStats
     * covers the empty case.
     */
    void showLoyaltyStats(ArrayList<RetailerLoyaltyStats> loyaltyStats);

    void showNoStats();
}
