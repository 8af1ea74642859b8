/*
 * Presenter for a map-based discover screen that ties together device location, place
 * autocomplete, saved retailer spaces and outlet lookups, and pushes each result to the view.
 * Query-scoped work goes into subscriptions, which onRetry disposes before each new search, list
 * load or outlet query, so only the newest result reaches the view; longer-lived work goes into
 * disposables. The location path runs from showMapMarkers to setupLocationUpdates, then to
 * connect, checkLocationSettings and startLocationUpdates; the first fix after that moves the
 * camera and queries nearby outlets. Camera movement is handled by setMap, which queries outlets
 * within the visible half-width of the map.
 */
package com.norrarex.norrarex.discover.map

import android.content.IntentSender
import android.location.Location
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.norrarex.lib.d.d.api.OutletService
import com.norrarex.lib.io.model.yoyo.DiscoverDao
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.PlaceDiscover
import com.norrarex.lib.io.model.yoyo.RetailerDiscover
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.discover.grouping.DiscoverCurrentLocationItem
import com.norrarex.norrarex.discover.grouping.DiscoverItem
import com.norrarex.norrarex.discover.grouping.DiscoverPlacesItem
import com.norrarex.norrarex.discover.grouping.DiscoverRetailerItem
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.discover.mvp.safeAsync
import com.norrarex.norrarex.discover.mvp.safeAsyncIo
import com.norrarex.norrarex.discover.mvp.subscribeAndForget
import com.norrarex.norrarex.discover.mvp.subscribeToDisposable
import com.norrarex.norrarex.retailerspaces.PlacesService
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.DiscoverRepository
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.location.LocationCapabilities
import com.norrarex.norrarex.location.LocationTracker
import com.norrarex.norrarex.location.PlacesSearchService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.navigation.Navigator
import com.norrarex.norrarex.places.presenter.DiscoverPlacesSuccessState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject

