/*
 * Declares the screen callbacks a store finder presenter drives: showing outlets, a single
 * retailer outlet, and the empty and no-result states; moving the map camera and marking the
 * user's location; location permission, settings and error prompts; retry and hiding the keyboard.
 * It also inherits the shared error and loading views.
 */
package com.norrarex.norrarex.findstore;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface StoreFinderResultsView extends ErrorView, LoadingView2 {
    void showNoResults();

    void hideSearchAreaButton();

    void moveCameraTo(LatLng latLng);

    void showLocationError();

    void onPermissionDenied();

    /**
     * Starting the settings resolution can throw IntentSender.SendIntentException, so callers must
     * catch or pass it on.
     */
    void resolveLocationSettings(Status status) throws IntentSender.SendIntentException;

    void showRetry();

    void hideKeyboard();

    void showUserLocation(double latitude, double longitude);

    /**
     * Takes a Kotlin Function0 returning Unit, so a Kotlin lambda can be passed straight in.
     */
    void runAfterAnimation(Function0<Unit> action);

    void showRetailerOutlet(RetailerSpace retailerSpace, Outlet outlet);

    void showEmptyState();

    void showOutlets(List<Outlet> outlets, boolean animate);

    final class DefaultImpls {
        /**
         * Takes the view as an explicit argument and forwards both arguments unchanged to
         * ErrorView's default onError.
         */
        public static void onError(StoreFinderResultsView storeFinderResultsView, Throwable error) {
            ErrorView.DefaultImpls.onError(storeFinderResultsView, error);
        }
    }
}
