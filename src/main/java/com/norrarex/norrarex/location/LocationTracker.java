/*
 * Location source built on a Play services API client: connect emits the connection outcome, fixes
 * arrive on a replaying subject once updates are requested, and a map's camera idle events come
 * through another subject.
 */
package com.norrarex.norrarex.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public interface LocationTracker {

    void stopLocationUpdates();

    GoogleApiClient getApiClient();

    boolean isConnected();

    BehaviorSubject<Location> getLocationSubject();

    PublishSubject<Boolean> connect();

    void requestLocationUpdates(LocationRequest request);

    Location getLastLocation();

    BehaviorSubject<Boolean> getCameraIdleSubject(GoogleMap map);
}
