/*
 * Shows a searchable list of places that a presenter supplies, using the fragment_places layout.
 * Dagger fills the presenter and analytics fields in onCreate. onStart logs the screen, subscribes
 * to presenter.state and pushes an initial loading state into presenter.stateStream. Each emitted
 * view state replaces the full store list in the adapter. Once showLoading is called, text typed
 * in the search field filters that list by name, and onStop disposes the subscription and the
 * presenter.
 */
package com.norrarex.norrarex.places

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.places.presenter.PlacesLoadingState
import com.norrarex.norrarex.places.presenter.PlacesDetailView
import com.norrarex.norrarex.places.presenter.PlacesPresenter
import com.norrarex.norrarex.places.presenter.PlacesState
import com.norrarex.norrarex.places.presenter.PlacesViewState
import com.norrarex.norrarex.ui.common.afterTextChanged
import com.norrarex.norrarex.ui.common.isDrawableClickListener
import com.norrarex.norrarex.ui.common.setClearIcon
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Takes screen state from PlacesPresenter and also acts as its PlacesDetailView, receiving the
 * showLoading, showContent and showEmpty calls.
 */
class PlacesFragment : BaseLifecycleFragment(), PlacesDetailView {

    private val disposables: MutableList<Disposable> = mutableListOf()

    /**
     * Lazy, so the adapter is first built in onViewCreated, after onCreate has injected presenter;
     * reading a lateinit presenter before injection would throw.
     */
    private val adapter: RetailerAdapter by lazy { RetailerAdapter(presenter) }

    /**
     * The last full list from the presenter; every search filters this list, never the filtered
     * one.
     */
    private var stores = listOf<RetailerItem>()

    /**
     * Result of the most recent search, replaced wholly on each text change.
     */
    private var filteredStores = arrayListOf<RetailerItem>()

    @Inject
    lateinit var presenter: PlacesPresenter

    @Inject
    lateinit var analytics: RegionAnalyticsTracker

    @Inject
    lateinit var analyticsStringService: AnalyticsStringService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so every @Inject field is set before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_places, container, false)
    }

    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        places_recycler.apply {
            show()
            this.layoutManager = layoutManager
            adapter = this@PlacesFragment.adapter
            setHasFixedSize(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(places_toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecyclerView()
    }

    override fun onStart() {
        super.onStart()

        analytics.logScreen(analyticsStringService.placesScreenName())

        // The state subscription is made before the initial intent is sent below, and results are
        // observed on the main thread because applyState updates the adapter.
        presenter.onLoadPlaces()

        disposables += presenter.state
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyState(it) }, { })

        // Sends a one-item stream holding PlacesLoadingState.Instance into presenter.stateStream
        // on every start.
        createInitialIntent().subscribe(presenter.stateStream)
    }

    private fun createInitialIntent(): Observable<PlacesState> {
        return Observable.just<PlacesState>(PlacesLoadingState.Instance)
    }

    /**
     * Stores the new list and shows it unfiltered, whatever text is in the search field.
     */
    private fun applyState(state: PlacesViewState) {
        stores = state.storeHolders
        adapter.setItems(state.storeHolders)
    }

    /**
     * Case-insensitive exact match on the whole name. For example, "corner shop" matches a store
     * named "Corner Shop" but not "Corner Shop 2", and a null name never matches.
     */
    private fun filterByName(name: String): ArrayList<RetailerItem> {
        val filteredStoreList = arrayListOf<RetailerItem>()

        stores.forEach {
            // Only stores have a name to match; university and workplace rows are skipped.
            val locationStoreItem = it as? StoreItem ?: return@forEach
            if (locationStoreItem.retailer.name?.equals(name, true) == true) {
                filteredStoreList.add(locationStoreItem)
            }
        }

        return filteredStoreList
    }

    /**
     * Either shows the filtered rows or hides the list and puts the searched name into the
     * no-results message.
     */
    private fun showResultsOrEmpty(name: String) {
        if (filteredStores.isNotEmpty()) {
            places_recycler.show()
            places_no_results_tv.gone()
            adapter.setItems(filteredStores)
        } else {
            places_recycler.gone()
            places_no_results_tv.show()
            places_no_results_tv.text = resources.getString(R.string.places_no_results_text, name)
        }
    }

    /**
     * Reveals the search controls and sets up filtering; the clear icon appears only while the
     * field holds text.
     */
    override fun showLoading() {
        places_search_view.show()
        places_search_icon.show()

        val clearIcon = requireContext().getDrawableCompat(R.drawable.ic_clear)
        places_edit_text.setClearIcon(if (places_edit_text.text.isNullOrEmpty()) null else clearIcon)
        // On each edit, the list is refiltered from stores, the clear icon is toggled and the
        // result or the no-results message is shown.
        places_edit_text.afterTextChanged { filteredStoreName ->
            filteredStores = filterByName(filteredStoreName)
            val filteredClearIcon = if (filteredStoreName.isEmpty()) null else clearIcon
            places_edit_text.setClearIcon(filteredClearIcon)

            showResultsOrEmpty(filteredStoreName)
        }
        // Tapping the field's drawable clears the typed text.
        places_edit_text.isDrawableClickListener { it.clear() }
    }

    override fun showContent() {
        places_where_you_yoyo.gone()
    }

    override fun showEmpty() {
        places_search_icon.gone()
        places_search_view.gone()
    }

    /**
     * The presenter calls run before super.onStop. The list is cleared after disposing so the next
     * onStart begins with only its own subscription, and presenter.dispose comes last.
     */
    override fun onStop() {
        presenter.onNavigateBack()
        presenter.syncDeletedRetailers()
        super.onStop()
        disposables.filter { !it.isDisposed }.forEach { it.dispose() }
        disposables.clear()
        presenter.dispose()
    }
}

// Views of the layout, looked up by id (these were Kotlin synthetic view properties).
private val androidx.fragment.app.Fragment.places_recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.places_recycler)
private val androidx.fragment.app.Fragment.places_toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.places_toolbar)
private val androidx.fragment.app.Fragment.places_no_results_tv: android.widget.TextView get() = requireView().findViewById(R.id.places_no_results_tv)
private val androidx.fragment.app.Fragment.places_search_view: android.view.View get() = requireView().findViewById(R.id.places_search_view)
private val androidx.fragment.app.Fragment.places_search_icon: android.view.View get() = requireView().findViewById(R.id.places_search_icon)
private val androidx.fragment.app.Fragment.places_edit_text: android.widget.EditText get() = requireView().findViewById(R.id.places_edit_text)
private val androidx.fragment.app.Fragment.places_where_you_yoyo: android.view.View get() = requireView().findViewById(R.id.places_where_you_yoyo)
