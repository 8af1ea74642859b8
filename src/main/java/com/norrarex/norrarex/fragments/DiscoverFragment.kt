/*
 * Shows retail outlets on a map and in lists, with a search field, a bottom sheet and a
 * location-permission flow, while the presenter decides what to show. onViewCreated makes the
 * first presenter calls and wires the views; the map arrives later through onMapReady, which hands
 * it to the presenter. The presenter then calls the view methods, such as
 * showOutletsWithRetailers, which clear the map, load marker icons one by one in the background
 * and fill both the vertical list and the horizontal carousel with the same outlets. Markers are
 * kept in mapMarkers and matched to outlets by their snippet, and selecting one swaps every marker
 * for a resized copy. listViewShown records whether the carousel or the bottom-sheet list is in
 * use, and onStop detaches the presenter.
 */
package com.norrarex.norrarex.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper

import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.R
import com.norrarex.norrarex.discover.view.OutletAdapter
import com.norrarex.norrarex.discover.view.OutletListener
import com.norrarex.norrarex.discover.grouping.DiscoverAdapter
import com.norrarex.norrarex.discover.grouping.DiscoverItem
import com.norrarex.norrarex.components.logo.InitialsLogo
import com.norrarex.norrarex.mvp.base.bindTextChanged
import com.norrarex.norrarex.mvp.base.safeAsyncIo
import com.norrarex.norrarex.mvp.base.setClearIcon
import com.norrarex.norrarex.mvp.base.setOnClearAction
import com.norrarex.norrarex.discover.map.OutletListView
import com.norrarex.norrarex.discover.map.OutletMapView
import com.norrarex.norrarex.discover.map.OutletWithRetailer
import com.norrarex.norrarex.storage.PreferenceHelper
import com.norrarex.norrarex.utils.CircleTransformation
import com.norrarex.norrarex.utils.PositionListener
import com.norrarex.norrarex.utils.SnapScrollListener
import com.norrarex.norrarex.utils.clearEditTextFocus
import com.norrarex.norrarex.utils.getInitials
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.context.hideKeyboard
import com.norrarex.norrarex.utils.context.openAppSettings
import com.norrarex.norrarex.utils.context.smoothSnapToPosition

