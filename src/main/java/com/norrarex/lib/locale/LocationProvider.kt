/*
 * Reports a country code: first the one from the current locale, then codes the geocoder finds for
 * device positions. observeCountry builds the location request, then starts a one-time
 * last-location lookup and a stream of location updates. It returns a stream that reads two
 * subjects. Each position is geocoded on a new thread and pushed into countrySubject or
 * locationUpdateSubject, and the returned stream merges both. Later calls overwrite the request
 * and the active update callback.
 */
package com.norrarex.lib.locale

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class LocationProvider(
    val context: Context
) {

    /**
     * Lazy, so the fused client is created only when a location lookup or update request first
     * uses it.
     */
    private val fusedClientLazy = lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val fusedLocationClient get() = fusedClientLazy.value
    /**
     * locationUpdates reads this when its stream is subscribed, so buildLocationRequest must run
     * first or the read throws; observeCountry calls it before subscribing.
     */
    private lateinit var locationRequest: LocationRequest

    private val countrySubject = PublishSubject.create<YoyoLocation>()
    private val locationUpdateSubject = PublishSubject.create<YoyoLocation>()
    private var locationCallback: LocationCallback? = null

    /**
     * The created Observable never emits. Subscribing only runs the geocode on a new thread, and
     * any exception goes to the empty error handler, so a failed lookup pushes nothing.
     */
    private fun emitCountry(location: Location) {
        Observable.create<Void> { countrySubject.onNext(YoyoLocation(lookupCountryCode(location, context))) }
            .subscribeOn(Schedulers.newThread())
            .subscribe({ }, { })
    }

    private fun emitLocationUpdate(location: Location) {
        Observable.create<Void> { locationUpdateSubject.onNext(YoyoLocation(lookupCountryCode(location, context))) }
            .subscribeOn(Schedulers.newThread())
            .subscribe({ }, { })
    }

    private fun detectCountry(): YoyoLocation =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            YoyoLocation(context.resources.configuration.locales[0].country)
        } else {
            YoyoLocation(context.resources.configuration.locale.country)
        }

    /**
     * Asks the geocoder for at most one address and returns its country code; a null or empty
     * result makes this throw, and the calling stream absorbs the error.
     */
    private fun lookupCountryCode(location: Location, context: Context): String {
        val latitudeDouble = location.latitude
        val longitudeDouble = location.longitude

        val countryCode = Geocoder(context).getFromLocation(latitudeDouble, longitudeDouble, 1)!![0].countryCode

        return countryCode
    }

    /**
     * Permission is checked when the method is called, not on subscription; without it the stream
     * completes at once with no value.
     */
    @SuppressLint("MissingPermission")
    private fun lastLocationOnce(): Observable<Location> = if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
    ) {
        Observable.empty()
    } else {
        Observable.create<Location> { emitter ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener {
                    // When no last location is known, the stream completes without emitting.
                    it?.let { emitter.onNext(it) }
                    emitter.onComplete()
                }
                .addOnFailureListener { emitter.onError(it) }
        }
    }.share()

    @SuppressLint("MissingPermission")
    private fun locationUpdates(): Observable<Location> = if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
    ) {
        Observable.empty()
    } else {
        Observable.create { emitter ->
            // Updates requested by an earlier call are removed before new ones are requested.
            locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            val callback = LocationUpdateCallback(emitter).apply {
                // Stored so the next call, or a completion in observeCountry, can remove these
                // updates.
                locationCallback = this
            }
            emitter.setCancellable { fusedLocationClient.removeLocationUpdates(callback) }
            fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        }
    }

    private fun buildLocationRequest() {
        locationRequest = LocationRequest().apply {
            // Milliseconds: updates about every 10 s, and never faster than every 2 s.
            interval = 10000
            fastestInterval = 2000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    // Emits the locale country first, then countries resolved from the last known and updated locations.
    @SuppressLint("MissingPermission")
    fun observeCountry(): Observable<YoyoLocation> {
        buildLocationRequest()

        // The mapped value is unused; emitCountry pushes into countrySubject as a side effect.
        lastLocationOnce().map(::emitCountry)
            .subscribeOn(Schedulers.newThread())
            .subscribe({ }, { })

        // The created update stream never completes, so doOnComplete runs only when permission is
        // missing and the empty stream is returned; it then removes any callback left by an
        // earlier call.
        locationUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) } }
            .map(::emitLocationUpdate)
            .subscribeOn(Schedulers.newThread())
            .subscribe({ }, { })

        // concat subscribes to both subjects together once the locale country is emitted. The subjects do
        // not replay, so values pushed before their turn are not seen.
        return Observable.concat(
            Observable.fromCallable { detectCountry() },
            Observable.merge(countrySubject, locationUpdateSubject)
        )
    }

    private class LocationUpdateCallback(private val emitter: ObservableEmitter<Location>) : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            // A null result is skipped; otherwise only the newest location in the batch is
            // forwarded.
            result?.run {
                (emitter::onNext)(lastLocation)
            }
        }
    }

}
