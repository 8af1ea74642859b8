/*
 * Presenter for the loyalty lookup screen. checkRegionAndLoad either watches location updates,
 * showing a notice for the country "PL", or routes straight to the experiment or default screen.
 * The two load methods check network, then the card flag, then the pin flag. They then fetch
 * retailer loyalty stats from LoyaltyService or SessionService and map the list to view calls. The
 * remaining methods set the camera, scan and region views from permission, brand and config
 * checks. Rx requests are bound to the view's lifecycle through RxUtils.
 */
package com.norrarex.loyaltylookup;

import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.locale.LocaleData;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.PermissionChecker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyLookupPresenterImpl extends BasePresenter implements LoyaltyLookupPresenter {
    private final LoyaltyLookupView view;
    /**
     * Two stats sources: this one serves loadLoyaltyStats, and sessionRequester serves
     * loadLoyaltyStatsFromSession.
     */
    private final LoyaltyService yoyoLoyaltyRequester;
    private final SessionService sessionRequester;
    /**
     * Source of LocaleData updates; it is read only when the region check is enabled.
     */
    private final LocationDataSource regionManagerService;
    private final PermissionChecker cameraService;
    /**
     * Both load methods check this first; when it reports no network, the card and pin flags are
     * not looked at.
     */
    private final NetworkGate connectivity;
    private final ExperimentService experimentService;
    private final AppConfigService appConfigService;
    private final Observable<LifecycleEvent> lifecycle;

    @Inject
    public LoyaltyLookupPresenterImpl(LoyaltyLookupView view, Observable<LifecycleEvent> lifecycle, PermissionChecker cameraService, NetworkGate connectivity, SessionService sessionRequester, LoyaltyService yoyoLoyaltyRequester,
                                      LocationDataSource regionManagerService, ExperimentService experimentService, AppConfigService appConfigService) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(cameraService, "cameraService");
        Intrinsics.checkNotNullParameter(connectivity, "connectivity");
        Intrinsics.checkNotNullParameter(sessionRequester, "sessionRequester");
        Intrinsics.checkNotNullParameter(yoyoLoyaltyRequester, "yoyoLoyaltyRequester");
        Intrinsics.checkNotNullParameter(regionManagerService, "regionManagerService");
        Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");

        this.view = view;
        this.lifecycle = lifecycle;
        this.cameraService = cameraService;
        this.connectivity = connectivity;
        this.sessionRequester = sessionRequester;
        this.yoyoLoyaltyRequester = yoyoLoyaltyRequester;
        this.regionManagerService = regionManagerService;
        this.experimentService = experimentService;
        this.appConfigService = appConfigService;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public LoyaltyLookupView getView() {
        return view;
    }

    @Override
    public void checkRegionAndLoad() {
        // With the region check off, routing happens at once and no location subscription is made.
        if (appConfigService.isRegionCheckEnabled()) {
            // Each locale the lifecycle-bound stream emits runs the routing again, so the view can
            // be told to change screens more than once. NoOpErrorConsumer drops location errors,
            // and no screen is chosen for them.
            Disposable disposable = RxUtils.bindToLifecycle(regionManagerService.observeLocations(), getLifecycle()).subscribe(new Consumer<LocaleData>() {
                @Override
                public final void accept(LocaleData locale) {
                    String country = locale.getCountry();
                    // Only a country equal to "PL" that also passes the hash comparison reaches
                    // the notice. Every other country is routed by the experiment flag.
                    if (country.hashCode() != 2556 || !country.equals("PL")) {
                        routeAfterCheck(LoyaltyLookupPresenterImpl.this);
                    } else {
                        getView().showPolishRetailerNotice();
                    }
                }
            }, NoOpErrorConsumer.INSTANCE);

            // Stored so the location subscription is kept with the presenter's other disposables.
            List<Disposable> list = getDisposables();
            Intrinsics.checkNotNullExpressionValue(disposable, "it");

            list.add(disposable);
        } else {
            routeByExperiment();
        }
    }

    /**
     * Static entry point used by the anonymous consumer to reach the private routeByExperiment; it
     * only delegates.
     */
    public static final void routeAfterCheck(LoyaltyLookupPresenterImpl presenter) {
        presenter.routeByExperiment();
    }

    /**
     * Reached directly when the region check is off, or once per non-"PL" locale when it is on.
     */
    private final void routeByExperiment() {
        if (experimentService.isExperimentEnabled()) {
            getView().showExperimentScreen();
        } else {
            getView().showDefaultScreen();
        }
    }


    @Override
    public void showRegionStatus() {
        CafeBrand current = CafeBrand.companion.getCurrent();
        // Ends up true when the current brand is third party or legacy; the legacy test reads
        // getCurrent again.
        boolean isThirdParty = true;
        if (!current.isThirdParty()) {
            isThirdParty = CafeBrand.companion.getCurrent().isLegacy();
        }
        // Available when the brand is neither third party nor legacy, or when isAlwaysAvailable is
        // true. For example, a legacy brand shows unavailable unless isAlwaysAvailable holds.
        if (!isThirdParty || CafeBrand.companion.isAlwaysAvailable()) {
            getView().showRegionAvailable();
        } else {
            getView().showRegionUnavailable();
        }
    }


    @Override
    public void checkCameraAvailable() {
        // The camera button follows isLocationEnabled on the checker, not camera permission.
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
        // Without camera permission, the view gets manual entry instead of the scanner.
        if (cameraService.hasCameraPermission()) {
            getView().showBarcodeScanner();
        } else {
            getView().showManualEntry();
        }
    }

    @Override
    public void loadLoyaltyStats(String card, boolean cardNumberValid, String pin, boolean pinValid) {
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(pin, "pin");

        // The checks run in order and stop at the first failure, so with no network and a bad card
        // only the network error shows. Validity comes from the caller's flags; the card and pin
        // text are not examined here.
        if (!connectivity.isNetworkAvailable()) {
            getView().showNoNetworkError();
            return;
        } else if (!cardNumberValid) {
            getView().showMissingCardNumber();
            return;
        } else if (!pinValid) {
            getView().showMissingPin();
            return;
        } else {
            // showLoading2 forwards to showLoading by default. clearErrors runs only after all
            // three checks pass.
            getView().showLoading2();
            getView().clearErrors();


            // bindToView ties the request to the lifecycle and the view. An empty list shows the
            // no-stats state; otherwise the view gets a new ArrayList copy.
            Disposable disposable = RxUtils.bindToView(yoyoLoyaltyRequester.getRetailerLoyaltyStats(card, pin), getLifecycle(), getView()).subscribe(new Consumer<List<RetailerLoyaltyStats>>() {

                public final void accept(List<RetailerLoyaltyStats> retailerLoyaltyStats) {
                    if (retailerLoyaltyStats.isEmpty()) {
                        getView().showNoStats();
                    } else {
                        getView().showLoyaltyStats(new ArrayList(retailerLoyaltyStats));
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public final void accept(Throwable error) {
                    // An error with a null message is dropped with no view call.
                    String message = error.getMessage();
                    if (message != null) {
                        getView().showError(message);
                    }
                }
            });

            // Stored so this request is kept with the presenter's other subscriptions.
            List<Disposable> list = getDisposables();
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            list.add(disposable);
        }
    }

    @Override
    public void loadLoyaltyStatsFromSession(String cardNumber, boolean cardNumberValid, String pin, boolean pinValid) {
        Intrinsics.checkNotNullParameter(cardNumber, "card");
        Intrinsics.checkNotNullParameter(pin, "pin");

        // Same gate order as loadLoyaltyStats: network, then the card flag, then the pin flag,
        // each returning early.
        if (!connectivity.isNetworkAvailable()) {
            getView().showNoNetworkError();
            return;
        } else if (!cardNumberValid) {
            getView().showMissingCardNumber();
            return;
        } else if (!pinValid) {
            getView().showMissingPin();
            return;
        } else {
            getView().showLoading2();
            getView().clearErrors();

            // Stats come from the user's session. AlwaysTrueFilter passes every list through, so
            // the filter removes nothing.
            Observable<List<RetailerLoyaltyStats>> observable = sessionRequester.getRetailerLoyaltyStatsForUser(cardNumber, pin).filter(AlwaysTrueFilter.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(observable, "sessionRequester.getBarc\u2026   .filter { it != null }");
            // Results and errors map to the view the same way as in loadLoyaltyStats: no stats, a
            // copied list, or the error message when one exists.
            RxUtils.bindToView(observable, getLifecycle(), getView()).subscribe(new Consumer<List<RetailerLoyaltyStats>>() {

                public final void accept(List<RetailerLoyaltyStats> retailerLoyaltyStats) {
                    if (retailerLoyaltyStats.isEmpty()) {
                        getView().showNoStats();
                    } else {
                        getView().showLoyaltyStats(new ArrayList(retailerLoyaltyStats));
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public final void accept(Throwable error) {
                    String message = error.getMessage();
                    if (message != null) {
                        getView().showError(message);
                    }
                }
            });
        }
    }
}