class DiscoverMapPresenter @Inject constructor(
        val lifecycle: Observable<LifecycleEvent>,
        val view: OutletListView,
        private val locationManagerService: LocationCapabilities,
        private val placesService: PlacesService,
        private val mainNavigator: Navigator,
        private val sharedPreferenceService: KeyValueStore,
        private val analyticsService: AnalyticsTracker,
        private val googlePlacesService: PlacesSearchService,
        private val discoverCacheService: DiscoverRepository,
        private val mapsServiceInterface: LocationTracker,
        private val locationRequester: OutletService,
        private val appConfigService: AppConfigService
) : BasePresenter(), OutletMapView, LocationReceiver {

    /**
     * Set true only by startLocationUpdates; updatedLocation acts on the first fix after that and
     * clears the flag, so later fixes neither move the camera nor start a new outlet query.
     */
    private var awaitingLocationUpdate = false
    /**
     * Stays null until setupLocationUpdates assigns it, which happens after the connect and
     * location subscriptions are made; checkLocationSettings and startLocationUpdates do nothing
     * while it is null.
     */
    private var locationRequest: LocationRequest? = null

    /**
     * Holds only DiscoverRetailerItem instances, because updateRetailerSpaces builds no other
     * type; filterSuggestionsByName casts every element on that basis.
     */
    private var items: List<DiscoverItem> = emptyList()
    /**
     * Rebuilt by showTitle: first up to 3 local name matches, then up to 15 place predictions
     * appended after them.
     */
    private var suggestions: ArrayList<DiscoverItem> = ArrayList()

    /**
     * Query-scoped subscriptions that onRetry disposes and empties.
     */
    private val subscriptions: MutableList<Disposable> = ArrayList()


    // MARK: OutletMapView

    override fun setProgressVisible(state: Boolean) {
        // A true state reloads retailer states and clears place search; a false state shows the
        // discover screen and loads retailer spaces into the view.
        analyticsService.logFlagF(state)
        if (state) refreshAll() else {
            showDiscoverScreen()
        }
    }

    override fun hideMarkers() {
        // Each stored string is parsed with toInt, so a non-numeric entry throws. The key is
        // removed after both requests are fired, so the same ids are not sent again.
        val ids = sharedPreferenceService.getStringSet(YOYO_ADD_RETAILERS).toIntegerArray()
        if (ids.isNotEmpty()) {
            placesService.getSpacesByIds(ids).subscribeAndForget()
            placesService.getSpacesObservable().subscribeAndForget()
            sharedPreferenceService.remove(YOYO_ADD_RETAILERS)
        }
    }

    /**
     * The fetched Place is saved as a recent discover before the marker is shown, and the marker
     * appears only if the place has coordinates.
     */
    override fun onPlaceClicked(placePrediction: AutocompletePrediction, place: Place?) {
        view.showOutletsLoading()
        // Errors are ignored. This subscription is in disposables, so a later search does
        // not cancel it.
        googlePlacesService.fetchPlace(placePrediction.placeId).safeAsyncIo(lifecycle).subscribe(
                {
                    saveAutocompletePlace(placePrediction, it)
                    moveCameraToPlace(it)
                },
                {
                }
        ).also { disposables.add(it) }
    }

    /**
     * A null map is ignored, so no outlet query is made.
     */
    override fun setMap(map: GoogleMap?) {
        if (map != null) {
            val projection = map.projection
            val visibleRegion = projection.getVisibleRegion()

            val cameraPosition = map.cameraPosition.target
            val message = FloatArray(1)

            // The first point is the midpoint of the right edge of the visible region, so
            // message[0] receives the distance in meters from the camera centre to that edge,
            // which is half the visible width.
            Location.distanceBetween((visibleRegion.farRight.latitude + visibleRegion.nearRight.latitude) / 2, (visibleRegion.farRight.longitude + visibleRegion.nearRight.longitude) / 2, cameraPosition.latitude, cameraPosition.longitude, message)
            loadNearbyOutlets(cameraPosition, message)
        }
    }

    override fun showMapMarkers(googleMap: GoogleMap) {
        // Clamps zoom to the range 4 to 18.
        googleMap.setMinZoomPreference(4F)
        googleMap.setMaxZoomPreference(18F)
        // Location updates are set up only with permission, but camera-idle events are followed
        // either way.
        if (locationManagerService.isPermitted()) {
            setupLocationUpdates()
        }
        subscribeMapMovements(googleMap)
    }

    override fun clearMap() {
        // Follows the same read, send and remove pattern as hideMarkers, but uses the delete key
        // and getSpacesByIdsObservable.
        val ids = sharedPreferenceService.getStringSet(YOYO_DELETE_RETAILERS).toIntegerArray()
        if (ids.isNotEmpty()) {
            placesService.getSpacesByIdsObservable(ids).subscribeAndForget()
            placesService.getSpacesObservable().subscribeAndForget()
            sharedPreferenceService.remove(YOYO_DELETE_RETAILERS)
        }
    }

    override fun showNoOutlets() {
        // Registers this presenter, which implements LocationReceiver, as the listener of the
        // places search service.
        googlePlacesService.setListener(this)
    }

    // MARK: Private Methods

    private fun addSuggestionsAndRefresh(predictions: List<AutocompletePrediction>, filterEmpty: Boolean) {
        // Predictions carry no Place yet, so each item is built with a null place.
        for (prediction in predictions) suggestions.add(DiscoverPlacesItem(prediction, null))
        showSuggestions(filterEmpty)
    }

    private fun showLocationPromptOnce() {
        // The flag is persisted, so showRetry appears only the first time this runs for the stored
        // key.
        if (!sharedPreferenceService.getBoolean(LOCATION_PROMPT_SHOWN)) {
            sharedPreferenceService.putBoolean(LOCATION_PROMPT_SHOWN, true)
            view.showRetry()
        }
    }

    /**
     * A null name never matches, and an empty filter matches every named retailer because
     * contains("") is true, giving the first three items.
     */
    private fun filterSuggestionsByName(filteredText: String): List<DiscoverItem> {
        return items
                .filter {
                    (it as DiscoverRetailerItem).retailer.name?.contains(filteredText, ignoreCase = true) ?: false
                }
                .take(3)
    }

    private fun buildDiscoverList(favorites: List<RetailerSpace>,
                                  placeDiscovers: List<PlaceDiscover>,
                                  retailerDiscovers: List<RetailerDiscover>): List<DiscoverItem> {
        // The comparator passes its arguments to compareValues in reverse order, so entries sort
        // newest savedAt first, and null savedAt values sort last. Only the 20 most recent are
        // kept, and any DiscoverDao that is neither subtype becomes a current-location item.
        return placeDiscovers.asSequence()
                .plus(retailerDiscovers)
                .sortedWith(Comparator<DiscoverDao> { new, old -> compareValues(old.savedAt, new.savedAt) })
                .take(20)
                .map {
                    when (it) {
                        is RetailerDiscover -> it.retailer.buildSavedRetailerItem(favorites)
                        is PlaceDiscover -> {
                            DiscoverPlacesItem(it.placePrediction, it.place)
                        }
                        else -> {
                            DiscoverCurrentLocationItem()
                        }
                    }
                }
                .toList()
    }

    private fun loadNearbyOutlets(cameraPosition: LatLng, message: FloatArray) {
        // The user's last location is sent only when location is enabled and the API client
        // exists; otherwise both current coordinates are null.
        if (locationManagerService.isEnabled() && mapsServiceInterface.apiClient != null) {
            val lastLocation = mapsServiceInterface.lastLocation
            // Converts meters to kilometers before the query, so a distance of 3200 m becomes 3.2.
            showLocation(cameraPosition.latitude, cameraPosition.longitude, (message[0] / 1000).toDouble(), lastLocation?.latitude, lastLocation?.longitude)
        } else {
            showLocation(cameraPosition.latitude, cameraPosition.longitude, (message[0] / 1000).toDouble(), null, null)
        }
    }

    private fun RetailerSpace.buildSavedRetailerItem(retailers: List<RetailerSpace>): DiscoverRetailerItem {
        // The item is marked favorited when any entry in the given favorites list has the same
        // retailerId.
        val retailerFound = retailers.any { retailerId == it.retailerId }
        return DiscoverRetailerItem(this, retailerFound, false)
    }

    private fun refreshAll() {
        loadRetailerStates()
        googlePlacesService.clear()
    }

    private fun showDiscoverScreen() {
        showLocationPromptOnce()
        view.startLocationUpdates()
        view.showEmpty()
        loadRetailerSpaces()
    }

    private fun setupLocationUpdates() {
        subscribeLocationEnabled()
        subscribeLocationUpdates()

        // Asks for updates every 10000 ms, at most every 5000 ms, with high accuracy.
        locationRequest = LocationRequest()
                .setInterval((10 * 1000).toLong())
                .setFastestInterval((5 * 1000).toLong())
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    private fun moveCameraToPlace(place: Place) {
        // Does nothing when the place has no coordinates.
        place.latLng?.let { latLng ->
            view.showMarkerAt(latLng)
        }
    }

    private fun moveToLastKnownLocation() {
        val lastKnownLocation = mapsServiceInterface.lastLocation
        if (lastKnownLocation != null) {
            view.moveCamera(LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude))
        }
    }

    private fun checkLocationSettings() {
        val request = locationRequest
        if (request != null) {
            val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
            // Checks the device settings against locationRequest. SUCCESS starts updates,
            // RESOLUTION_REQUIRED hands the status to the view, and a SendIntentException is
            // logged with the request's class name. Any other status code is ignored.
            val result = LocationServices.SettingsApi.checkLocationSettings(mapsServiceInterface.apiClient, builder.build())
            result.setResultCallback(object : ResultCallback<LocationSettingsResult> {
                override fun onResult(locationSettingsResult: LocationSettingsResult) {
                    val status = locationSettingsResult.getStatus()
                    when (status.getStatusCode()) {
                        LocationSettingsStatusCodes.SUCCESS // All location settings are satisfied. The client can initialize location requests here.

                        -> startLocationUpdates()
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                            // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                            try {
                                view.resolveLocationSettings(status)
                            } catch (e: IntentSender.SendIntentException) {
                                analyticsService.logError(e, request.javaClass.name)
                            }
                    }
                }
            })
        }
    }

    private fun updateRetailerSpaces(state: DiscoverPlacesSuccessState) {
        // isFavorited is read by index in parallel with retailers; buildRetailerSelection produces
        // both lists with equal length, and a null flag list marks every item as not favorited.
        items = state.retailers
                .mapIndexed { index, space -> DiscoverRetailerItem(space, state.isFavorited?.get(index) ?: false, false) }
    }

    private fun updateRetailerSpacesAndRefresh(state: DiscoverPlacesSuccessState) {
        updateRetailerSpaces(state)
        view.showOutlets(items)
    }

    private fun showItemsList(items: List<DiscoverItem>) {
        view.showFailure()
        view.requestLocationPermission()
        view.showFilteredOutlets(items)
        view.enableLocation()
    }

    private fun startLocationUpdates() {
        val request = locationRequest
        // Updates start only when a request exists and the tracker is connected; setting the flag
        // lets the next fix recentre the map once.
        if (request != null && mapsServiceInterface.isConnected()) {
            mapsServiceInterface.requestLocationUpdates(request)
            view.showLoadingError()
            awaitingLocationUpdate = true
        }
    }

    // MARK: - Subscriptions

    private fun subscribeMapMovements(map: GoogleMap) {
        // Every camera-idle event asks the view to show retailers, and an error is passed to the
        // view.
        mapsServiceInterface.getCameraIdleSubject(map).safeAsync(lifecycle).subscribe(
                {
                    view.showRetailers()
                },
                {
                    view.displayErrorMessage(it)
                }
        ).also { disposables.add(it) }
    }

    private fun subscribeLocationEnabled() {
        // Once connect emits, the location settings are checked, and that in turn may start
        // updates.
        mapsServiceInterface.connect().safeAsync(lifecycle).subscribe(
                {
                    checkLocationSettings()
                },
                {
                    view.displayErrorMessage(it)
                }
        ).also { disposables.add(it) }
    }

    private fun subscribeLocationUpdates() {
        // Each emitted location goes to updatedLocation, which ignores it unless a first fix is
        // awaited.
        mapsServiceInterface.locationSubject.safeAsync(lifecycle).subscribe(
                {
                    updatedLocation(it)
                },
                {
                    view.displayErrorMessage(it)
                }
        ).also { disposables.add(it) }
    }

    private fun Set<String>.toIntegerArray(): Array<Int> {
        // Fills the array in the set's iteration order; for example, {"4","9"} gives [4, 9]. Any
        // entry that is not an integer throws.
        val array = Array(this.size, { 0 })
        var i = 0
        for (entry in this) {
            array[i] = entry.toInt()
            i++
        }
        return array
    }

    private fun buildRetailerSelection(savedRetailers: List<RetailerSpace>,
                                       state: List<RetailerSpace>,
                                       placePredictions: List<Place>? = null,
                                       placePredictionsResource: List<AutocompletePrediction>? = null): DiscoverPlacesSuccessState {

        val list: MutableList<RetailerSpace> = mutableListOf()
        // Keeps every visible space and also any invisible space the user has saved; for example,
        // an invisible retailer 7 stays only if a saved space has retailerId 7.
        state.forEach {
            if (!it.invisible || savedRetailers.any { retailerSpace -> retailerSpace.retailerId == it.retailerId }) {
                list.add(it)
            }
        }
        // Builds one flag per kept space, in the same order, which is the alignment
        // updateRetailerSpaces relies on.
        val savedFlags = list.map { retailerSpace -> savedRetailers.any { it.retailerId == retailerSpace.retailerId } }
        return DiscoverPlacesSuccessState(list, savedFlags, placePredictionsResource, placePredictions)
    }

    override fun navigateToRetailerSpace(retailer: RetailerSpace, outlet: Outlet?) {
        // The save is kept in disposables so that onRetry cannot cancel it, and navigation
        // proceeds without waiting for it.
        discoverCacheService.saveRetailerDiscover(retailer)?.subscribeToDisposable()?.let { disposables.add(it) }
        mainNavigator.navigateToRetailerSpaceOnStack(retailer, outlet)
    }

    override fun onCurrentLocationClicked() {
        if (locationManagerService.isPermitted()) {
            googlePlacesService.clear()
        } else view.hideRetry()
    }

    fun showSuggestions(filteredText: Boolean) {
        // Callers pass whether the search text is non-empty. Matches with text show the suggestion
        // list, text with no matches only updates the view, and empty text falls back to
        // hideLoading, which loads the recent discover list.
        when {
            suggestions.isNotEmpty() && filteredText -> {
                view.requestLocationPermission()
                view.showNearbyOutlets(suggestions)
            }
            filteredText -> {
                view.startLocationUpdates()
                view.hideProgress()
            }
            else -> {
                view.requestLocationPermission()
                view.startLocationUpdates()
                hideLoading()
            }
        }
    }

    override fun showTitle(filteredText: String) {
        // Cancels the previous search so a slower earlier prediction request cannot overwrite the
        // new suggestions. On error, only the local name matches are considered.
        onRetry()
        view.hideLoading()
        suggestions.clear()
        suggestions = ArrayList(filterSuggestionsByName(filteredText))
        subscriptions += googlePlacesService.fetchPredictions(filteredText).safeAsyncIo(lifecycle).subscribe(
                { addSuggestionsAndRefresh(it.take(15), filteredText.isNotEmpty()) },
                { showSuggestions(filteredText.isNotEmpty()) }
        )
    }

    override fun showLoading() {
        // With permission the camera jumps to the last known location, if one exists; otherwise
        // the view shows retry.
        if (locationManagerService.isPermitted()) moveToLastKnownLocation() else view.showRetry()
    }

    override fun hideLoading() {
        view.hideLoading()
        onRetry()

        // Favorites are limited to one emission, and combineLatest emits only after all three
        // sources have emitted. Errors are ignored.
        val favoriteRetailerObservable = placesService.getFavouriteSpacesSubject().take(1)
        val retailerPlacesSingle = discoverCacheService.placeDiscovers?.toObservable()
        val discoverPlacesObservable = discoverCacheService.retailerDiscovers?.toObservable()

        subscriptions += Observable.combineLatest(favoriteRetailerObservable, retailerPlacesSingle, discoverPlacesObservable,
                Function3<List<RetailerSpace>, List<PlaceDiscover>, List<RetailerDiscover>, List<DiscoverItem>> { favorites, places, stores -> buildDiscoverList(favorites, places, stores) })
                .safeAsync(lifecycle)
                .subscribe(
                        { showItemsList(it) },
                        { }
                )
    }

    override fun showRetailerList() {
        // The permission check chooses between a state-only refresh and the full discover screen.
        if (locationManagerService.isPermitted()) refreshAll() else showDiscoverScreen()
    }

    fun loadRetailerSpaces() {
        // Both sources are limited to one emission, so this emits at most once per call, and the
        // result is both stored in items and shown.
        subscriptions += Observable.combineLatest(
                placesService.getFavouriteSpacesSubject().take(1),
                placesService.getSpacesSubject().take(1),
                BiFunction<List<RetailerSpace>, List<RetailerSpace>, DiscoverPlacesSuccessState>
                { funnel, items -> buildRetailerSelection(funnel, items) }
        ).safeAsync(lifecycle)
                .subscribe(
                        { state ->
                            updateRetailerSpacesAndRefresh(state)
                        },
                        {
                        }
                )
    }

    /**
     * Builds the same selection as loadRetailerSpaces.
     */
    fun loadRetailerStates() {
        // Unlike loadRetailerSpaces, this only refreshes items without showing them. It is kept in
        // disposables, so onRetry does not cancel it.
        Observable.combineLatest(
                placesService.getFavouriteSpacesSubject().take(1),
                placesService.getSpacesSubject().take(1),
                BiFunction<List<RetailerSpace>, List<RetailerSpace>, DiscoverPlacesSuccessState>
                { funnel, items -> buildRetailerSelection(funnel, items) }
        )
                .safeAsync(lifecycle)
                .subscribe(
                        { state ->
                            updateRetailerSpaces(state)
                        },
                        {
                        }
                )
                .also { disposables.add(it) }
    }

    override fun onRetry() {
        // Only disposes the query-scoped list, not disposables. A new search, list load or
        // location query therefore cancels the previous one's pending result. It also cancels any
        // pending saveAutocompletePlace write.
        subscriptions.asSequence().filterNot { it.isDisposed }.forEach { it.dispose() }
        subscriptions.clear()
    }

    private fun saveAutocompletePlace(placePrediction: AutocompletePrediction, place: Place) {
        discoverCacheService.savePlaceDiscover(place, placePrediction)?.subscribeToDisposable()?.let {
            subscriptions.add(it)
        }
    }

    /**
     * A null location still shows the loading state, but no marker.
     */
    override fun onLocationChanged(location: android.location.Location?) {
        view.showOutletsLoading()
        location?.let {
            view.showMarkerAt(LatLng(location.latitude, location.longitude))
        }
    }

    private fun updatedLocation(loc: android.location.Location) {
        val position = LatLng(loc.latitude, loc.longitude)
        if (awaitingLocationUpdate) {
            view.moveCamera(position)
            awaitingLocationUpdate = false
            // The first fix queries a fixed radius of 5.0 around the user, with the same point
            // given as both centre and current location.
            showLocation(loc.latitude, loc.longitude, 5.0, loc.latitude, loc.longitude)
        }
    }

    /**
     * Calls onRetry first, so any earlier outlet query, search or list load still pending is
     * cancelled.
     */
    override fun showLocation(latitude: Double, longitude: Double, distance: Double, latitudeCurrent: Double?, longitudeCurrent: Double?) {
        onRetry()
        view.hideOutletsLoading()

        // zipWith pairs the outlet list with the first spaces emission. Each outlet gets the
        // retailer whose id, widened to Long, equals the outlet's retailerId, or null if none
        // matches.
        subscriptions += locationRequester.getOutletsByLocation(latitude, longitude, latitudeCurrent, longitudeCurrent, distance, null, null)
                .zipWith(
                        placesService.getSpacesSubject(),
                        BiFunction<List<Outlet>, List<RetailerSpace>, List<OutletWithRetailer>> { outlets, retailers ->
                            outlets.map { outlet ->
                                OutletWithRetailer(
                                        outlet,
                                        retailers.firstOrNull { it.retailerId.toLong() == outlet.retailerId })
                            }
                        })
                .safeAsync(lifecycle)
                .doOnSubscribe { view.hideMap() }
                .doOnEach { view.showNoLocation() }
                .map {
                    // Keeps only the first 20 outlets when the large-list flag is on, otherwise
                    // the first 10; for example, 14 outlets with the flag off become the first 10.
                    val limit: Int = if (appConfigService.isLargeOutletListEnabled()) 20 else 10
                    if (it.size > limit) it.subList(0, limit) else it
                }
                .subscribe(
                        {
                            // An empty result shows the location-permission view instead of a
                            // list, and an error stops location updates.
                            if (it.isNotEmpty()) view.showOutletsWithRetailers(it) else view.showLocationPermission()
                        },
                        { view.stopLocationUpdates() }
                )
    }

    companion object {
        /**
         * Persistent keys; the two retailer keys hold sets of numeric id strings read by
         * hideMarkers and clearMap.
         */
        private const val LOCATION_PROMPT_SHOWN = "location_prompt_shown"
        private const val YOYO_ADD_RETAILERS = "yoyo_add_retailers"
        private const val YOYO_DELETE_RETAILERS = "yoyo_delete_retailers"
    }
}
