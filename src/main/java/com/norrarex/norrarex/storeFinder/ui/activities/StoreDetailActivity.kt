/*
 * Shows one outlet's details: a map marker, name, address, distance, phone, opening hours,
 * amenities, ordering options and a share action. onCreate reads the Outlet and an optional
 * RetailerSpace from the launching intent, asks for the map asynchronously and hands the outlet to
 * the presenter. The FindStoreView overrides fill in or hide parts of the layout, and several of
 * them only flip a section's visibility. When a retailer is present, the map marker shows its
 * logo, loaded as a Single whose failure falls back to a bitmap drawn from an initials view;
 * otherwise a default pin is used.
 */
package com.norrarex.norrarex.storeFinder.ui.activities

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.app.receivers.AddressShareReceiver
import com.norrarex.norrarex.components.logo.InitialsLogo
import com.norrarex.norrarex.findstore.FindStorePresenterContract
import com.norrarex.norrarex.findstore.FindStoreView
import com.norrarex.norrarex.mvp.extensions.safeAsyncIo2
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.outlet.selector.OpeningHoursAdapter
import com.norrarex.norrarex.outlet.selector.OpeningHoursAdapter.OpeningHoursItem
import com.norrarex.norrarex.outlet.selector.OrderOptionsAdapter
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.DistanceFormatter
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.RoundedCornersTransformation
import com.norrarex.norrarex.utils.getInitials
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.toBitmapDescriptor
import com.norrarex.norrarex.utils.context.dialPhoneNumber
import com.norrarex.norrarex.utils.context.enterFullscreen
import com.norrarex.norrarex.utils.context.launchMap

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.net.URI

import javax.inject.Inject

/**
 * Serves as the screen's FindStoreView and map callback, and supplies the Dagger injector for this
 * activity.
 */
class StoreDetailActivity : BaseLifecycleActivity(), FindStoreView, OnMapReadyCallback, HasAndroidInjector {

    @Inject
    lateinit var presenter: FindStorePresenterContract

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appNavigation: Navigator

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var analyticsStringValueService: AnalyticsStrings

    /**
     * Collects the subscriptions made for logo marker loads; the list is emptied in onStop.
     */
    private val disposables = mutableListOf<Disposable>()

    /**
     * Optional retailer read from the intent; when null, onMapReady places the default pin instead
     * of a logo or initials marker.
     */
    private var retailerSpace: RetailerSpace? = null

    /**
     * Set in onCreate before any other use, and read by the map, share and marker code. When the
     * extra is missing the activity finishes before the map is requested, so those readers never
     * see it unset.
     */
    private lateinit var outlet: Outlet

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger Android requires injection before super.onCreate, so the fields are ready for
        // anything that runs during creation.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_detail)
        window.enterFullscreen(true)

        intent.getParcelableExtra<Outlet>(EXTRA_OUTLET)?.let {
            outlet = it
        } ?: kotlin.run {
            // Returning here skips the map request and the presenter call, both of which would
            // read the unset outlet.
            finish()
            return
        }

        retailerSpace = intent.getParcelableExtra(EXTRA_RETAILER)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.detail_map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // The presenter receives the full outlet once, and the view callbacks below then render
        // its parts.
        presenter.showOutletDirections(this.outlet)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home item closes the screen, but the event is still passed to super.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // A logo marker arrives asynchronously, after the camera move below. The default pin is
        // added straight away.
        retailerSpace?.let {
            loadSecondaryLogoMarker(googleMap, it)
        } ?: kotlin.run {
            googleMap.addMarker(MarkerOptions()
                    .position(LatLng(outlet.location.lat, outlet.location.long))
                    .icon(toBitmapDescriptor(this, R.drawable.ic_pin_selected)))
        }

