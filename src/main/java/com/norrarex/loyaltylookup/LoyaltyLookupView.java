/*
 * View contract for the loyalty lookup screen. It adds the calls LoyaltyLookupPresenterImpl makes
 * for routing, region status, camera and scan controls, validation errors and stats results to the
 * loading and error views.
 */
package com.norrarex.loyaltylookup;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.ArrayList;

public interface LoyaltyLookupView extends LoadingView2, ErrorView, LoadingView {
    void showCameraButton();

    void showPolishRetailerNotice();

    void hideScanPanel();

    void showDefaultScreen();

    /**
     * Default that forwards to showLoading, so an implementer gets it without writing it;
     * overriding it changes what both load methods show while a request runs.
     */
    default void showLoading2() {
        showLoading();
    }

    void showScanPanel();

    void showManualEntry();

    void showRegionUnavailable();

    void showBarcodeScanner();

    void showRegionAvailable();

    void hideCameraButton();

    void clearErrors();

    void showLoyaltyStats(ArrayList<RetailerLoyaltyStats> loyaltyStats);

    void showNoStats();

    void showExperimentScreen();

    void showMissingCardNumber();

    void showMissingPin();

    void clearCardNumberError();

    void hideKeyboard();
}
