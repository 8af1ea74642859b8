/*
 * Shows a retailer's feed as a list inside an anchored bottom sheet, with a child background
 * fragment behind it and a live-orders banner. onCreate injects dependencies and builds the
 * adapter, and onViewCreated reads the retailer from the arguments and sets up the list, the sheet
 * and the child fragment. onStart subscribes to the view model's state and items, feeds it an
 * intent stream and loads live orders. onStop disposes everything. The retailer must come in
 * through the arguments before onStart, because onStart reads it.
 */
package com.norrarex.norrarex.homeFeedFragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.NonFatal
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.button.LiveOrdersButton
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.homebackground.HomeBackgroundFragment
import com.norrarex.norrarex.homebackground.ProgressSource
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.mvp.LoadingView2
import com.norrarex.norrarex.navigation.Navigator
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.orders.OrdersPresenter
import com.norrarex.norrarex.orders.OrdersView
import com.norrarex.norrarex.retailer.DashboardAdapter
import com.norrarex.norrarex.retailer.EventMapper
import com.norrarex.norrarex.retailer.FragmentEventHandler
import com.norrarex.norrarex.retailer.RetailerEvents
import com.norrarex.norrarex.retailer.RetailerState
import com.norrarex.norrarex.retailer.RetailerViewModel
import com.norrarex.norrarex.retailerContentFragment.events.RetailerIntent
import com.norrarex.norrarex.retailerContentFragment.events.FavoriteEvent
import com.norrarex.norrarex.utils.hide
import com.norrarex.norrarex.utils.show
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HomeFeedFragment : BaseLifecycleFragment(), HasAndroidInjector,
    ProgressSource, LoadingView2, OrdersView {
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenter: RetailerViewModel

    @Inject
    lateinit var liveOrdersPresenter: OrdersPresenter

    @Inject
    lateinit var analytics: RetailerEvents

    @Inject
    lateinit var preferenceService: KeyValueStore

    @Inject
    lateinit var appConfigService: AppConfigService

    @Inject
    lateinit var bottomNavigation: Navigator

    @Inject
    lateinit var appNavigator: com.norrarex.norrarex.nav.destination.Navigator

    /**
     * Set through setProgressListener and called from the sheet's onSlide. While it is null, slide
     * offsets are dropped.
     */
    private var scrollCallback: ((progress: Float) -> Unit)? = null

    /**
     * Set first from the arguments in onViewCreated, then replaced by each rendered state that
     * carries a retailer. onStart reads it for the first intent and for analytics.
     */
    private lateinit var retailer: RetailerSpace

    /**
     * Lazy because it needs adapter, which is lateinit and only assigned in onCreate. Building it
     * eagerly at field initialisation would throw.
     */
    private val childPresenter by lazy {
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

    private val intentMapper = EventMapper()

    lateinit var adapter: DashboardAdapter

    /**
     * Filled in onStart and emptied in onStop, so each start/stop cycle begins with no leftover
     * subscriptions.
     */
    private val subscriptions = mutableListOf<Disposable>()

    override fun showOrderBanner(orderId: String, source: OrderReturnSource) {
        appNavigator.navigateToOrders(orderId, source)
    }

    /**
     * The pair's first value becomes the banner header and the second becomes the body.
     */
    override fun showBannerText(bannerText: Pair<String, String>) {
        val button = requireView().findViewById<LiveOrdersButton>(R.id.outlets_live_orders_banner)
        button.setHeader(bannerText.first)
        button.setBody(bannerText.second)

    }

    override fun showBannerAction(action: () -> Unit) {
        requireView().findViewById<LiveOrdersButton>(R.id.outlets_live_orders_banner)
            .setOnButtonClickListener {
                action()
            }
    }

    /**
     * The visibility check skips show() when the banner is already on screen. isShown is also
     * false when an ancestor is hidden.
     */
    override fun showBannerContainer() {
        requireView().findViewById<View>(R.id.outlets_live_orders_banner).let {
            if (!it.isShown) it.show()
        }
    }

    override fun setProgressListener(callback: ((progress: Float) -> Unit)?) {
        this.scrollCallback = callback
    }

    /**
     * concat subscribes to the adapter events only after the single-item fromCallable completes,
     * so the FavoriteEvent always comes first. fromCallable reads retailer when subscribed, not
     * when this method builds the stream.
     */
    private fun buildIntentStream(): Observable<RetailerIntent> {
        val initialIntent = Observable.fromCallable<RetailerIntent> { FavoriteEvent(retailer, true) }
        val merged = adapter.viewEventSubject
        return Observable.concat(initialIntent, merged.map { intentMapper.toViewEvent(it) })
    }

    override fun hideLoading() {
        helper.hide()
    }

    override fun showLoading() {
        helper.show()
    }

    override fun showOrdersList() {
        appNavigator.navigateToHome()
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so appConfigService is set when the adapter is
        // built below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        adapter = DashboardAdapter(appConfigService)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_feed, container, false)
    }

    override fun onStart() {
        super.onStart()

        // retry() resubscribes after every upstream error, so this stream never ends in error.
        // Failures while drawing a state are caught inside render instead.
        subscriptions.add(presenter.state
            .observeOn(AndroidSchedulers.mainThread())
            .retry()
            .subscribe({ render(it) }, { streamError(it) }))

        // Each item event goes to childPresenter on the main thread. The first event is what
        // creates childPresenter.
        subscriptions.add(presenter.observeItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(childPresenter::handleViewEvent, { streamError(it) }))

        val intents = buildIntentStream()

        // subscribe(observer) returns no Disposable, so doOnSubscribe captures it into
        // subscriptions and onStop can dispose it.
        intents.doOnSubscribe { subscriptions.add(it) }.subscribe(presenter.observeLoad())

        refreshLiveOrders()

        analytics.trackNumericValue(retailer.retailerId)
    }

    /**
     * Started on every onStart and stopped by liveOrdersPresenter.dispose() in onStop.
     */
    private fun refreshLiveOrders() {
        liveOrdersPresenter.loadOrders()
        liveOrdersPresenter.subscribeToRefresh()
    }

    /**
     * Disposables that are already disposed are skipped, and the list is cleared so it does not
     * grow across start/stop cycles.
     */
    override fun onStop() {
        subscriptions
            .filterNot {
                it.isDisposed
            }.forEach {
                it.dispose()
            }
        subscriptions.clear()
        liveOrdersPresenter.dispose()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, retailer stays uninitialised, and the first read of it in onStart
        // throws.
        arguments?.let {
            retailer = retrieveRetailer(it)
        }

        // Safe calls are needed because home_feed_elements is null while the fragment has no view.
        home_feed_elements?.layoutManager = LinearLayoutManager(requireContextOrApp())
        home_feed_elements?.adapter = adapter

        home_feed_elements?.setHasFixedSize(true)

        val sheet = AnchorSheetBehaviorYoyo.from(home_feed_sheet)

        //Set BottomSheet Peek Height
        val manager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay

        val metrics = DisplayMetrics()
        display.getMetrics(metrics)

        // Example: with heightPixels 2000 and a StampCardHeight of 300 px, the peek height is 1700
        // px, so 300 px of screen stay above the collapsed sheet.
        sheet.setPeekHeight(metrics.heightPixels - requireContext().resources.getDimensionPixelSize(R.dimen.StampCardHeight))
        sheet.setAnchorRatio(0.4F)
        sheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        sheet.setBottomSheetCallback(object: AnchorSheetBehaviorYoyo.Callback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Passes the sheet's slide offset to whoever registered through setProgressListener.
                // With no callback registered, it does nothing.
                scrollCallback?.invoke(slideOffset)
            }

            // Intentionally empty. Only slide progress is forwarded.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })

        // The child fragment manager restores its children on recreation, so looking up the tag
        // first keeps a second background fragment from being added.
        if (childFragmentManager.findFragmentByTag(HomeBackgroundFragment::class.java.simpleName) == null) {
            addHomeFeedFragment()
        }

        //After items are inserted at the top, scroll to top
        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            // Only insertions at position 0 scroll the list. Items inserted lower down leave the
            // scroll position as it is.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    home_feed_elements
                            ?.layoutManager
                            ?.scrollToPosition(0)
                }
            }
        })
    }

    /**
     * Swaps the loading bar and the list according to isLoading. When the state carries a
     * retailer, it stores it, submits the items built by the presenter and scrolls to the top.
     */
    private fun render(state: RetailerState) {
        try {
            if (state.isLoading) {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.home_feed_loading).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.home_feed_elements).hide()
            } else {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.home_feed_loading).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.home_feed_elements).show()
            }

            state.retailer?.let {
                retailer = it
                adapter.submitList(presenter.buildItems(state, it))
                requireView().findViewById<RecyclerView>(R.id.home_feed_elements).smoothScrollToPosition(0)
            }

        } catch (e: Throwable) {
            // Fatal throwables, as classed by Arrow's NonFatal, are rethrown. Other throwables are
            // only recorded, so one bad state does not end the subscription.
            if (!NonFatal(e)) throw e
            streamError(e)
        }
    }

    private fun streamError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
        // localizedMessage can be null, so an empty string is logged in its place.
        Log.e("Stream exception", error.localizedMessage ?: "")
    }

    private fun retrieveRetailer(arguments: Bundle): RetailerSpace {
        // The !! throws a NullPointerException when "retailer_extra" is missing from the bundle.
        return arguments.getParcelable<RetailerSpace>("retailer_extra")!!
    }

    /**
     * Passes the retailer id to the child as a Long under "retailer_id_extra". For example,
     * retailerId 42 becomes 42L. Missing arguments or a missing retailer fall back to 0L.
     */
    private fun addHomeFeedFragment() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val homeFragment = HomeBackgroundFragment()
        fragmentTransaction.add(
            R.id.home_feed_background,
            homeFragment.apply {
                arguments = Bundle().apply {
                    putLong(
                        "retailer_id_extra",
                        this@HomeFeedFragment.arguments
                            ?.getParcelable<RetailerSpace>("retailer_extra")
                            ?.retailerId?.toLong() ?: 0L
                    )
                }
            },
            HomeBackgroundFragment::class.java.simpleName
        )
        // commit() is asynchronous, so the child is attached on a later main-thread pass, not
        // immediately.
        fragmentTransaction.commit()
    }
}

// Views of the layout, looked up by id (these were Kotlin synthetic view properties: null once the view is gone).
private val androidx.fragment.app.Fragment.home_feed_elements: androidx.recyclerview.widget.RecyclerView? get() = view?.findViewById(R.id.home_feed_elements)
/**
 * Unlike home_feed_elements, this goes through requireView and throws when there is no view, so it
 * is only read in onViewCreated.
 */
private val androidx.fragment.app.Fragment.home_feed_sheet: android.view.View get() = requireView().findViewById(R.id.home_feed_sheet)
