/*
 * Wraps Google Places lookups as RxJava Singles and forwards the fused provider's last known
 * location to a LocationReceiver. setListener must run first: it initializes Places, stores the
 * receiver and creates the client. Until then placesClient is null, so fetchPlace and
 * fetchPredictions subscriptions emit nothing. clear() reads the last location once and hands it
 * to the stored receiver.
 */
package com.norrarex.norrarex.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.norrarex.norrarex.brand.environment.google.GoogleKeys;
import com.norrarex.norrarex.discover.map.LocationReceiver;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class PlacesHelper implements PlacesSearchService {
    private final Context context;
    private LocationReceiver listener;
    /**
     * Created by setListener. The request builders read it through the static accessor when a
     * subscription starts, not when the Single is built.
     */
    private PlacesClient placesClient;

    @Inject
    public PlacesHelper(Context context) {
        this.context = context;
    }

    @Override
    public Single<Place> fetchPlace(final String placeId) {
        // Single.create defers the request until subscription, so each subscriber triggers its own
        // Places call.
        Single<Place> create = Single.create(new SingleOnSubscribe<Place>() {
            @Override
            public final void subscribe(final SingleEmitter<Place> subscriber) {
                // Only ID, LAT_LNG and NAME are requested; other Place fields stay unset on the
                // emitted result.
                FetchPlaceRequest request = FetchPlaceRequest.builder(placeId,
                        Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.LAT_LNG, Place.Field.NAME}))
                        .build();
                PlacesClient client = access$getPlacesClient$p(PlacesHelper.this);
                // With no client, neither onSuccess nor onError is called, so the Single never
                // completes.
                if (client != null) {
                    Task<FetchPlaceResponse> task = client.fetchPlace(request);
                    if (task != null) {
                        // addOnSuccessListener returns the same task, so the failure listener is
                        // attached to the same request.
                        Task<FetchPlaceResponse> task1 = task.addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                            @Override
                            public final void onSuccess(FetchPlaceResponse response) {
                                subscriber.onSuccess(response.getPlace());
                            }
                        });
                        if (task1 != null) {
                            task1.addOnFailureListener(new OnFailureListener() {
                                @Override
                                public final void onFailure(Exception it) {
                                    // Passes the Places exception through unchanged as the
                                    // Single's error.
                                    subscriber.onError(it);
                                }
                            });
                        }
                    }
                }
            }
        });
        return create;
    }

    @Override
    public Single<List<AutocompletePrediction>> fetchPredictions(final String query) {
        Single<List<AutocompletePrediction>> create = Single.create(new SingleOnSubscribe<List<AutocompletePrediction>>() {
            @Override
            public final void subscribe(final SingleEmitter<List<AutocompletePrediction>> subcriber) {
                // The request carries only the query text, with no location bias or session token.
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setQuery(query)
                        .build();
                PlacesClient client = access$getPlacesClient$p(PlacesHelper.this);
                if (client != null) {
                    Task<FindAutocompletePredictionsResponse> task = client.findAutocompletePredictions(request);
                    if (task != null) {
                        Task<FindAutocompletePredictionsResponse> task1 = task.addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
                            @Override
                            public final void onSuccess(FindAutocompletePredictionsResponse response) {
                                // Emits the prediction list from the response as given.
                                subcriber.onSuccess(response.getAutocompletePredictions());
                            }
                        });
                        if (task1 != null) {
                            task1.addOnFailureListener(new OnFailureListener() {
                                @Override
                                public final void onFailure(Exception it) {
                                    subcriber.onError(it);
                                }
                            });
                        }
                    }
                }
            }
        });
        return create;
    }

    @Override
    public void setListener(LocationReceiver locationReceiver) {
        // Each call initializes Places again with the key and replaces the previous client and
        // receiver.
        Places.initialize(this.context, GoogleKeys.getPlacesApiKey());
        this.listener = locationReceiver;
        this.placesClient = Places.createClient(this.context);
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void clear() {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this.context);
        // The last known location can be null and is passed on as-is. No failure listener is
        // attached, so on failure the receiver is never called.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public final void onSuccess(Location location) {
                LocationReceiver receiver = access$getListener$p(PlacesHelper.this);
                if (receiver != null) {
                    receiver.onLocationChanged(location);
                }
            }
        });
    }

    /**
     * Reads the field when the callback runs, so the receiver set most recently by setListener is
     * the one used.
     */
    public static final LocationReceiver access$getListener$p(PlacesHelper $this) {
        return $this.listener;
    }

    public static final PlacesClient access$getPlacesClient$p(PlacesHelper $this) {
        return $this.placesClient;
    }
}
