/*
 * Shows one retailer's dashboard: a header with a logo, a background image and animated counts of
 * points, vouchers and stamps, above a draggable bottom sheet that holds a RecyclerView of
 * modules. onViewCreated reads the retailer and an optional outlet from the fragment arguments,
 * then sets up the list, the sheet and the header; without arguments the fragment pops itself, and
 * later lifecycle steps return early. Between onStart and onStop the fragment subscribes to the
 * view model's state and item events. render turns each state into header animations and adapter
 * items, and a lazily built FragmentEventHandler executes each item event. A merged stream of
 * favorite, stamp, voucher and adapter events feeds the view model's load observer. Every
 * disposable goes into subscriptions, so onStop can dispose them together with the animators and
 * the live orders presenter, while the fragment also acts as the orders view for the live orders
 * banner and as the challenge listener.
 */
package com.norrarex.norrarex.retailer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrarex.lib.io.model.yoyo.ChallengeGroup
import com.norrarex.lib.io.model.yoyo.ModuleOrderType
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.norrarex.R
import com.norrarex.norrarex.viewholders.ChallengeListener
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.components.button.LiveOrdersButton
import com.norrarex.norrarex.components.logo.RetailerLogo
import com.norrarex.norrarex.navigation.RetailerSpaceScreen
import com.norrarex.norrarex.homeFeedFragment.AnchorSheetBehaviorYoyo
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.navigation.Navigator as BottomNavigator
import com.norrarex.norrarex.navigation.TabStateProvider as RetailerSwitcher
import com.norrarex.norrarex.navigation.RootDestination
import com.norrarex.norrarex.mvp.LoadingView2
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.orders.OrdersPresenter
import com.norrarex.norrarex.orders.OrdersView
import com.norrarex.norrarex.retailerContentFragment.events.DayChangeView
import com.norrarex.norrarex.retailerContentFragment.events.FavoriteEvent
import com.norrarex.norrarex.retailerContentFragment.events.RetailerIntent
import com.norrarex.norrarex.retailerContentFragment.events.StampsTapEvent
import com.norrarex.norrarex.retailerspace.RetailerSpaceSwitch
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.RetailerLogoBinder
import com.norrarex.norrarex.utils.context.enterFullscreen
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.getStatusBarHeightDifference
import com.norrarex.norrarex.utils.context.saveLastSeenRetailer
import com.norrarex.norrarex.utils.context.saveLastSelectedRetailer
import com.norrarex.norrarex.utils.createRequest
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.hide
import com.norrarex.norrarex.utils.loadImageWithPlaceholder
import com.norrarex.norrarex.utils.setMargins
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class RetailerContentFragment : BaseLifecycleFragment(),
    ChallengeListener,
    LoadingView2,
    OrdersView {

    init {
        listOf(
            ModuleOrderType.DISCOUNTS_ANNOUNCEMENTS,
            ModuleOrderType.REFERRALS,
            ModuleOrderType.OFFERS,
            ModuleOrderType.TICKETS,
            ModuleOrderType.POINT_REWARDS,
            ModuleOrderType.STAMP_CARDS,
            ModuleOrderType.MENU,
            ModuleOrderType.VOUCHERS,
            ModuleOrderType.INSTAGRAM,
            ModuleOrderType.IN_APP_PURCHASES
        )
    }

    @Inject
    lateinit var presenter: RetailerViewModel

    @Inject
    lateinit var analytics: RetailerEvents

    @Inject
    lateinit var sessionService: ExperimentService

    @Inject
    lateinit var appConfigService: AppConfigService

    @Inject
    lateinit var preferenceService: KeyValueStore

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var bottomNavigation: BottomNavigator

    @Inject
    lateinit var liveOrdersPresenter: OrdersPresenter


    /**
     * Whether the back-navigation toolbar is visible; onSlide reads it so that showToolbarMode and
     * hideToolbar run once per crossing of the 0.9 offset instead of on every slide callback.
     */
    private var toolbarShown = false

    @Inject
    lateinit var bottomNavigationFallback: BottomNavigator

    @Inject
    lateinit var connectivityService: AnalyticsStrings

    /**
     * Set from the arguments in onViewCreated and replaced by render whenever a state carries a
     * retailer; onStart and onActivityCreated check isInitialized because a fragment without
     * arguments never sets it.
     */
    private lateinit var retailer: RetailerSpace
    /**
     * Optional outlet read from the arguments; render copies it onto each state before the items
     * are built.
     */
    private var outlet: Outlet? = null
    /**
     * Created in onCreate, so it exists before setupRecycler, buildEventStream and
     * eventHandlerLazy use it; it lives as long as the fragment, not the view.
     */
    lateinit var adapter: DashboardAdapter
    private var season: Season? = null

    /**
     * Running count animators, kept so that a new state or onStop can cancel them; cancelling
     * makes each animator's listener write the final count.
     */
    private var pointsAnimator: Animator? = null
    private var voucherAnimator: Animator? = null
    private var stampsAnimator: Animator? = null

    /**
     * Used only when not arriving by back navigation: onSlide sets it false at offset 1 and true
     * at offset 0, and once the sheet settles onStateChanged picks the toolbar or the switcher
     * transition from it.
     */
    private var sheetExpanded = true

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so every
     * caller must run while attached.
     */
    private val safeContext: Context
        get() = requireContext()

    /**
     * Started in onStart; onStop disposes liveOrdersPresenter, which ends both.
     */
    private fun refreshLiveOrders() {
        liveOrdersPresenter.loadOrders()
        liveOrdersPresenter.subscribeToRefresh()
    }

    private fun readOutlet(bundle: Bundle): Outlet? {
        return bundle.getParcelable("outlet")
    }

    /**
     * The not-null assertion makes a missing retailer_extra parcelable throw a
     * NullPointerException; onViewCreated calls this only when arguments exist.
     */
    private fun readRetailer(bundle: Bundle): RetailerSpace {
        return bundle.getParcelable("retailer_extra")!!
    }

    /**
     * Appends fixed scaling parameters to the background image value; for a target height of 600
     * the result ends with ?transformation=scale&height=600&extension=JPG.
     */
    private fun buildBackgroundUrl(s: RetailerSpace, targetHeightPx: Int): String {
        return s.backgroundImage + "?transformation=scale&height=" + targetHeightPx + "&extension=JPG"
    }

    /**
     * Does nothing for a null retailer id. The cast needs the list to be an ArrayList at runtime,
     * which holds for the lists built in animatePoints. The result goes back to the activity under
     * request code 20001, the same code the vouchers modal uses.
     */
    private fun openRewardsModal(rewards: List<PointReward>, points: Int, retailerId: Int?) {
        retailerId?.let {
            activity?.startActivityForResult(
                ModalActivity.retailerRewardsIntent(
                    safeContext,
                    rewards as ArrayList<PointReward>,
                    points,
                    retailerId.toString()
                ),
                20001
            )
        }
    }

    /**
     * Opens the stamp cards modal without expecting a result, unlike the rewards and vouchers
     * modals; a null retailer id opens nothing.
     */
    private fun showModal(retailerId: Int?) {
        retailerId?.let {
            ContextCompat.startActivity(
                safeContext,
                ModalActivity.retailerStampCardsIntent(
                    safeContext,
                    retailerId
                ),
                null
            )
        }
    }

    /**
     * Starts the vouchers modal through the activity, so its result reaches the activity with
     * request code 20001; a null id opens nothing.
     */
    private fun showModalForResult(retailerId: Int?) {
        retailerId?.let {
            activity?.startActivityForResult(
                ModalActivity.retailerVouchersIntent(safeContext, retailerId),
                20001
            )
        }
    }

    /**
     * Pairs with showToolbarMode; resetting the flag lets onSlide show the toolbar again on the
     * next crossing above 0.9.
     */
    private fun hideToolbar() {
        toolbarShown = false
        requireView().findViewById<FrameLayout>(R.id.retailer_toolbar_layout).gone()
    }

    /**
     * Built on first access, which is the first item event after onStart, so the adapter from
     * onCreate and the injected services are already in place; the same handler then serves every
     * later start.
     */
    private val eventHandlerLazy: FragmentEventHandler by lazy {
        FragmentEventHandler(
            this,
            childFragmentManager,
            bottomNavigation,
            adapter,
            preferenceService,
            appNavigator,
            analytics
        )
    }

    /**
     * Disposables collected in onStart, then disposed and cleared in onStop.
     */
    private val subscriptions = mutableListOf<Disposable>()
    private val intentMapper = EventMapper()
    /**
     * favoriteSubject receives a FavoriteEvent with true on every retailer switch from the
     * activity; buildEventStream merges all three subjects into the stream sent to the view model.
     */
    private val favoriteSubject: PublishSubject<FavoriteEvent> = PublishSubject.create()
    private val stampsSubject: PublishSubject<StampsTapEvent> = PublishSubject.create()
    private val voucherSubject: PublishSubject<DayChangeView> = PublishSubject.create()

    /**
     * fromCallable defers building the event until subscription, so each subscription made in
     * onStart emits one FavoriteEvent and then completes.
     */
    private fun buildFavoriteObservable(
        retailer: RetailerSpace,
        isAlreadyChecked: Boolean
    ): Observable<RetailerIntent> {
        return Observable.fromCallable<RetailerIntent> {
            FavoriteEvent(
                retailer,
                isAlreadyChecked
            )
        }
    }

    /**
     * A null bundle and an absent key both yield false.
     */
    private fun readBackNavigationFlag(bundle: Bundle?): Boolean {
        return bundle?.getBoolean("RetailerBackNavigation", false) ?: false
    }

    /**
     * retailer is assigned in onViewCreated, which runs before this, unless the arguments were
     * missing. Arriving through back navigation updates only the last seen retailer, not the last
     * selected one.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::retailer.isInitialized) return
        saveLastSeenRetailer(safeContext, retailer)
        if (!readBackNavigationFlag(arguments))
            saveLastSelectedRetailer(safeContext, retailer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger's Android support expects injection before super.onCreate, so the @Inject fields
        // are ready for every later callback.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The adapter depends on appConfigService, so it can only be built after injection.
        adapter = DashboardAdapter(appConfigService)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_retailer, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Without a retailer (no arguments) nothing is subscribed here.
        if (!::retailer.isInitialized) return

        // retry resubscribes to the state stream after any upstream error, so render keeps
        // receiving states; observeOn delivers them on the main thread because render touches
        // views.
        subscriptions.add(
            presenter.getState()
                .observeOn(AndroidSchedulers.mainThread())
                .retry()
                .subscribe({ render(it) }, { streamError(it) })
        )

        // Item events from the view model are executed by the lazily built FragmentEventHandler.
        subscriptions.add(
            presenter
                .observeItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eventHandlerLazy.handleViewEvent(it) }, { streamError(it) })
        )

        // Subscribing with an observer returns nothing, so doOnSubscribe captures the disposable
        // for onStop; the merged user events flow into presenter.observeLoad.
        buildEventStream(retailer)
            .doOnSubscribe { subscriptions.add(it) }
            .subscribe(presenter.observeLoad())

        // The activity must implement the tab state provider, or this cast throws. A
        // RetailerSpaceSwitch saves the new retailer as last selected, selects its bottom tab and
        // pushes a favorite event into the merged stream.
        subscriptions.add(
            (activity as RetailerSwitcher).getTabSubject()
                .ofType(RetailerSpaceSwitch::class.java)
                .subscribe { s ->
                    saveLastSelectedRetailer(safeContext, s.retailer)
                    bottomNavigation.selectBottomNavTab(RetailerSpaceScreen(s.retailer))
                    favoriteSubject.onNext(FavoriteEvent(s.retailer, true))
                })
        refreshLiveOrders()
        // Reports the retailer id on every start.
        analytics.trackNumericValue(retailer.retailerId)
    }

    private fun setupBottomSheet(
        isBackNavigation: Boolean,
        showBackButton: Boolean
    ) {
        val bottomSheetBehavior =
            AnchorSheetBehaviorYoyo.from(requireView().findViewById<FrameLayout>(R.id.fragment_retailer_sheet))
        val display =
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        // Fills DisplayMetrics from the default display to get the screen height in pixels.
        val size = DisplayMetrics()
        display.getMetrics(size)

        val retailerList = requireView().findViewById<RecyclerView>(R.id.retailer_elements)
        retailerList.isNestedScrollingEnabled = false

        // Back navigation takes show_retailer_list_height_difference; any other entry takes the
        // _minimum variant.
        val heightDifference =
            if (isBackNavigation)
                requireContext().resources.getDimensionPixelSize(R.dimen.show_retailer_list_height_difference)
            else
                requireContext().resources.getDimensionPixelSize(R.dimen.show_retailer_list_height_difference_minimum)

        // The peek height is the screen height less that difference: a 2000 px screen and a 400 px
        // difference give a 1600 px peek.
        bottomSheetBehavior.peekHeight = size.heightPixels - heightDifference
        bottomSheetBehavior.state = 4

        // The callback is attached only when showBackButton is true; otherwise the sheet gets no
        // slide or state handling here.
        if (showBackButton)
            attachSheetCallback(bottomSheetBehavior, isBackNavigation)
    }

    private fun attachSheetCallback(
        c: AnchorSheetBehaviorYoyo<FrameLayout>,
        isBackNavigation: Boolean
    ) {
        c.setBottomSheetCallback(object : AnchorSheetBehaviorYoyo.Callback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // With back navigation, offset 0.9 is the threshold: at 0.95 with the toolbar
                // hidden it is shown, and at 0.5 with it shown it is hidden; the flag stops
                // repeated calls on every frame.
                if (isBackNavigation) {
                    if (slideOffset <= 0.9f && toolbarShown)
                        hideToolbar()

                    if (slideOffset > 0.9f && !toolbarShown)
                        showToolbarMode()
                } else {
                    // The comparisons are exact, so only offsets of exactly 1 or 0 change the
                    // flag, and values in between leave it as is.
                    if (slideOffset == 1f)
                        sheetExpanded = false

                    if (slideOffset == 0f)
                        sheetExpanded = true
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (!isBackNavigation) {
                    // Transitions run only once the sheet is settled, so intermediate state
                    // changes trigger nothing.
                    if (sheetExpanded && c.isSettled) {
                        runToolbarEnterTransition()
                    } else if (!sheetExpanded && c.isSettled) {
                        runSwitcherEnterTransition()
                    }

                } else {
                    // With back navigation, an expanded sheet calls enterFullscreen(true) and a
                    // collapsed one enterFullscreen(false); any other state leaves the window as
                    // is.
                    if (isBackNavigation && c.isExpanded) {
                        activity?.window?.enterFullscreen(true)
                    } else if (isBackNavigation && c.isCollapsed) {
                        activity?.window?.enterFullscreen(false)
                    }
                }
            }
        })
    }

    override fun onStop() {
        // Cancelling first makes each animator's cancel listener write its final count while the
        // view still exists.
        pointsAnimator?.cancel()
        voucherAnimator?.cancel()
        stampsAnimator?.cancel()

        // Already disposed entries are skipped, then the list is cleared so the next onStart
        // begins empty.
        subscriptions
            .filter { !it.isDisposed }
            .forEach { it.dispose() }
            .also { subscriptions.clear() }

        // Ends the loading and refreshing that refreshLiveOrders started in onStart.
        liveOrdersPresenter.dispose()
        super.onStop()
    }

    private fun setupRecycler() {
        with(requireView()
            .findViewById(R.id.retailer_elements) as RecyclerView) {

            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(safeContext)
            // The observer scrolls back to the top whenever items are inserted at position 0, so
            // content added at the head is shown instead of staying above the viewport.
            this@RetailerContentFragment.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)

                    if (positionStart == 0)
                        layoutManager?.scrollToPosition(0)
                }
            })

            this.adapter = this@RetailerContentFragment.adapter
        }
    }

    private fun submitAdapterList(b: RetailerState, retailerSpace: RetailerSpace) {
        // The items come from the view model's buildItems for the given state and retailer.
        adapter.submitList(presenter.buildItems(b, retailerSpace))
    }

    private fun applyRetailerHeader(
        d_: AppCompatActivity,
        showSwitcher: Boolean,
        retailerSpace: RetailerSpace
    ) {

        // Clearing the support action bar leaves the header to this fragment's own views.
        d_.setSupportActionBar(null)

        // Placeholder colour for the background image: a blank primary colour, or one that
        // Color.parseColor rejects, falls back to primer_grey. The value is parsed as given,
        // without the # prefix that parsePrimaryColor adds.
        val colour = ColorDrawable(try {
            if (retailerSpace.primaryColor.isNullOrBlank())
                safeContext.getColorCompat(R.color.primer_grey)
            else
                Color.parseColor(retailerSpace.primaryColor)
        } catch (e: Exception) {
            safeContext.getColorCompat(R.color.primer_grey)
        })

        // Logo precedence: the extra logo image first, then the secondary logo image, then the
        // name as text.
        if (!retailerSpace.extraLogoImage.isNullOrBlank()) {
            showExtraLogo()
        } else if (!retailerSpace.secondaryLogoImage.isNullOrBlank()) {
            showSecondaryLogo()
        } else {
            showNameLogo()
        }

        // The switcher variant pushes the coordinator down by a fixed margin and shows the
        // switcher with the name in upper case (empty if null). A tap on the switcher reports to
        // analytics and navigates to the root destination.
        if (showSwitcher) {
            val coordinatorParams =
                d_.findViewById<CoordinatorLayout>(R.id.retailer_coordinator_layout).layoutParams as FrameLayout.LayoutParams
            coordinatorParams.topMargin =
                d_.resources.getDimensionPixelOffset(R.dimen.show_retailer_bottom_sheet_retailer_switcher_margin)
            d_.findViewById<CoordinatorLayout>(R.id.retailer_coordinator_layout).layoutParams =
                coordinatorParams

            view
                ?.findViewById<ConstraintLayout>(R.id.retailer_switcher_layout)
                ?.let {
                    it.show()
                }

            view
                ?.findViewById<AppCompatTextView>(R.id.retailer_switcher_retailer_name)
                ?.let {
                    it.text = (retailerSpace.name ?: "").toUpperCase()
                }

            d_
                .findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
                .setOnClickListener {
                    analytics.reportUserMessage()
                    bottomNavigation.navigateTo(RootDestination.INSTANCE)
                }
        } else {
            view
                ?.findViewById<ConstraintLayout>(R.id.retailer_switcher_layout)
                ?.let {
                    it.gone()
                }
            // Without the switcher, the switcher layout is gone and enterFullscreen(false) is
            // applied to the window.
            d_.window?.enterFullscreen(false)
        }

        // When the status bar height differs by a positive amount, every header element moves down
        // by that many pixels: for an adjustment of 24, a logo top margin of 16 becomes 40, and
        // the background and switcher frames grow by 24.
        val adjustment = context?.getStatusBarHeightDifference() ?: 0
        if (adjustment > 0) {
            if (showSwitcher)
                adjustSwitcherMargin(adjustment)

            (d_.findViewById<ImageView>(R.id.retailer_background_image).layoutParams).height += adjustment
            (d_.findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout).layoutParams).height += adjustment

            val logo = d_.findViewById<RetailerLogo>(R.id.retailer_logo)
            val logoManager = logo.layoutParams as ConstraintLayout.LayoutParams
            logo.setMargins(
                top = logoManager.topMargin + adjustment
            )

            val extraLogo = d_.findViewById<ImageView>(R.id.retailer_extra_logo)
            val extraLogoManager = extraLogo.layoutParams as ConstraintLayout.LayoutParams
            extraLogo.setMargins(
                top = extraLogoManager.topMargin + adjustment
            )


            d_.findViewById<AppCompatTextView>(R.id.retailer_name_logo).let { nameLogo ->
                val nameLogoManager = nameLogo.layoutParams as ConstraintLayout.LayoutParams
                nameLogo.setMargins(
                    top = nameLogoManager.topMargin + adjustment
                )
            }
        }

        // The background is requested scaled to the header height dimension, with the primary
        // colour drawable shown until it loads.
        val url = buildBackgroundUrl(
            retailerSpace,
            d_.resources.getDimensionPixelSize(R.dimen.retailer_background_image_height)
        )

        d_.findViewById<ImageView>(R.id.retailer_background_image)
            .loadImageWithPlaceholder(
                url,
                colour
            )
    }

    /**
     * Adds to the switcher's current top margin rather than setting it, so the shift applies on
     * top of whatever margin the layout holds at the time of the call.
     */
    private fun adjustSwitcherMargin(adjustment: Int) {
        val switcherParams =
            requireView()
                .findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
                .findViewById<ConstraintLayout>(R.id.retailer_switcher_layout)
                .layoutParams as FrameLayout.LayoutParams
        switcherParams.topMargin += adjustment
        requireView()
            .findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
            .findViewById<ConstraintLayout>(R.id.retailer_switcher_layout).layoutParams =
            switcherParams
    }

    /**
     * Replaces the content of the switcher animation frame with the retailer_switcher layout
     * through a 150 ms AutoTransition.
     */
    private fun runSwitcherEnterTransition() {
        val s = Scene.getSceneForLayout(
            requireView().findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout),
            R.layout.retailer_switcher, safeContext
        )
        // The scene inflates fresh views, so the enter action binds the name, the click handler
        // and the status bar margin to them again, then applies enterFullscreen(false).
        s.setEnterAction {
            requireView()
                .findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
                .findViewById<TextView>(R.id.retailer_switcher_retailer_name)?.let {
                    it.text = (retailer.name ?: "").toUpperCase()
                }


            requireView()
                .findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
                .setOnClickListener {
                    analytics.reportUserMessage()
                    bottomNavigation.navigateTo(RootDestination.INSTANCE)
                }

            val adjustment = context?.getStatusBarHeightDifference() ?: 0
            if (adjustment > 0) {
                adjustSwitcherMargin(adjustment)
            }

            activity?.window?.enterFullscreen(false)

        }
        val transition = androidx.transition.AutoTransition()
        transition.setDuration(150)
        TransitionManager.go(s, transition)
    }

    /**
     * The same swap as runSwitcherEnterTransition, but to the toolbar layout; it applies
     * enterFullscreen(true) and skips the status bar margin adjustment.
     */
    private fun runToolbarEnterTransition() {
        val s = Scene.getSceneForLayout(
            requireView().findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout),
            R.layout.retailer_switcher_toolbar, safeContext
        )

        s.setEnterAction {
            requireView()
                .findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
                .findViewById<TextView>(R.id.retailer_switcher_retailer_name)?.let {
                    it.text = (retailer.name ?: "").toUpperCase()
                }


            requireView()
                .findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
                .setOnClickListener {
                    analytics.reportUserMessage()
                    bottomNavigation.navigateTo(RootDestination.INSTANCE)
                }

            activity?.window?.enterFullscreen(true)
        }
        val transition = androidx.transition.AutoTransition()
        transition.setDuration(150)
        TransitionManager.go(s, transition)
    }

    /**
     * Stream errors are only recorded to Crashlytics; the screen is left as it was.
     */
    private fun streamError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * The progress bar and the list swap visibility according to the loading flag, then the header
     * counters animate.
     */
    private fun render(b: RetailerState) {
        if (b.isLoading()) {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.retailer_loading).show()
            requireView().findViewById<RecyclerView>(R.id.retailer_elements).hide()
        } else {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.retailer_loading).gone()
            requireView().findViewById<RecyclerView>(R.id.retailer_elements).show()
        }

        animateHeader(b)

        // The state takes the fragment's outlet. When it carries a retailer, that retailer
        // replaces the fragment's, its favourite flag comes from presenter.isSwitchable and the
        // list is rebuilt; a state without a retailer leaves the list as it was.
        b.apply {
            outlet = this@RetailerContentFragment.outlet
            getRetailer()?.let { retailer ->
                this@RetailerContentFragment.retailer = retailer
                isFavourited = presenter.isSwitchable(retailer.retailerId)
                submitAdapterList(b, this@RetailerContentFragment.retailer)
            }
        }
    }

    private fun animateHeader(b: RetailerState) {
        animatePoints(b)
        animateVouchers(b)
        // Stamps use the id of the state's retailer, which is null when the state has no retailer;
        // the stamp modal then opens nothing.
        animateStamps(b, b.getRetailer()?.retailerId)
    }

    /**
     * Returns white when the app config overrides colours; otherwise it prefixes # to the stored
     * value, so 336699 is parsed as #336699. A value that parseColor rejects yields black.
     */
    private fun parsePrimaryColor(primaryColor: String?): Int {
        return try {
            if (appConfigService.isColorOverridden()) {
                safeContext.getColorCompat(R.color.white)
            } else {
                Color.parseColor("#" + primaryColor)
            }
        } catch (e: Exception) {
            Color.BLACK
        }
    }

    private fun showExtraLogo() {
        // The extra logo is resized to the fixed width and height dimensions and centred inside
        // them, and it replaces the standard logo view.
        val extraLogoCreator = createRequest(retailer.extraLogoImage)
        extraLogoCreator.resize(
            resources.getDimensionPixelSize(
                R.dimen.retailer_extra_logo_width
            ), resources.getDimensionPixelSize(R.dimen.retailer_extra_logo_height)
        )
        extraLogoCreator.centerInside()
        extraLogoCreator.into(requireView().findViewById<ImageView>(R.id.retailer_extra_logo))
        requireView().findViewById<RetailerLogo>(R.id.retailer_logo).hide()
        requireView().findViewById<ImageView>(R.id.retailer_extra_logo).show()
    }

    private fun showSecondaryLogo() {
        // The logo view is bound with the secondary image, the name and the parsed primary colour,
        // at the square secondary logo size.
        val color = parsePrimaryColor(retailer.primaryColor)
        RetailerLogoBinder.bindLogo(
            requireView().findViewById<RetailerLogo>(R.id.retailer_logo).findViewById<ImageView>(R.id.retailer_logo_image),
            retailer.secondaryLogoImage,
            retailer.name,
            color,
            R.dimen.retailer_secondary_logo_size, R.dimen.retailer_secondary_logo_size
        )

        requireView().findViewById<RetailerLogo>(R.id.retailer_logo).show()
        requireView().findViewById<ImageView>(R.id.retailer_extra_logo).hide()

    }

    private fun showNameLogo() {
        requireView().findViewById<RetailerLogo>(R.id.retailer_logo).hide()
        requireView().findViewById<ImageView>(R.id.retailer_extra_logo).hide()
        requireView().findViewById<AppCompatTextView>(R.id.retailer_name_logo).show()
        requireView().findViewById<AppCompatTextView>(R.id.retailer_name_logo)
            .let { nameLogo ->
                nameLogo.text = retailer.name

                // Names longer than 20 characters, such as one of 21, switch to the small text
                // dimension; a null name counts as length 0.
                if ((retailer.name?.length ?: 0) > 20)
                    nameLogo.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.retailer_logo_text_small))
            }
    }

    /**
     * Shows the toolbar used when the sheet is dragged above 0.9 during back navigation; its back
     * button pops the fragment back stack.
     */
    private fun showToolbarMode() {
        requireView().findViewById<FrameLayout>(R.id.retailer_toolbar_layout).show()

        requireView().findViewById<AppCompatImageButton>(R.id.retailer_places_back_button)
            .setOnClickListener {

                fragmentManager?.popBackStack()
            }

        requireView().findViewById<AppCompatTextView>(R.id.retailer_places_toolbar_name).let { text ->
            text.text = retailer.name
        }

        toolbarShown = true
    }

    private fun animatePoints(b: RetailerState) {
        // The animation runs only when the state reports a points change; otherwise both points
        // views are gone.
        if (b.hasPointsChange()) {
            // A running animation is cancelled first, and its cancel listener writes its own
            // target before the new one starts.
            pointsAnimator?.cancel()

            // Counts from the previous to the current points over 1200 ms, for example from 10 to
            // 25, writing each intermediate integer into the count view.
            val animator =
                ValueAnimator.ofInt(b.previousPoints(), b.points())
                    .apply {
                        duration = 1200
                        interpolator = AccelerateDecelerateInterpolator()
                    }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}

                // On cancel the text jumps to the target count, so an interrupted animation does
                // not leave an intermediate number.
                override fun onAnimationCancel(animation: Animator?) {
                    requireView().findViewById<TextView>(R.id.tv_retailer_points_count).text =
                        b.points().toString()
                }

                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                }
            })
            animator.addUpdateListener {
                requireView().findViewById<TextView>(R.id.tv_retailer_points_count).text =
                    it.animatedValue.toString()
            }

            pointsAnimator = animator
            animator.start()


            // The label is the plural form chosen by the points count.
            requireView().findViewById<TextView>(R.id.tv_retailer_points).text =
                resources.getQuantityString(R.plurals.retailer_header_points, b.points())

            requireView().findViewById<TextView>(R.id.tv_retailer_points).show()
            requireView().findViewById<TextView>(R.id.tv_retailer_points_count).show()
            requireView().findViewById<TextView>(R.id.tv_retailer_points).setOnClickListener {
                // A tap flattens the rewards of every points entry into one ArrayList for the
                // rewards modal, using the state captured when this listener was set.
                val rewards = ArrayList<PointReward>()
                b.getPointsList().forEach { points -> rewards.addAll(points.rewards) }
                openRewardsModal(rewards, b.points(), b.getRetailer()?.retailerId)
            }

            requireView().findViewById<TextView>(R.id.tv_retailer_points_count)
                .setOnClickListener {
                    val rewards = ArrayList<PointReward>()
                    b.getPointsList().forEach { points -> rewards.addAll(points.rewards) }
                    openRewardsModal(rewards, b.points(), b.getRetailer()?.retailerId)
                }
        } else {
            requireView().findViewById<TextView>(R.id.tv_retailer_points).gone()
            requireView().findViewById<TextView>(R.id.tv_retailer_points_count).gone()
        }
    }

    private fun animateStamps(
        b: RetailerState,
        retailerId: Int?
    ) {
        // The same scheme as animatePoints, applied to stamps; taps open the stamp cards modal for
        // the retailer id passed in.
        if (b.hasStampsChange()) {
            stampsAnimator?.cancel()

            val animator =
                ValueAnimator.ofInt(b.previousStamps(), b.stamps())
                    .apply {
                        duration = 1200
                        interpolator = AccelerateDecelerateInterpolator()
                    }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationCancel(animation: Animator?) {
                    requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count).text =
                        b.stamps().toString()
                }

                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                }
            })
            animator.addUpdateListener {
                requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count).text =
                    it.animatedValue.toString()
            }

            stampsAnimator = animator
            animator.start()

            requireView().findViewById<TextView>(R.id.tv_retailer_stamps).text =
                resources.getQuantityString(R.plurals.retailer_header_stamps, b.stamps())

            requireView().findViewById<TextView>(R.id.tv_retailer_stamps).show()
            requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count).show()
            requireView().findViewById<TextView>(R.id.tv_retailer_stamps).setOnClickListener {
                showModal(retailerId)
            }

            requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count)
                .setOnClickListener { showModal(retailerId) }
        } else {
            requireView().findViewById<TextView>(R.id.tv_retailer_stamps).gone()
            requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count).gone()
        }
    }

    private fun animateVouchers(b: RetailerState) {
        // Unlike points and stamps there is no change check: each render restarts the voucher
        // animation even when the previous and current counts are equal, and the voucher views are
        // always shown.
        voucherAnimator?.cancel()

        val animator =
            ValueAnimator.ofInt(b.previousVouchers(), b.vouchers())
                .apply {
                    duration = 1200
                    interpolator = AccelerateDecelerateInterpolator()
                }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {
                requireView().findViewById<TextView>(R.id.tv_retailer_voucher_count).text =
                    b.vouchers().toString()
            }

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
            }
        })
        animator.addUpdateListener {
            requireView().findViewById<TextView>(R.id.tv_retailer_voucher_count).text =
                it.animatedValue.toString()
        }

        voucherAnimator = animator
        animator.start()

        requireView().findViewById<TextView>(R.id.tv_retailer_voucher).text =
            resources.getQuantityString(R.plurals.retailer_header_vouchers, b.vouchers())

        requireView().findViewById<TextView>(R.id.tv_retailer_voucher).show()
        requireView().findViewById<TextView>(R.id.tv_retailer_voucher_count).show()
        // Taps open the vouchers modal for the state's retailer id.
        requireView().findViewById<TextView>(R.id.tv_retailer_voucher).setOnClickListener {
            showModalForResult(b.getRetailer()?.retailerId)
        }

        requireView().findViewById<TextView>(R.id.tv_retailer_voucher_count)
            .setOnClickListener {
                showModalForResult(b.getRetailer()?.retailerId)
            }
    }

    private fun buildEventStream(retailer: RetailerSpace): Observable<RetailerIntent> {
        // Merges the one-shot initial favorite event, built with presenter.isSwitchable for the
        // retailer, with the three subjects and the adapter's view events mapped through
        // EventMapper; an error from any source ends the merged stream.
        val observables = listOf(
            buildFavoriteObservable(
                retailer,
                presenter.isSwitchable(retailer.retailerId)
            ),
            stampsSubject,
            favoriteSubject,
            adapter.getViewEventSubject().map { intentMapper.toViewEvent(it) },
            voucherSubject
        )
        return Observable.merge(observables)
    }

    override fun showOrdersList() {
        // Leaving for the orders list goes to home through the navigator.
        appNavigator.navigateToHome()
    }

    override fun onChallengeClick(challenge: ChallengeGroup) {
        // Passes the current retailer id, the season field and the challenge; a null retailer name
        // is sent as an empty string.
        appNavigator.navigateToChallengesActivity(
            retailer.retailerId,
            season,
            challenge,
            retailer.name ?: ""
        )
    }

    override fun showOrderBanner(orderId: String, source: OrderReturnSource) {
        appNavigator.navigateToOrders(orderId, source)
    }

    override fun showBannerAction(action: () -> Unit) {
        // Each call replaces the banner's click listener with the given action.
        requireView().findViewById<LiveOrdersButton>(R.id.retailer_live_orders_banner)
            .setOnButtonClickListener {
                action()
            }
    }

    override fun showBannerContainer() {
        val liveIndicator = requireView().findViewById<View>(R.id.retailer_live_orders_banner)

        // isShown is false when the view or any of its ancestors is not visible, so show also runs
        // in that case.
        if (!liveIndicator.isShown) {
            liveIndicator.show()
        }
    }

    override fun showLoading() {
        helper.showLoading()
    }

    override fun hideLoading() {
        helper.hideLoading()
    }

    override fun showBannerText(bannerText: Pair<String, String>) {
        // The pair's first value becomes the banner header and the second its body.
        requireView().findViewById<LiveOrdersButton>(R.id.retailer_live_orders_banner).let { banner ->
            banner.setHeader(bannerText.first)
            banner.setBody(bannerText.second)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val extras = arguments
        // Without arguments the fragment pops itself and skips the setup below.
        if (extras != null) {
            retailer = readRetailer(extras)
            outlet = readOutlet(extras)
        } else {
            fragmentManager?.popBackStack()
            return
        }

        // The list is set up first because setupBottomSheet looks up the same RecyclerView, and
        // the header comes last.
        setupRecycler()

        // showBackButton is true when the retailer switcher is disabled; it decides whether the
        // sheet callback is attached and, together with the back navigation flag, whether the
        // header shows the switcher.
        val showBackButton = !appConfigService.isRetailerSwitcherEnabled()
        val isBackNavigation = readBackNavigationFlag(arguments)
        setupBottomSheet(isBackNavigation, showBackButton)

        (activity as? AppCompatActivity)?.let { d_ ->
            applyRetailerHeader(d_, !isBackNavigation && showBackButton, retailer)
        }
    }
}
