/*
 * Shows a map of outlets with a bottom-sheet list beneath it, and lets the user pick one outlet to
 * open its retailer space or, when a menu type was passed in, its menu. The injected
 * StoreFinderView presenter drives the screen: the fragment asks it for location, places and
 * outlet data, and it calls back through the StoreFinderResultsView methods here to show loading,
 * errors, outlets and camera moves. Map markers and list rows are linked by outlet id, which each
 * marker carries in its snippet. Several methods share the selection state (selectedMarker,
 * selectedOutlet, markerSelectedFromList) and the bottom sheet's state callback, so the order of
 * sheet transitions decides which buttons are visible.
 */
package com.norrarex.norrarex.storeFinder.ui.fragments

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.R
import com.norrarex.norrarex.brand.environment.EnvironmentConfig
import com.norrarex.norrarex.nav.destination.Navigator as AppNavigation
import com.norrarex.norrarex.components.button.ButtonFullWidth
import com.norrarex.norrarex.navigation.Navigator
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.findstore.StoreFinderResultsView
import com.norrarex.norrarex.findstore.StoreFinderView
import com.norrarex.norrarex.outlet.selector.OutletSelectorAdapter
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.hide
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.toBitmapDescriptor
import com.norrarex.norrarex.utils.context.applyLightStatusBar
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.getDrawableCompat

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class FindStoreFragment : BaseLifecycleFragment(), StoreFinderResultsView,
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, FindStoreFragmentInterface {
    @Inject
    lateinit var findStorePresenter: StoreFinderView

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsStringService: AnalyticsStringService

    @Inject
    lateinit var appConfigService: AppConfigService

    /**
     * The outlet adapter is handed this injected instance, not the fragment itself, even though
     * the fragment also implements FindStoreFragmentInterface.
     */
    @Inject
    lateinit var findStoreFragmentInterface: FindStoreFragmentInterface

    @Inject
    lateinit var appNavigation: AppNavigation

    @Inject
    lateinit var mainNavigation: Navigator

    /**
     * Marker last tapped on the map; onMarkerClick restores its unselected pin before highlighting
     * the new one, and hideSearchAreaButton forgets it.
     */
    private var selectedMarker: Marker? = null
    /**
     * Set only in showLocationError, so every later use (marker taps, list buttons,
     * showNoResultsMessage, applyOutletListState) needs that method to have run first, or the
     * lateinit access throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Stays null until onMapReady, which is why map calls elsewhere use safe calls and do nothing
     * before then.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var mapFragment: SupportMapFragment
    private var menuType: MenuType? = null
    private var outlets: List<Outlet> = ArrayList()
    /**
     * Set by selectOutlet and cleared by clearSelection; the full-width button navigates to the
     * menu only while this is non-null.
     */
    private var selectedOutlet: Outlet? = null
    private var autocompleteFragment: AutocompleteSupportFragment? = null
    /**
     * One-shot flag: the full-width button is refreshed only on the first showOutlets call that
     * has a menu type; later calls hide it.
     */
    private var listShown = false
    /**
     * Set by a marker tap in menu mode so the next restoreListState keeps the full-width button
     * visible; restoreListState resets it.
     */
    private var markerSelectedFromList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set during the
        // rest of creation.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Places must be initialised with the environment's API key before the autocomplete
        // fragment in the layout can search.
        Places.initialize(
            requireContext(),
            EnvironmentConfig.current.placesApiKey(),
        )

        Places.createClient(requireContext())

        // A null menu type means plain store browsing; a non-null one switches on menu mode across
        // the fragment (back button, full-width button, selection tracking).
        menuType = arguments?.getSerializable(EXTRA_MENU_TYPE) as MenuType?

        findStorePresenter.showMenu(menuType)

        // Bundle.getLong returns 0 for a missing key, so without a retailer id the presenter gets
        // 0; it gets null only when there are no arguments at all.
        findStorePresenter.showOutletId(arguments?.getLong(EXTRA_RETAILER_ID))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_find_store, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = activity as? AppCompatActivity
        if (appCompatActivity != null) {
            // Only runs when the host is an AppCompatActivity; the toolbar is looked up in the
            // activity's layout, not in this fragment's view.
            appCompatActivity.setSupportActionBar(appCompatActivity.findViewById<Toolbar>(R.id.toolbar))
            val supportActionBar =
                appCompatActivity.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(false)
                supportActionBar.setDisplayShowTitleEnabled(false)
                supportActionBar.setTitle(appCompatActivity.getString(R.string.google_maps_show_list))
            }
        }
        autocompleteFragment =
            childFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as AutocompleteSupportFragment

        val fab = requireView().findViewById<FloatingActionButton>(R.id.fab_show_list)
        fab.setBackgroundTintList(ContextCompat.getColorStateList(requireContextOrApp(), R.color.alligator_accent_1))

        mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called later; until then googleMap stays null.
        mapFragment.getMapAsync(this)

        // The outlet list's adapter: showOutlets, the marker filter and the selection all read it.
        requireView().findViewById<RecyclerView>(R.id.stores_recyclerView).adapter = OutletSelectorAdapter(menuType != null)

        findStorePresenter.showLocationRequest()

        setupFullWidthButton()
        tintAutocompleteIcons()
        // Menu mode gets the back button and light status bar; browse mode instead removes the
        // list's padding.
        if (menuType != null) {
            setupBackNavigation()
        } else {
            resetListPadding()
        }
    }

    override fun onStart() {
        super.onStart()
        analytics.logScreenX(
            getString(R.string.analytics_find_store_screen_viewed),
        )
    }

    override fun onStop() {
        super.onStop()
        // The presenter is asked for the user location and then has its subscriptions disposed, in
        // that order.
        findStorePresenter.requestUserLocation()
        findStorePresenter.disposeAll()
    }

    override fun showLoading() {
        with(
            requireView().findViewById<ProgressBar>(R.id.find_store_search_progressbar),
        ) {
            show()
        }
    }

    override fun hideLoading() {
        with(
            requireView().findViewById<ProgressBar>(R.id.find_store_search_progressbar),
        ) {
            gone()
        }
    }

    override fun hideSearchAreaButton() {
        requireView().findViewById<AppCompatButton>(R.id.btn_find_store_search_area).hide()
        selectedMarker = null
    }

    /**
     * Zoom 10 frames a wide area around the user's position, as opposed to the zoom 15 used for
     * single outlets.
     */
    override fun showUserLocation(latitude: Double, longitude: Double) {
        val cameraPosition = CameraPosition.builder().zoom(10f)
            .target(LatLng(latitude, longitude)).build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        with(
            requireView().findViewById<ProgressBar>(R.id.find_store_search_progressbar),
        ) {
            gone()
        }
        // No stores available in current region
        showNoResultsMessage()
    }

    /**
     * Shows a no-internet snackbar anchored to the list FAB; pressing Retry runs the given
     * runnable, and nothing runs if the snackbar times out.
     */
    override fun runAfterAnimation(runnable: () -> Unit) {
        val bar =
            Snackbar.make(
                requireView().findViewById(
                    R.id.fab_show_list,
                ),
                R.string.google_maps_find_store_no_internet,
                Snackbar.LENGTH_LONG,
            ).setAction(
                resources.getString(R.string.google_maps_find_store_retry)
            ) { runnable() }
        bar.setActionTextColor(
            ContextCompat.getColor(
                requireContextOrApp(),
                R.color.rbaSecondaryColor,
            ),
        )
        bar.show()
    }

    override fun showErrorMessage(errorMessage: String) {
        // Looked up through the nullable view, so an error arriving after the view is destroyed
        // shows nothing instead of throwing.
        val layout = view?.findViewById<CoordinatorLayout>(
            R.id.maps_layout,
        )
        layout?.let {
            Snackbar.make(
                layout,
                errorMessage, Snackbar.LENGTH_LONG,
            ).show()
        }
    }

    override fun showEmptyState() {
        // Only turns on the map's my-location layer; it does nothing if the map is not ready yet.
        googleMap?.isMyLocationEnabled = true
    }

    override fun showRetailerOutlet(retailerSpace: RetailerSpace, outlet: Outlet) {
        mainNavigation.navigateToRetailerSpaceOnStack(retailerSpace, outlet)
    }

    override fun showLocationError() {
        val bottomSheetView = requireView().findViewById<NestedScrollView>(
            R.id.bottom_sheet,
        )
        bottomSheetView.gone()

        val fabShowList = requireView().findViewById<FloatingActionButton>(
            R.id.fab_show_list,
        )
        fabShowList.gone()

        // Builds the sheet behaviour from the bottom_sheet view; this is the only place
        // bottomSheetBehavior is set.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(
            requireView().findViewById<NestedScrollView>(
                R.id.bottom_sheet,
            ),
        )

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Any drag of the sheet hides the list buttons and the search-area button.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                showMapControls()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // On collapse, resetListSheet shows tv_show_list through restoreListState and the
                // next step hides it again, so the label stays gone while the sheet rests
                // collapsed.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    clearSelection()
                    resetListSheet()
                    requireView().findViewById<TextView>(
                        R.id.tv_show_list,
                    ).gone()
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    clearSelection()
                    collapseToPeek()
                    restoreListState()
                    hideFullWidthButton()
                }
            }
        })

        val nestedScrollView = requireView().findViewById<NestedScrollView>(
            R.id.bottom_sheet,
        )
        // With nested scrolling off, scrolling inside the sheet does not drag the sheet itself.
        nestedScrollView.setNestedScrollingEnabled(false)

        // The zigzag edge image is shown and given its drawable only when the app config enables
        // it; otherwise it is removed from layout.
        if (!appConfigService.isBottomSheetEdgeEnabled()) {
            requireView().findViewById<ImageView>(
                R.id.find_store_screen_zigzag,
            ).gone()
        } else {
            with(
                requireView().findViewById<ImageView>(
                    R.id.find_store_screen_zigzag,
                ),
            ) {
                show()
            }

            with(
                requireView().findViewById<ImageView>(
                    R.id.find_store_screen_zigzag,
                ),
            ) {
                setBottomSheetEdge(
                    R.drawable.nca_bottom_sheet_edge,
                )
            }
        }
    }

    override fun onPermissionDenied() {
        // Moves the map's my-location button to the bottom and swaps its icon
        if (mapFragment.view != null) {
            val locationButton: ImageView = mapFragment.requireView()
                .findViewWithTag("GoogleMapMyLocationButton")
            val rlp: RelativeLayout.LayoutParams =
                locationButton.layoutParams as RelativeLayout.LayoutParams
            // Passing 0 as the subject removes the top-alignment rule, so ALIGN_PARENT_BOTTOM can
            // take effect.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // Margins are raw pixels (right 200, bottom 400), not dp, so the offset changes with
            // screen density.
            rlp.setMargins(0, 0, 200, 400)
            rlp.height = resources.getDimensionPixelOffset(R.dimen.fragment_find_store_fab_size)
            rlp.width = resources.getDimensionPixelOffset(R.dimen.fragment_find_store_fab_size)
            locationButton.layoutParams = rlp
            locationButton.setImageDrawable(requireContextOrApp().getDrawableCompat(R.drawable.ic_map_toggle))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        if (requestCode == REQUEST_PERMISSION_FINE_LOCATION) {
            val isPermissionGranted =
                grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
            findStorePresenter.setListVisible(isPermissionGranted)
        }
    }

    override fun showRetry() {
        // Both fine and coarse location are requested under one code; the answer comes back in
        // onRequestPermissionsResult.
        requestPermissions(
            arrayOf<String>(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
            REQUEST_PERMISSION_FINE_LOCATION,
        )
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun resolveLocationSettings(status: Status) {
        // Launches the system dialog that resolves the location-settings failure; its result comes
        // back with REQUEST_GET_LOCATION_SETTINGS.
        startIntentSenderForResult(
            status.resolution?.intentSender,
            REQUEST_GET_LOCATION_SETTINGS,
            null,
            0,
            0,
            0,
            null,
        )
    }

    override fun showNoResults() {
        // The FAB and the label both expand the sheet; they need bottomSheetBehavior to be set
        // before they are clicked.
        requireView().findViewById<FloatingActionButton>(
            R.id.fab_show_list,
        ).setOnClickListener  {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        requireView().findViewById<TextView>(
            R.id.tv_show_list,
        ).setOnClickListener {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        // Only these four fields are asked for, so the Place passed to showPlace carries id, name,
        // address and coordinates only.
        autocompleteFragment?.let { fragment ->
            fragment.setPlaceFields(
                listOf(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.ADDRESS,
                    Place.Field.LAT_LNG,
                ),
            )

            fragment.setOnPlaceSelectedListener(
                object : PlaceSelectionListener {
                    override fun onError(status: Status) {
                        // Autocomplete errors are only logged, with an empty message when the
                        // status has none; the user sees nothing.
                        analytics.logError(Exception(status.statusMessage ?: ""), this@FindStoreFragment.javaClass.name)
                    }

                    override fun onPlaceSelected(place: Place) {
                        findStorePresenter.showPlace(place)
                    }
                },
            )
        }

        requireView().findViewById<AppCompatButton>(
            R.id.btn_find_store_search_area,
        ).setOnClickListener {
            // Searching this area hides the list, gives the presenter the current map to read,
            // then removes the full-width button.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)

            findStorePresenter.displayMap(googleMap)

            hideFullWidthButton()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The non-null assertions are safe here because the field was assigned on the line before.
        this.googleMap!!.isIndoorEnabled = false

        findStorePresenter.setupMap(this.googleMap!!)
        this.googleMap!!.setOnMarkerClickListener(this)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Sets the previous marker back to the unselected pin, so at most one marker shows the
        // selected icon.
        selectedMarker?.setIcon(
            toBitmapDescriptor(requireContextOrApp(), R.drawable.ic_pin_nonselected),
        )

        marker.hideInfoWindow()
        marker.setIcon(
            toBitmapDescriptor(requireContextOrApp(), R.drawable.ic_pin_selected),
        )

        selectedMarker = marker

        // In menu mode a marker tap drops any list selection and sets the flag that keeps the
        // full-width button on the next restoreListState.
        menuType?.let {
            clearSelection()
            markerSelectedFromList = true
        }

        val stores = (
            requireView().findViewById<RecyclerView>(
                R.id.stores_recyclerView,
            ).adapter as OutletSelectorAdapter
            )
        // The snippet holds the outlet id as text, set in addOutletMarkers, so the list narrows to
        // that one outlet; a marker without a snippet would throw here.
        stores.filterById(marker.snippet!!.toLong())
        stores.notifyDataSetChanged()

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        // The peek height depends on the mode: menu mode uses the select-store detail height,
        // browse mode the plain detail height.
        bottomSheetBehavior.setPeekHeight(
            if (menuType != null) {
                resources.getDimensionPixelSize(
                    R.dimen.show_list_peek_height_detail_select_store,
                )
            } else {
                resources.getDimensionPixelSize(
                    R.dimen.show_list_peek_height_detail,
                )
            },
        )

        showMapControls()

        // Returning true consumes the tap, so the map does not run its default centring and
        // info-window behaviour.
        return true
    }

    override fun showOutlets(
        outlets: List<Outlet>,
        displayOutletListFirst: Boolean,
    ) {
        this.outlets = outlets

        val outletList = requireView().findViewById<RecyclerView>(
            R.id.stores_recyclerView,
        )
        val adapter = outletList.adapter as OutletSelectorAdapter

        // Copied into a local so the null check below and the adapter call see the same value.
        val menuType = menuType
        adapter.showStores(outlets, menuType, findStoreFragmentInterface)

        outletList.setHasFixedSize(false)

        // For example, with a menu type the first call shows the button (disabled by
        // refreshFullWidthButton) and sets listShown; a second call hides it.
        if (menuType != null && !listShown) {
            refreshFullWidthButton()
            listShown = true
        } else {
            hideFullWidthButton()
        }

        requireView().findViewById<NestedScrollView>(
            R.id.bottom_sheet,
        ).show()

        // Old markers are cleared before the new ones are added, so markers never pile up across
        // searches.
        googleMap?.clear()

        addOutletMarkers(outlets)

        applyOutletListState(displayOutletListFirst, outlets)
    }

    private fun setupBackNavigation() {
        // In menu mode the autocomplete's search icon is hidden and the separate back button is
        // shown instead.
        autocompleteFragment?.view?.findViewById<ImageButton>(R.id.places_autocomplete_search_button)?.apply {
            visibility = View.GONE
        }

        activity?.window?.applyLightStatusBar()

        (requireView().findViewById<ImageButton>(R.id.find_store_back_button)).apply {
            show()
            setOnClickListener {
                // Back clears the whole navigation back stack rather than popping just this
                // screen.
                mainNavigation.clearBackStack()
            }
        }
    }

    private fun resetListPadding() {
        requireView().findViewById<RecyclerView>(R.id.stores_recyclerView).setPadding(0, 0, 0, 0)
    }

    private fun tintAutocompleteIcons() {
        // Does nothing unless the autocomplete fragment, its context and its view all exist; each
        // child view is tinted only if found.
        autocompleteFragment?.let {
            it.context?.let { context ->
                val color = context.getColorCompat(R.color.title_toolbar_color)

                it.view?.let { view ->
                    view.findViewById<ImageButton>(R.id.places_autocomplete_search_button)?.setColorFilter(color)
                    view.findViewById<ImageButton>(R.id.places_autocomplete_clear_button)?.setColorFilter(color)
                    view.findViewById<EditText>(R.id.places_autocomplete_search_input)?.apply {
                        setTextColor(color)
                        setHintTextColor(color)
                    }
                }
            }
        }
    }

    private fun clearSelection() {
        selectedOutlet = null

        // In menu mode this leaves the full-width button visible but disabled (through
        // showFullWidthButton), since no outlet is selected any more.
        refreshFullWidthButton()

        with(requireView().findViewById<RecyclerView>(R.id.stores_recyclerView)) {
            (adapter as OutletSelectorAdapter).setSelectedPosition(RecyclerView.NO_POSITION)
        }
    }

    private fun setupFullWidthButton() {
        requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button).setOnButtonClickListener {
            // The click does nothing unless both a menu type and a selected outlet are present.
            menuType?.let { type ->
                selectedOutlet?.also { selection ->
                    appNavigation.navigateToMenu(selection, type)
                }
            }
        }
    }

    /**
     * Unlike refreshFullWidthButton, this only changes visibility and leaves the button's enabled
     * state alone.
     */
    private fun updateFullWidthButton() {
        if (menuType != null) {
            requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button).show()
        } else {
            hideFullWidthButton()
        }
    }

    private fun refreshFullWidthButton() {
        if (menuType != null) {
            requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button).show()
            showFullWidthButton()
        } else {
            hideFullWidthButton()
        }
    }

    private fun hideFullWidthButton() {
        with(requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button)) {
            gone()
        }
    }

    private fun trackOutletSelected(type: MenuType, selectedOutlet: Outlet) {
        // Only ORDER_AHEAD has a source string; every other menu type is logged with an empty
        // source.
        val source: String = when (type) {
            MenuType.ORDER_AHEAD -> {
                analyticsStringService.orderAheadSource()
            }
            else -> {
                ""
            }
        }

        analytics.orderCollectPressed(
            source,
            selectedOutlet.retailerId,
            selectedOutlet.name,
        )
    }

    private fun addOutletMarkers(outlets: List<Outlet>) {
        // Each marker starts with the unselected pin and stores the outlet id as its snippet,
        // which onMarkerClick reads back; nothing is added while the map is null.
        for (outlet in outlets) {
            googleMap?.addMarker(
                MarkerOptions()
                    .position(LatLng(outlet.location.lat, outlet.location.long))
                    .icon(
                        toBitmapDescriptor(requireContextOrApp(), R.drawable.ic_pin_nonselected),
                    )
                    .snippet(outlet.id.toString()),
            )
        }
    }

    fun resetListSheet() {
        restoreListState()
        // Scrolls the sheet's content to the top after restoring the list buttons.
        requireView().findViewById<NestedScrollView>(
            R.id.bottom_sheet,
        ).fullScroll(View.FOCUS_UP)
    }

    fun restoreListState() {
        with(requireView().findViewById<TextView>(R.id.tv_show_list)) {
            show()
        }
        requireView().findViewById<FloatingActionButton>(
            R.id.fab_show_list,
        ).show()

        // The flag set by a marker tap is used up here: that one call keeps the full-width button,
        // and every other call hides it.
        if (markerSelectedFromList) {
            markerSelectedFromList = false
        } else {
            hideFullWidthButton()
        }
    }

    fun collapseToPeek() {
        // Returns the sheet to the standard peek height, replacing the detail heights set by
        // marker taps or applyOutletListState.
        bottomSheetBehavior.setPeekHeight(resources.getDimensionPixelSize(R.dimen.show_list_peek_height))
        requireView().findViewById<NestedScrollView>(
            R.id.bottom_sheet,
        ).fullScroll(View.FOCUS_UP)
    }

    /**
     * Hides both the "show list" label and the list FAB.
     */
    fun showListButtons() {
        requireView().findViewById<TextView>(
            R.id.tv_show_list,
        ).gone()

        requireView().findViewById<FloatingActionButton>(
            R.id.fab_show_list,
        ).gone()
    }

    fun showMapControls() {
        // Hides the list buttons and the search-area button; the full-width button is shown in
        // menu mode and hidden otherwise.
        showListButtons()
        updateFullWidthButton()

        with(requireView().findViewById<AppCompatButton>(R.id.btn_find_store_search_area)) {
            gone()
        }
    }

    fun showNoResultsMessage() {
        // A collapsed sheet is hidden, which fires the state callback's hidden branch (peek reset,
        // list buttons restored); any other state is collapsed to the peek height and the list
        // buttons are hidden.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        } else {
            collapseToPeek()
            showListButtons()
        }

        Snackbar.make(
            requireView().findViewById<CoordinatorLayout>(
                R.id.maps_layout,
            ),
            getString(R.string.google_maps_find_store_no_results),
            Snackbar.LENGTH_LONG,
        ).show()
    }

    override fun moveCameraTo(latLng: LatLng) {
        // Zoom 15 gives a street-level view, closer than the zoom 10 used for the user's location.
        val cameraPosition = CameraPosition.builder().zoom(15f)
            .target(latLng).build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun selectOutlet(position: Int, outlet: Outlet) {
        // Selection is tracked in analytics only in menu mode.
        menuType?.let { trackOutletSelected(it, outlet) }

        with(requireView().findViewById<RecyclerView>(R.id.stores_recyclerView)) {
            adapter?.let {
                (it as OutletSelectorAdapter).setSelectedPosition(position)

                // The whole list is redrawn so the previous row's highlight is also cleared.
                it.notifyDataSetChanged()
            }
        }
        // Stored last; the full-width button reads it when pressed.
        selectedOutlet = outlet
    }

    override fun onOutletTapped(selectedOutlet: Outlet) {
        findStorePresenter.showOutletDetails(selectedOutlet)
    }

    override fun hideFullWidthSpinner() {
        with(requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button)) {
            // Enables the full-width button; refreshFullWidthButton is what disables it.
            enableButton()
        }
    }

    override fun showFullWidthButton() {
        with(requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button)) {
            disableButton()
        }
    }

    override fun hideKeyboard() {
        // Makes the search-area button visible; the keyboard itself is not touched here.
        with(requireView().findViewById<AppCompatButton>(R.id.btn_find_store_search_area)) {
            show()
        }
    }

    override fun trackListViewed() {
        analytics.logScreenX(getString(R.string.analytics_find_store_ordering_outlets_list))
    }

    private fun applyOutletListState(displayOutletListFirst: Boolean, outlets: List<Outlet>) {
        if (displayOutletListFirst) {
            // Opens the sheet collapsed at the expanded peek height, hides the list label and aims
            // the camera at the last outlet in the list.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior.setPeekHeight(
                resources.getDimensionPixelSize(
                    R.dimen.show_list_peek_height_expanded,
                ),
            )

            requireView().findViewById<TextView>(
                R.id.tv_show_list,
            ).gone()

            showMapControls()

            val cameraPosition = CameraPosition.builder().zoom(15f)
                .target(
                    LatLng(
                        outlets.last()
                            .location.lat, outlets.last()
                            .location.long,
                    ),
                ).build()

            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        } else {
            // Otherwise the list buttons come back and the sheet sits at its standard peek height.
            restoreListState()
            collapseToPeek()
        }
    }

    companion object {

        private const val EXTRA_MENU_TYPE = "FindStoreFragment.EXTRA_MENU_TYPE"
        private const val EXTRA_RETAILER_ID = "FindStoreFragment.EXTRA_RETAILER_ID"
        /**
         * Request codes that tell the permission result and the location-settings result apart.
         */
        private const val REQUEST_PERMISSION_FINE_LOCATION = 101
        private const val REQUEST_GET_LOCATION_SETTINGS = 102

        fun newFindStoreFragment(
            type: MenuType?,
            retailerId: Long? = null,
        ): FindStoreFragment {
            val fragment = FindStoreFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_MENU_TYPE, type)
            // The retailer id is stored only when given, so onCreate then reads the Bundle default
            // of 0.
            retailerId?.let { bundle.putLong(EXTRA_RETAILER_ID, it) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
