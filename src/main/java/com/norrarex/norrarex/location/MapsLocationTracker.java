/*
 * Turns Play services location callbacks and map camera callbacks into RxJava subjects. connect
 * builds a new API client whose connection callbacks feed the connection subject.
 * requestLocationUpdates registers this object as the listener, so fixes reach onLocationChanged
 * and then the location subject. getCameraIdleSubject hooks a map's camera listeners to this
 * object, which reports idle only after a gesture-driven move. Location requests and last-location
 * reads go through the current client, so connect has to run first.
 */
package com.norrarex.norrarex.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener;
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public final class MapsLocationTracker implements LocationTracker, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, OnCameraMoveStartedListener, OnCameraIdleListener {

    /**
     * Used only to build the API client in connect.
     */
    private final Context context;

    /**
     * Null until the first connect call, then replaced on each later one.
     */
    private GoogleApiClient apiClient;

    /**
     * Replays the latest fix to new subscribers; it is never recreated, so its subscribers keep
     * receiving fixes across reconnects.
     */
    private BehaviorSubject<Location> locationSubject;
    private BehaviorSubject<Boolean> cameraIdleSubject;
    /**
     * An errored subject can emit nothing more, so connect replaces it only in that case.
     */
    private PublishSubject<Boolean> connectionSubject;

    /**
     * Set when a move starts from a user gesture and cleared on the next idle.
     */
    private boolean cameraMoving;

    @Inject
    public MapsLocationTracker(Context context) {
        this.context = context;

        locationSubject = BehaviorSubject.create();

        cameraIdleSubject = BehaviorSubject.create();

        connectionSubject = PublishSubject.create();
    }

    @Override
    public void onCameraIdle() {
        // Example: a drag starts with REASON_GESTURE, the following idle emits true and clears the
        // flag; a move started for any other reason leaves the flag false, so its idle emits
        // nothing.
        if (cameraMoving) {
            cameraIdleSubject.onNext(true);
            cameraMoving = false;
        }
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        if (reason == OnCameraMoveStartedListener.REASON_GESTURE) {
            cameraMoving = true;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        connectionSubject.onNext(true);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.w("MapsService", "Connection Failed");
        // onError ends this subject; the next connect call swaps in a fresh one.
        connectionSubject.onError(new Throwable(connectionResult.getErrorMessage()));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Only logs; subscribers of the connection subject get no signal.
        Log.w("MapsHelper", "Connection Suspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        // RxJava 2 subjects reject null values, so null fixes are dropped.
        if (location != null) {
            locationSubject.onNext(location);
        }
    }

    @Override
    public void stopLocationUpdates() {
        if (apiClient != null && (this.apiClient != null) && this.apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }

    @Override
    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    @Override
    public boolean isConnected() {
        return (apiClient != null) && apiClient.isConnected();
    }

    @Override
    public BehaviorSubject<Location> getLocationSubject() {
        return locationSubject;
    }

    @Override
    public PublishSubject<Boolean> connect() {
        // Each call builds and connects a new client that replaces the previous one, which is
        // disconnected first. The connection subject is reused unless it has ended with an error.
        if (apiClient != null) {
            // Runs before disconnect because stopLocationUpdates acts only on a connected client.
            stopLocationUpdates();
            // Unregistering keeps late callbacks from the old client out of the shared subjects.
            apiClient.unregisterConnectionCallbacks(this);
            apiClient.unregisterConnectionFailedListener(this);
            apiClient.disconnect();
        }
        // Callers still holding the errored subject see nothing further and must use the returned
        // one.
        if (connectionSubject.hasThrowable()) {
            connectionSubject = PublishSubject.create();
        }
        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        if (apiClient != null) {
            // Connecting is asynchronous; the outcome arrives later through onConnected or
            // onConnectionFailed.
            apiClient.connect();
        }
        return connectionSubject;
    }

    @Override
    public void requestLocationUpdates(LocationRequest request) {
        // Uses the client from the latest connect call; fixes then flow to onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
    }

    @Override
    public Location getLastLocation() {
        // Can return null when no fix is known yet.
        return LocationServices.FusedLocationApi.getLastLocation(apiClient);
    }

    @Override
    public BehaviorSubject<Boolean> getCameraIdleSubject(GoogleMap map) {
        // These setters replace any listeners the map had before, and every map shares the same
        // idle subject.
        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveStartedListener(this);

        return cameraIdleSubject;
    }
}
