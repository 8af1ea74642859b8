/*
 * View contract for an outlet list and map screen. It covers location permission and settings,
 * starting and stopping location updates, loading, retry, empty and failure states, and several
 * ways to show lists of DiscoverItem or OutletWithRetailer.
 */
package com.norrarex.norrarex.discover.map;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.norrarex.norrarex.discover.grouping.DiscoverItem;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface OutletListView extends LoadingView2, ErrorView {

    /**
     * Static helper that lets Java implementers reuse ErrorView's default showError; it rejects a
     * null error but passes the view on without a check.
     */
    public static final class OutletListViewDefaults {
        public static void showError(OutletListView view, Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            ErrorView.DefaultImpls.showError(view, error);
        }
    }

    void stopLocationUpdates();

    void showEmpty();

    void showFilteredOutlets(List<? extends DiscoverItem> outlets);

    void hideProgress();

    void hideRetry();

    void showRetry();

    void hideOutletsLoading();

    void showOutletsLoading();

    /**
     * Implementations may throw SendIntentException, which callers must catch or declare.
     */
    void resolveLocationSettings(Status status) throws IntentSender.SendIntentException;

    void startLocationUpdates();

    void enableLocation();

    void showOutlets(List<? extends DiscoverItem> outlets);

    void moveCamera(LatLng latLng);

    void showMarkerAt(LatLng latLng);

    void showRetailers();

    void showLoadingError();

    void showNearbyOutlets(List<? extends DiscoverItem> outlets);

    void showNoLocation();

    void showOutletsWithRetailers(List<OutletWithRetailer> outlets);

    void showLocationPermission();

    void requestLocationPermission();

    void showFailure();

    void hideMap();

    void showSnackbarError(String errorMessage);

    /** An error's text is shown in a snackbar. */
    @Override
    default void showErrorMessage(String errorMessage) {
        showSnackbarError(errorMessage);
    }
}