import dagger.android.support.AndroidSupportInjection
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class DiscoverFragment : BaseLifecycleFragment(), OutletListView, LocationPromptListener,
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener, OutletListener,
        PositionListener {
    // The layout's views, looked up by id.
    private val discover_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.discover_edit_text)
    /**
     * Each getter calls requireView() on every read, so these views can be read only while the
     * fragment has a view: from onViewCreated until the view is destroyed. Outside that window
     * requireView() throws IllegalStateException.
     */
    private val discover_cancel_search get() = requireView().findViewById<android.view.View>(R.id.discover_cancel_search)
    private val discover_outlet_carousel get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.discover_outlet_carousel)
    private val discover_outlet_recyclerview get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.discover_outlet_recyclerview)
    private val discover_map_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.discover_map_edit_text)
    private val discover_recycler get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.discover_recycler)
    private val discover_carousel_layout get() = requireView().findViewById<android.view.View>(R.id.discover_carousel_layout)
    private val discover_list_view_button get() = requireView().findViewById<android.view.View>(R.id.discover_list_view_button)
    private val discover_bottom_sheet get() = requireView().findViewById<android.view.View>(R.id.discover_bottom_sheet)
    private val discover_map_layout get() = requireView().findViewById<android.view.View>(R.id.discover_map_layout)
    private val discover_list_view get() = requireView().findViewById<android.view.View>(R.id.discover_list_view)
    private val fragment_discover_empty_state get() = requireView().findViewById<com.norrarex.norrarex.components.EmptyState>(R.id.fragment_discover_empty_state)
    private val discover_search_this_area get() = requireView().findViewById<android.view.View>(R.id.discover_search_this_area)
    private val fragment_discover_search_empty_state get() = requireView().findViewById<android.view.View>(R.id.fragment_discover_search_empty_state)
    private val discover_drawer_empty_state get() = requireView().findViewById<com.norrarex.norrarex.components.EmptyState>(R.id.discover_drawer_empty_state)
    private val discover_drawer_loading_state get() = requireView().findViewById<android.view.View>(R.id.discover_drawer_loading_state)
    private val fragment_discover_progress_bar get() = requireView().findViewById<android.view.View>(R.id.fragment_discover_progress_bar)
    private val discover_map_toggle_button get() = requireView().findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.discover_map_toggle_button)

    /**
     * AndroidSupportInjection sets this in onCreate before super.onCreate, so nothing may read it
     * earlier in the lifecycle.
     */
    @Inject
    lateinit var presenter: OutletMapView
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Stays null until onMapReady runs. Every map call uses ?. so that calls made before then do
     * nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Assigned in setupViews. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * showCarousel sets this to true after a marker tap. The carousel's list button and
     * showLocationPermission set it back to false. populateOutlets and showNoLocation branch on
     * it.
     */
    private var listViewShown = false
    /**
     * clearSearch turns this off while it empties the field, so the text-change callback in
     * setupSearch ignores that programmatic clear.
     */
    private var searchEnabled = true
    /**
     * Holds one subscription for each marker-icon load started by loadOutletMarker. onStop empties
     * the list.
     */
    private val disposables = mutableListOf<Disposable>()
    /**
     * Maps each map marker to the icon bitmap it was last drawn with and to its outlet. The key is
     * null when addMarker ran before a map existed. Entries are found by snippet, which addMarker
     * sets to the outlet id, for example "42".
     */
    private val mapMarkers = HashMap<Marker?, Pair<Bitmap?, Outlet>>()
    /**
     * The adapter is built lazily because the presenter exists only after injection in onCreate.
     * Its first use is in setupRecycler.
     */
    private val discoverAdapter by lazy {
        DiscoverAdapter(presenter)
    }

    /**
     * The clear icon is shown only for non-empty text. Here the cancel button is only ever shown,
     * never hidden; clearSearch is what hides it again.
     */
    private fun updateSearchClearIcon(text: String) {
        val clearIcon = requireContext().getDrawableCompat(R.drawable.ic_clear)
        discover_edit_text.setClearIcon(if (text.isEmpty()) null else clearIcon)

        if (text.isNotEmpty()) {
            discover_cancel_search.show()
        }
    }

    /**
     * The flag is turned off around the clear because EditText fires its text watchers
     * synchronously. Without the flag, the empty text would reach presenter.showTitle and
     * updateSearchClearIcon.
     */
    private fun clearSearch() {
        searchEnabled = false
        with(discover_edit_text) {
            text?.clear()
            clearFocus()
            context?.hideKeyboard(this)
            setClearIcon(null)
        }

        context?.hideKeyboard(discover_edit_text)
        discover_cancel_search.gone()
        searchEnabled = true
    }

    private fun hideBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its natural size, for example 64×64. The view
     * is then laid out at the origin, drawn into an ARGB bitmap of that size and clipped to a
     * circle. A null view gives a null bitmap.
     */
    private fun viewToBitmap(view: View?): Bitmap? {
        if (view != null) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            val b = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            view.draw(c)

            return b.toCircularBitmap()
        } else {
            return null
        }
    }

    /**
     * PagerSnapHelper snaps the horizontal carousel one item at a time. The fragment is passed to
     * SnapScrollListener as the PositionListener, so onPositionChanged highlights the marker of
     * the snapped outlet.
     */
    private fun setupCarousel() {
        discover_outlet_carousel.layoutManager =
                LinearLayoutManager(discover_outlet_carousel.context, LinearLayoutManager.HORIZONTAL, false)
        // Both adapters take this fragment as their OutletListener, so taps in either list reach
        // onOutletClick.
        discover_outlet_carousel.adapter = OutletAdapter(this, true)

        val snapHelper: SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        snapHelper.attachToRecyclerView(discover_outlet_carousel)
        discover_outlet_carousel.addOnScrollListener(
                SnapScrollListener(snapHelper, SnapScrollListener.Mode.NOTIFY_ON_SCROLL_STATE_IDLE,
                        this))
    }

    private fun setupOutletList() {
        discover_outlet_recyclerview.layoutManager =
                LinearLayoutManager(discover_outlet_recyclerview.context, LinearLayoutManager.VERTICAL, false)
        discover_outlet_recyclerview.adapter = OutletAdapter(this, false)
    }

    /**
     * Focusing the map's search field switches to the list layout and moves focus to the main
     * search field through showMapView.
     */
    private fun setupMapSearchFocus() {
        discover_map_edit_text.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showMapView()
            }
        }
    }

    /**
     * filterNot builds a new list before the loop. That matters because replaceWithMarker removes
     * and adds mapMarkers entries, and iterating the live entry set while doing so would throw
     * ConcurrentModificationException. Each entry whose snippet differs from markerId is redrawn
     * at the normal size with alpha 0.5.
     */
    private fun resizeOtherMarkers(markerId: String) {
        mapMarkers.entries.filterNot { it.key?.snippet == markerId }
                .forEach { replaceWithMarker(it.key, it.value.first, it.value.second) }
    }

    /**
     * Picasso's get() downloads synchronously on whatever thread subscribes, so the Single must be
     * subscribed off the main thread, as loadOutletMarker does through safeAsyncIo. The image is
     * resized to a square and clipped to a circle; for example, a 48 px marker size gives a radius
     * of 24f. Any failure reaches onError.
     */
    private fun loadMarkerIcon(path: String?): Single<Bitmap> =
            Single.create { emitter ->
                try {
                    if (!emitter.isDisposed) {
                        val markerSize = resources.getDimensionPixelSize(R.dimen.google_marker_size)
                        val radius = (markerSize / 2).toFloat()
                        val bitmap = Picasso.get()
                                .load(path)
                                .noFade()
                                .resize(markerSize, markerSize)
                                .centerInside()
                                .transform(CircleTransformation(radius))
                                .get()
                        emitter.onSuccess(bitmap)
                    }
                } catch (error: Throwable) {
                    emitter.onError(error)
                }
            }

    /**
     * Only the first entry with a matching snippet is redrawn, at the larger selected size and
     * full opacity. If no entry matches, nothing changes.
     */
    private fun selectMarker(markerId: String) {
        mapMarkers.entries.find { it.key?.snippet == markerId }?.let {
            replaceWithSelectedMarker(it.key, it.value.first, it.value.second)
        }
    }

    private fun setupRecycler() {
        val manager = LinearLayoutManager(context)
        discover_recycler.layoutManager = manager
        discover_recycler.adapter = discoverAdapter
        discover_recycler.setHasFixedSize(true)
    }

    /**
     * getMapAsync returns at once, and onMapReady runs once the map is available. Until then
     * googleMap is null.
     */
    private fun setupMap() {
        mapFragment = childFragmentManager.findFragmentById(R.id.discover_map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * The initial clear icon reflects any text already in the field, for example text restored
     * with the view state.
     */
    private fun setupSearch() {
        val clearIcon = requireContext().getDrawableCompat(R.drawable.ic_clear)
        discover_edit_text.setClearIcon(if (discover_edit_text.text.isNullOrEmpty()) null else clearIcon)

        discover_edit_text.bindTextChanged {
            if (searchEnabled) {
                updateSearchClearIcon(it)
                presenter.showTitle(it)
            }
        }

        // Gaining focus shows the cancel button and asks the presenter to hide loading. Losing
        // focus returns to the retailer list only while the fragment is visible, so focus lost
        // while leaving the screen does not trigger it.
        discover_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                discover_cancel_search.show()
                presenter.hideLoading()
            } else if (isVisible) {
                presenter.showRetailerList()
            }
        }

        discover_cancel_search.setOnClickListener {
            clearSearch()
        }

        // Unlike the cancel button, this clear leaves searchEnabled on, so the emptied text still
        // reaches presenter.showTitle.
        discover_edit_text.setOnClearAction { it.clear() }
    }

    private fun scrollCarouselTo(markerId: String) {
        val adapter = discover_outlet_carousel.adapter as OutletAdapter
        discover_outlet_carousel.smoothSnapToPosition(adapter.indexOfOutlet(markerId))
    }

    /**
     * The peek height is set to the same dimension that setupViews uses.
     */
    private fun showBottomSheetHalf() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.show_list_peek_height_expanded_discover)
    }

    /**
     * Outside carousel mode the sheet is half-expanded and the vertical list shown. In carousel
     * mode the carousel stays visible. Both adapters always receive the same outlets, so switching
     * modes needs no reload.
     */
    private fun populateOutlets(outlets: List<OutletWithRetailer>) {
        if (!listViewShown) {
            showBottomSheetHalf()
            discover_outlet_recyclerview.show()
        } else {
            discover_carousel_layout.show()
        }

        (discover_outlet_recyclerview.adapter as OutletAdapter).setOutlets(outlets)
        (discover_outlet_carousel.adapter as OutletAdapter).setOutlets(outlets)
    }

    /**
     * A new click listener is set on each call. The list button leaves carousel mode and
     * half-expands the sheet.
     */
    private fun showCarousel() {
        discover_carousel_layout.show()
        listViewShown = true
        discover_list_view_button.setOnClickListener {
            discover_carousel_layout.gone()
            listViewShown = false
            showBottomSheetHalf()
        }
    }

    /**
     * The adapters are set up before the sheet. BottomSheetBehavior.from throws
     * IllegalArgumentException unless discover_bottom_sheet is a CoordinatorLayout child with a
     * bottom-sheet behavior.
     */
    private fun setupViews() {
        setupOutletList()
        setupCarousel()
        bottomSheetBehavior = BottomSheetBehavior.from(discover_bottom_sheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.show_list_peek_height_expanded_discover)
        discover_bottom_sheet.isNestedScrollingEnabled = false
    }

    /**
     * Hides the map layout, shows the list layout and focuses the main search field.
     */
    private fun showMapView() {
        discover_map_layout.gone()
        discover_list_view.show()
        discover_edit_text.requestFocus()
    }

    /**
     * The corner radius is half the width, so a square bitmap becomes a circle; for example, 80×80
     * gives radius 40. The copy keeps the same size, and pixels outside the clip stay transparent.
     */
    private fun Bitmap.toCircularBitmap(): Bitmap {
        val circularBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circularBitmap)
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), width.toFloat() / 2,
                width.toFloat() / 2, Path.Direction.CCW)

        canvas.clipPath(path)
        canvas.drawBitmap(this, 0f, 0f, null)
        return circularBitmap
    }

    /**
     * The old marker is removed from both the map and mapMarkers before the larger copy is added.
     * With a null bitmap the marker is removed and no replacement is added.
     */
    private fun replaceWithSelectedMarker(
            marker: Marker?,
            marketBitmap: Bitmap?,
            outlet: Outlet
    ) {
        mapMarkers.remove(marker)
        marker?.remove()
        val markerSize = resources.getDimensionPixelSize(R.dimen.google_marker_selected_size)
        marketBitmap?.let { addMarker(outlet, Bitmap.createScaledBitmap(it, markerSize, markerSize, true), 1f) }
    }

    /**
     * Same steps as replaceWithSelectedMarker, but at the normal size and alpha 0.5, which fades
     * the markers that are not selected. Markers that were just loaded keep alpha 1 until the
     * first selection.
     */
    private fun replaceWithMarker(
            marker: Marker?,
            marketBitmap: Bitmap?,
            outlet: Outlet
    ) {
        mapMarkers.remove(marker)
        marker?.remove()
        val markerSize = resources.getDimensionPixelSize(R.dimen.google_marker_size)
        marketBitmap?.let { addMarker(outlet, Bitmap.createScaledBitmap(it, markerSize, markerSize, true), 0.5f) }
    }

    /**
     * A loaded logo becomes the marker icon. If the load fails, the retailer's initials are drawn
     * instead.
     */
    private fun loadOutletMarker(outletWithRetailer: OutletWithRetailer) {
        val disposable = loadMarkerIcon(outletWithRetailer.retailer?.secondaryLogoImage)
                .safeAsyncIo(lifecycleEvents)
                .subscribe({
                    addMarker(outletWithRetailer.outlet, it, 1f)
                }, {
                    addInitialsMarker(outletWithRetailer)
                })
        disposables.add(disposable)
    }

    /**
     * The layout is inflated without a parent because it only serves to render a bitmap through
     * viewToBitmap.
     */
    private fun addInitialsMarker(outletWithRetailer: OutletWithRetailer) {
        val inflater = requireContextOrApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        val initialsLogo = inflater?.inflate(R.layout.map_marker_layout_initials, null)
        initialsLogo?.findViewById<InitialsLogo>(R.id.map_marker_initials)?.label =
                outletWithRetailer.retailer?.name?.getInitials()
        addMarker(outletWithRetailer.outlet, viewToBitmap(initialsLogo), 1f)
    }

    /**
     * The snippet is the only link from a Marker back to its outlet; selectMarker,
     * resizeOtherMarkers, scrollCarouselTo and onPositionChanged all match on it. With no map,
     * addMarker returns null and the entry is stored under a null key.
     */
    private fun addMarker(outlet: Outlet, markerIcon: Bitmap?, alpha: Float) {
        val marker = googleMap?.addMarker(MarkerOptions()
                .position(LatLng(outlet.location.lat, outlet.location.long))
                .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
                .snippet(outlet.id.toString())
                .alpha(alpha))

        mapMarkers[marker] = Pair(markerIcon, outlet)
    }

    /**
     * One background load starts for each outlet, so markers appear in the order the loads finish,
     * not in list order.
     */
    private fun loadMarkers(outlets: List<OutletWithRetailer>) {
        outlets.forEach {
            if (it.retailer?.secondaryLogoImage.isNullOrEmpty()) {
                loadOutletMarker(it)
            } else {
                loadOutletMarker(it)
            }
        }
    }

    //region View methods

    override fun showEmpty() {
        with(fragment_discover_empty_state) {
            show()
            title = getString(R.string.discover_empty_state_title_search)
        }
    }

    override fun showFailure() {
        fragment_discover_empty_state.gone()
    }

    /**
     * LOCATION_PERMISSION_ASKED is stored in onRequestPermissionsResult once a non-empty result
     * arrives.
     */
    override fun hideRetry() {
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again. Only once a request has been answered does this
        // open the app settings instead of asking.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                || !PreferenceHelper.getBoolean2(LocationPromptDialog.LOCATION_PERMISSION_ASKED, requireContext())) {
            onLocationRationaleRequired()
        } else {
            context?.openAppSettings()
        }
    }

    /**
     * Switches back to the map layout, hides the keyboard and drops the field's focus.
     */
    override fun showOutletsLoading() {
        discover_list_view.gone()
        discover_map_layout.show()
        with(discover_edit_text) {
            requireContextOrApp().hideKeyboard(this)
            clearEditTextFocus()
        }
    }

    override fun hideOutletsLoading() {
        discover_search_this_area.gone()
    }

    override fun showError(error: Throwable) = super<OutletListView>.showError(error)

    /**
     * The button passes the current map, which may still be null, to presenter.setMap.
     * hideOutletsLoading hides the button again.
     */
    override fun showRetailers() {
        discover_search_this_area.show()
        discover_search_this_area.setOnClickListener {
            presenter.setMap(googleMap)
        }
    }

    /**
     * showOutlets, showNearbyOutlets and showFilteredOutlets fill the same adapter and differ only
     * in the two boolean arguments.
     */
    override fun showOutlets(discoverHolders: List<DiscoverItem>) {
        discoverAdapter.updateItems(discoverHolders, false, false)
    }

    override fun hideProgress() {
        fragment_discover_search_empty_state.show()
    }

    /**
     * Animates the camera to zoom level 12, centred on the given point.
     */
    override fun moveCamera(latLng: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                .zoom(12f)
                .target(latLng)
                .build()))
    }

    override fun showNearbyOutlets(discoverPlacesFound: List<DiscoverItem>) {
        fragment_discover_empty_state.gone()
        discover_recycler.show()
        discoverAdapter.updateItems(discoverPlacesFound, true, false)
    }

    override fun enableLocation() {
        discover_recycler.show()
    }

    /**
     * The map and mapMarkers are cleared together so that no entry points at a marker that has
     * been removed. Resetting listViewShown makes the next populateOutlets use the bottom sheet.
     */
    override fun showLocationPermission() {
        googleMap?.clear()
        mapMarkers.clear()
        showBottomSheetHalf()
        discover_outlet_recyclerview.gone()
        with(discover_drawer_empty_state) {
            show()
            image = R.drawable.ic_discover_empty_state
            title = resources.getString(R.string.discover_drawer_empty_state_title)
            message = resources.getString(R.string.discover_drawer_empty_state_description)
        }
        listViewShown = false
    }

    /**
     * The old markers are cleared before new icons start loading, so markers from earlier results
     * do not stay. The lists fill at once; the markers arrive later.
     */
    override fun showOutletsWithRetailers(outlets: List<OutletWithRetailer>) {
        mapMarkers.clear()
        googleMap?.clear()
        loadMarkers(outlets)
        populateOutlets(outlets)
    }

    /**
     * Launches the resolution carried by the Status, with request code 102.
     */
    override fun resolveLocationSettings(status: Status) {
        startIntentSenderForResult(status.resolution?.intentSender, 102, null, 0, 0, 0, null)
    }

    /**
     * For example, if the carousel snaps to a position whose outlet id is 17, the marker with
     * snippet "17" is enlarged and every other marker is shrunk and faded.
     */
    override fun onPositionChanged(position: Int) {
        val adapter = discover_outlet_carousel.adapter as OutletAdapter
        val marker = adapter.getOutletId(position).toString()
        selectMarker(marker)
        resizeOtherMarkers(marker)
    }

    /**
     * presenter.setMap runs only when the animation finishes, so the presenter sees the final
     * camera. An interrupted animation calls onCancel, which does nothing.
     */
    override fun showMarkerAt(latLng: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                .zoom(12f)
                .target(latLng)
                .build()),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        presenter.setMap(googleMap)
                    }

                    override fun onCancel() {

                    }
                })

    }

    /**
     * Outside carousel mode the sheet half-expands and its loading state is hidden; in carousel
     * mode the sheet is hidden.
     */
    override fun showNoLocation() {
        if (!listViewShown) {
            showBottomSheetHalf()
            discover_drawer_loading_state.gone()
        } else {
            hideBottomSheet()
        }
    }

    override fun showFilteredOutlets(discoverHolders: List<DiscoverItem>) {
        discoverAdapter.updateItems(discoverHolders, false, true)
    }


    /**
     * Requests fine and coarse location together. The answer arrives in onRequestPermissionsResult
     * with request code 101.
     */
    override fun onLocationRationaleRequired() = requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            101)


    override fun hideLoading() {
        fragment_discover_progress_bar.gone()
    }

    override fun requestLocationPermission() {
        fragment_discover_search_empty_state.gone()
    }

    /**
     * Shows the drawer's loading state in place of the outlet list, the empty state and the
     * carousel.
     */
    override fun hideMap() {
        showBottomSheetHalf()
        discover_outlet_recyclerview.gone()
        discover_drawer_empty_state.gone()
        discover_drawer_loading_state.show()
        discover_carousel_layout.gone()
    }

    /**
     * The dialog receives this fragment as its LocationPromptListener.
     */
    override fun showRetry() = LocationPromptDialog(this).show(childFragmentManager, "LOCATION_PROMPT_DIALOG")

    // endregion

    override fun onOutletClick(retailer: RetailerSpace, outlet: Outlet?) =
            presenter.navigateToRetailerSpace(retailer, outlet)


    /**
     * The Maps API throws SecurityException when the my-location layer is turned on without a
     * location permission.
     */
    override fun showLoadingError() {
        googleMap?.isMyLocationEnabled = true
    }

    /**
     * Injection runs before super.onCreate so that the presenter, and the adapter built from it,
     * are ready for the rest of the lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_discover, container, false)

    /**
     * The map is handed to the presenter only when it is non-null. The toggle button is shown
     * either way.
     */
    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        googleMap?.let {
            it.isIndoorEnabled = false
            presenter.showMapMarkers(it)
            it.uiSettings.isMyLocationButtonEnabled = false
            it.setOnMarkerClickListener(this)
        }
        discover_map_toggle_button.show()
        discover_map_toggle_button.setOnClickListener {
            presenter.showLoading()
        }
    }

    /**
     * Returning true consumes the tap, so Google Maps skips its default behaviour of centring the
     * camera and opening an info window. The bottom sheet is hidden first, then the tapped marker
     * is highlighted, carousel mode starts and the carousel scrolls to that outlet.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        hideBottomSheet()
        marker?.snippet?.let {
            selectMarker(it)
            resizeOtherMarkers(it)
        }
        showCarousel()
        marker?.let { scrollCarouselTo(it.snippet) }
        return true
    }

    /**
     * An empty result means the request was interrupted. In that case the asked flag is not stored
     * and the presenter receives false. Otherwise grantResults[0] belongs to fine location, the
     * first permission in the request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 101) {
            if (grantResults.isNotEmpty()) PreferenceHelper.putBoolean2(LocationPromptDialog.LOCATION_PERMISSION_ASKED, true, requireContext())
            presenter.setProgressVisible(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * The presenter clears the map and markers before detach, and the marker-load subscriptions
     * are dropped before super.onStop.
     */
    override fun onStop() {
        presenter.clearMap()
        presenter.hideMarkers()
        presenter.onRetry()
        presenter.detach()
        disposables.clear()
        super.onStop()
    }

    /**
     * The presenter's first calls run before setupViews, which creates the bottom-sheet behavior.
     * The map arrives later through setupMap's async callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showNoOutlets()
        presenter.showRetailerList()
        setupMap()
        setupSearch()
        setupRecycler()
        setupViews()
        setupMapSearchFocus()
    }

    /**
     * Replaces the result list and the empty state with the progress bar.
     */
    override fun showLoading() {
        discover_recycler.gone()
        fragment_discover_empty_state.gone()
        fragment_discover_progress_bar.show()
    }

    override fun startLocationUpdates() {
        discover_recycler.gone()
    }

    /**
     * The snackbar is anchored to the map layout.
     */
    override fun showSnackbarError(errorMessage: String) {
        Snackbar.make(discover_map_layout, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Half-expands the sheet and shows its error state in place of the outlet list.
     */
    override fun stopLocationUpdates() {
        showBottomSheetHalf()
        discover_outlet_recyclerview.gone()
        with(discover_drawer_empty_state) {
            show()
            image = R.drawable.ic_discover_error
            title = resources.getString(R.string.discover_drawer_error_state_title)
            message = resources.getString(R.string.discover_drawer_error_state_description)
        }
    }
}