        // Zoom 15 centred on the outlet is applied in both marker paths, whether or not a marker
        // exists yet.
        val camera = CameraPosition.builder()
                .zoom(15f)
                .target(LatLng(outlet.location.lat, outlet.location.long))
                .build()

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camera))
        googleMap.uiSettings.isMapToolbarEnabled = false
    }

    /**
     * Turns the retailer's secondary logo into a marker icon. Any error from loading or decoding
     * it falls back to an initials marker, so a marker is still placed.
     */
    private fun loadSecondaryLogoMarker(
        map: GoogleMap,
        retailerSpace: RetailerSpace
    ) {
        // A null logo URL is passed on as an empty string instead of skipping the load.
        loadMarkerIcon(retailerSpace.secondaryLogoImage ?: "")
            .safeAsyncIo2(lifecycleEvents)
            .subscribe({
                addOutletMarker(map, outlet, it)
            }, {
                createInitialsMarker(map, retailerSpace)
            })
            .apply { disposables.add(this) }
    }

    private fun createInitialsMarker(
        map: GoogleMap,
        retailerSpace: RetailerSpace
    ) {
        // The view is inflated with no parent, so viewToBitmap has to measure and lay it out by
        // hand before drawing.
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        val view = inflater?.inflate(R.layout.map_marker_layout_initials, null)
        // A retailer with a null name gets a null label.
        view?.findViewById<InitialsLogo>(R.id.map_marker_initials)?.setLabel(retailerSpace.name?.getInitials())
        addOutletMarker(map, outlet, BitmapDescriptorFactory.fromBitmap(viewToBitmap(view)))
    }

    private fun addOutletMarker(
        map: GoogleMap,
        outlet: Outlet,
        icon: BitmapDescriptor?
    ) {
        // The snippet holds the outlet id as text, which ties the marker to its outlet.
        map.addMarker(MarkerOptions()
                .position(LatLng(outlet.location.lat, outlet.location.long))
                .icon(icon)
                .snippet(outlet.id.toString()))
    }

    /**
     * Renders a detached view to a bitmap with rounded corners, or returns null when the view is
     * null.
     */
    private fun viewToBitmap(
        view: View?
    ) = view?.let {
        with(it) {
            // UNSPECIFIED lets the view take its natural size. Layout must follow measure, or the
            // view draws with zero bounds.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            layout(0, 0, measuredWidth, measuredHeight)

            val bitmap = Bitmap.createBitmap(
                measuredWidth,
                measuredHeight,
                Bitmap.Config.ARGB_8888
            )

            with(Canvas(bitmap)) {
                it.draw(this)
            }
            roundBitmapCorners(bitmap)
        }
    }

    /**
     * Wraps a blocking Picasso load in a Single that emits the icon or the error that stopped it.
     */
    private fun loadMarkerIcon(
        imageUrl: String
    ) = Single.create<BitmapDescriptor?> { emitter ->
        try {
            // Once the subscriber has gone, the network load is skipped.
            if (emitter.isDisposed.not()) {
                val iconSize = resources.getDimensionPixelSize(R.dimen.space_huge)
                // A radius of half the side turns the square icon into a circle. If space_huge
                // resolved to 64 px, the icon would be 64 by 64 with radius 32.
                val cornerRadius = (iconSize / 2).toFloat()
                Picasso.get()
                    .load(imageUrl)
                    .noFade()
                    .resize(iconSize, iconSize)
                    .centerInside()
                    .transform(RoundedCornersTransformation(cornerRadius))
                    .get()
                    .apply {
                        emitter.onSuccess(BitmapDescriptorFactory.fromBitmap(this))
                    }
            }
        } catch (error: Throwable) {
            emitter.onError(error)
        }
    }

    override fun showLoading() {
        // Opening hours placeholders
        findViewById<RecyclerView>(R.id.rv_opening_hours).gone()
        // Until hours arrive, the list is hidden and the text shows the unavailable message.
        findViewById<TextView>(R.id.tv_opening_hours).text = getString(
            R.string.store_opening_hours_unavailable
        )
    }

    override fun showOutletInfo(outlet: Outlet) {
        findViewById<TextView>(R.id.tv_store_name_detail).text = outlet.name
        findViewById<TextView>(R.id.tv_store_address_detail).text = outlet.address

        // The distance row is hidden when the distance is null or exactly Double.MIN_VALUE.
        // Otherwise it is formatted for the device's default locale.
        if (outlet.location.distance == null || outlet.location.distance == Double.MIN_VALUE) {
            findViewById<TextView>(R.id.tv_store_distance_detail).gone()
        } else {
            findViewById<TextView>(R.id.tv_store_distance_detail).text = DistanceFormatter(
                this, outlet.location.distance, java.util.Locale.getDefault()
            ).formatDistance()
        }

        // An empty phone hides both the phone row and the separator above the amenities.
        if (outlet.phone.isEmpty()) {
            findViewById<View>(R.id.amenities_separator).gone()
            findViewById<LinearLayout>(R.id.phone).gone()
        } else {
            findViewById<TextView>(R.id.tv_phone_number).text = outlet.phone
        }
    }

    override fun showOutletList(openingHours: List<OpeningHoursItem>) {
        // A new vertical layout manager and a new adapter are created on every call, replacing any
        // earlier list.
        findViewById<RecyclerView>(R.id.rv_opening_hours).apply {
            layoutManager =
                LinearLayoutManager(this@StoreDetailActivity, RecyclerView.VERTICAL, false)
            adapter = OpeningHoursAdapter()
        }

        // The cast holds because the adapter was assigned just above.
        findViewById<RecyclerView>(R.id.rv_opening_hours).apply {
            (adapter as OpeningHoursAdapter).setItems(openingHours)
        }
    }

    /**
     * This method and showNoLocationPrompt switch between two exclusive edge images: this one
     * shows the zigzag edge and hides the rounded-corners edge.
     */
    override fun hideOutletList() {
        findViewById<AppCompatImageView>(R.id.store_screen_rounded_corners).gone()
        findViewById<AppCompatImageView>(R.id.store_screen_zigzag).show()
        findViewById<AppCompatImageView>(R.id.store_screen_zigzag).setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
    }

    /**
     * Hides the whole amenities section together with its separator.
     */
    override fun hideLoading() {
        findViewById<View>(R.id.amenities_separator).gone()
        findViewById<LinearLayout>(R.id.amenities_layout).gone()
    }

    override fun showNoLocationPrompt() {
        findViewById<AppCompatImageView>(R.id.store_screen_zigzag).gone()
        findViewById<AppCompatImageView>(R.id.store_screen_rounded_corners).show()
    }

    /**
     * Shows one amenity row for each known key. For example, ["wifi", "gym"] shows the free wifi
     * and gym rows. The whole section is hidden when the array is empty or its first entry is null
     * or blank, so ["", "wifi"] shows nothing.
     */
    override fun requestLocationPermissions(amenities: Array<String>) {
        if (amenities.isEmpty() || amenities.firstOrNull().isNullOrBlank()) {
            findViewById<LinearLayout>(R.id.amenities_layout).gone()
        } else {
            findViewById<LinearLayout>(R.id.amenities_layout).show()
            amenities.forEach {
                // Unknown keys are ignored. Rows are only ever shown here and never hidden, so a
                // row keeps whatever visibility the layout gave it.
                when (it) {
                    "wifi" -> findViewById<RelativeLayout>(R.id.amenities_free_wifi).apply {
                        show()
                    }
                    "cinema" -> findViewById<RelativeLayout>(R.id.amenities_cinema).apply {
                        show()
                    }
                    "post_office" -> findViewById<RelativeLayout>(R.id.amenities_post).apply {
                        show()
                    }
                    "car_park" -> findViewById<RelativeLayout>(R.id.amenities_parking).apply {
                        show()
                    }
                    "toilet" -> findViewById<RelativeLayout>(R.id.amenities_toilet).apply {
                        show()
                    }
                    "gym" -> findViewById<RelativeLayout>(R.id.amenities_gym).apply {
                        show()
                    }
                    "outside_seating" -> findViewById<RelativeLayout>(R.id.amenities_outside_seating).apply {
                        show()
                    }
                    "kids_area" -> findViewById<RelativeLayout>(R.id.amenities_kids_area).apply {
                        show()
                    }
                    "disabled_access" -> findViewById<RelativeLayout>(R.id.amenities_disabled_access).apply {
                        show()
                    }
                    "disabled_toilet" -> findViewById<RelativeLayout>(R.id.amenities_disabled_toilet).apply {
                        show()
                    }
                    "air_conditioned" -> findViewById<RelativeLayout>(R.id.amenities_air_conditioning).apply {
                        show()
                    }
                    "baby_change" -> findViewById<RelativeLayout>(R.id.amenities_baby_changing).apply {
                        show()
                    }
                    "dog_friendly" -> findViewById<RelativeLayout>(R.id.amenities_dog_friendly).apply {
                        show()
                    }
                }
            }
        }
    }

    /**
     * Hides the ordering section's divider, title and options list; showPermissionRationale shows
     * the same three views again.
     */
    override fun showLocationRequired() {
        findViewById<View>(R.id.ordering_divider_view).gone()
        findViewById<AppCompatTextView>(R.id.ordering_text).gone()
        findViewById<RecyclerView>(R.id.ordering_options_recycler_view).gone()
    }

    /**
     * Wires the buttons. Directions and phone use the outlet passed in, while share reads the
     * outlet field set in onCreate.
     */
    override fun showOutletOnMap(outlet: Outlet) {
        findViewById<AppCompatButton>(R.id.btn_store_details_share).setOnClickListener {
            shareStoreDetails()
        }

        findViewById<AppCompatButton>(R.id.btn_store_details_directions).setOnClickListener {
            // Directions are handed to the presenter, not launched here; showOutletDetails is the
            // override that actually opens the map app.
            presenter.showOutletDetails(outlet)
        }

        findViewById<LinearLayout>(R.id.phone).setOnClickListener {
            presenter.showSearchError(outlet.phone)
        }
    }

    override fun showPermissionRationale() {
        findViewById<View>(R.id.ordering_divider_view).show()
        findViewById<AppCompatTextView>(R.id.ordering_text).show()
        findViewById<RecyclerView>(R.id.ordering_options_recycler_view).show()
    }

    /**
     * Only wires the back button to close the screen.
     */
    override fun showLocationUnavailable() {
        findViewById<AppCompatImageButton>(R.id.store_detail_back_button).setOnClickListener {
            finish()
        }
    }

    /**
     * Dials the number it receives.
     */
    override fun showSearchTerm(phoneNumber: String) {
        dialPhoneNumber(phoneNumber)
    }

    override fun showOutletDetails(outlet: Outlet) {
        // Opens a geo URI at the outlet's coordinates, with the address appended as the q query.
        val uri = Uri.parse("geo:${outlet.location.lat},${outlet.location.long}?q=${outlet.address}")
        launchMap(uri)
    }

    /**
     * Builds the horizontal ordering-options list for this outlet.
     */
    override fun showOutletCallout(outlet: Outlet) {
        findViewById<RecyclerView>(R.id.ordering_options_recycler_view).apply {
            adapter = OrderOptionsAdapter { menuType ->
                if (outlet.openingHours.openNow) {
                    analyticsService.orderCollectPressed(
                        analyticsStringValueService.analyticsFindAStore, outlet.retailerId, null
                    )
                    appNavigation.navigateToMenu(outlet, menuType)
                }
            }.apply {
                setOutlet(outlet)
            }
            layoutManager = LinearLayoutManager(
                this@StoreDetailActivity, LinearLayoutManager.HORIZONTAL, false
            )
        }
    }

    private fun shareStoreDetails() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val uri = URI("http", "maps.google.com", "/", "q=" + outlet.address, null)

        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(
                R.string.store_detail_share_message,
                resources.getString(R.string.app_name),
                outlet.name,
                outlet.address,
                uri.toASCIIString()
            )
        )
        shareIntent.type = "text/plain"
        // Below API 22 the chooser cannot report the chosen app, so the share channel is tracked
        // right after the chooser opens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            startActivity(
                Intent.createChooser(
                    shareIntent, resources.getString(R.string.store_detail_share_message)
                )
            )
            MixpanelUtils.trackShareChannel()
        } else {
            val receiver = Intent(this, AddressShareReceiver::class.java)
            // From API 22 the chooser fires this broadcast to AddressShareReceiver with the chosen
            // component. Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending
            // intent for the same receiver.
            val pendingIntent = PendingIntent.getBroadcast(
                this, 0, receiver, PendingIntent.FLAG_CANCEL_CURRENT
            )
            val chooserTitle = resources.getString(R.string.google_maps_send_address)
            startActivity(
                Intent.createChooser(
                    shareIntent, chooserTitle, pendingIntent.intentSender
                )
            )
        }
    }

    /**
     * Copies the bitmap through a clip path whose corner radius is half the width. A square bitmap
     * comes out as a circle; a non-square one uses the same width-based radius for both corner
     * axes.
     */
    private fun roundBitmapCorners(
        bitmap: Bitmap
    ) = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).apply {
        with(Canvas(this)) {
            with(Path()) {
                addRoundRect(
                    RectF(
                        0f, 0f,
                        bitmap.width.toFloat(), bitmap.height.toFloat()
                    ),
                    bitmap.width.toFloat() / 2,
                    bitmap.width.toFloat() / 2,
                    Path.Direction.CCW
                )
                // The clip has to be set before drawBitmap, because only pixels inside the path
                // are kept.
                clipPath(this)
            }
            drawBitmap(bitmap, 0f, 0f, null)
        }
    }

    companion object {

        /**
         * Intent extra keys are private, so start() is the only way to build this screen's intent.
         */
        private const val EXTRA_OUTLET = "StoreDetailActivity.EXTRA_OUTLET"

        private const val EXTRA_RETAILER = "StoreDetailActivity.EXTRA_RETAILER"

        /**
         * Launches the screen for an outlet; the retailer may be null, which leads onMapReady to
         * place the default pin.
         */
        fun start(
            context: Context,
            outlet: Outlet,
            retailerSpace: RetailerSpace? = null
        ) {
            Intent(context, StoreDetailActivity::class.java).apply {
                putExtra(EXTRA_OUTLET, outlet)
                putExtra(EXTRA_RETAILER, retailerSpace)
                // NEW_TASK lets a Context that is not an Activity start this screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.apply {
                context.startActivity(this)
            }
        }
    }
}
