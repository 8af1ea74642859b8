/*
 * Shows a bottom-sheet dialog that lists retailers from the injected presenter and reacts to the
 * presenter's events by switching tabs or navigating, then closing itself. Dependencies are
 * injected in onCreate. The list is wired up, and a reload requested, in onViewCreated. onStart
 * subscribes to presenter events and state and then sends a RetailerSwitcherLoad into
 * presenter.observeSwitch(); onStop disposes the subscriptions collected there. The
 * RetailerNavigator callbacks change the header text or resize the sheet to fit a short list.
 */
package com.norrarex.norrarex.retailer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.norrarex.R
import com.norrarex.norrarex.navigation.Navigator
import com.norrarex.norrarex.navigation.TabStateProvider
import com.norrarex.norrarex.navigation.DefaultScreen
import com.norrarex.norrarex.placesFragment.mvi.RetailerSwitcherViewState
import com.norrarex.norrarex.retailerspace.ExclusiveStateBase
import com.norrarex.norrarex.retailerspace.RetailerSpaceNone
import com.norrarex.norrarex.retailerspace.RetailerSpaceSwitch
import com.norrarex.norrarex.retailerspace.RetailerSpaceView
import com.norrarex.norrarex.retailerspace.RetailerSwitcherLoad
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RetailerSwitcherBottomSheet : RetailerBottomSheetFragment(), RetailerNavigator {
    @Inject lateinit var presenter: RetailerSpaceView

    @Inject lateinit var bottomNavigation: Navigator

    @Inject lateinit var analytics: RetailerCallback

    /**
     * Built on first access, which happens in onViewCreated after injection, so presenter is
     * already set.
     */
    private val adapter by lazy {
        RetailerMenuAdapter(presenter)
    }

    /**
     * Filled in onStart and emptied in onStop, so each start/stop cycle holds only its own
     * subscriptions.
     */
    private val subscriptions = ArrayList<Disposable>()

    // Opens the bottom sheet fully expanded.
    private object ShowListener : DialogInterface.OnShowListener {

        // Assumes the dialog is a BottomSheetDialog; setting STATE_EXPANDED on the material
        // design_bottom_sheet container skips the collapsed peek height.
        override fun onShow(di: DialogInterface?) {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Emits RetailerSwitcherLoad once and then completes.
     */
    private fun initialIntent(): Observable<ExclusiveStateBase> {
        return Observable.just(RetailerSwitcherLoad)
    }

    /**
     * Replaces the whole item list and redraws every row, since no finer change notification is
     * given.
     */
    private fun renderer(state: RetailerSwitcherViewState) {
        adapter.items = state.items
        adapter.notifyDataSetChanged()
    }

    /**
     * With fewer than 10 items, the sheet height becomes the list's full scroll range plus the
     * header's measured height; for example, 480px of rows plus a 60px header gives 540px. With 10
     * or more items the height is left unchanged. If the dialog or its sheet view is missing,
     * nothing changes.
     */
    override fun showStoreDetails() {
        // Short lists: fit the sheet height to the header and the list content.
        if (adapter.itemCount < 10) {
            val bottomSheetBehavior =
                    dialog?.findViewById<View>(R.id.design_bottom_sheet)
            val layoutParams = bottomSheetBehavior?.layoutParams

            if (layoutParams != null) {
                val recyclerView =
                        requireView().findViewById<RecyclerView>(R.id.bottom_sheet_retailer_switcher_recyclerview)
                layoutParams.height =
                        recyclerView.computeVerticalScrollRange() +
                                requireView().findViewById<TextView>(
                                        R.id.bottom_sheet_retailer_switcher_header).measuredHeight
            }
            bottomSheetBehavior?.layoutParams = layoutParams
        }
    }

    override fun showMenu() {
        // requireView throws if called before the view exists or after it is destroyed.
        requireView().findViewById<TextView>(
                R.id.bottom_sheet_retailer_switcher_header).text = (resources.getString(
                R.string.favorite_retailer_discover_title))
    }

    override fun showRewards(){
        requireView().findViewById<TextView>(
                R.id.bottom_sheet_retailer_switcher_header).text = (resources.getString(
                R.string.retailer_switcher_favourite_retailers))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the rest of
        // creation.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Attached here, before the dialog is shown, so the listener fires on the first show.
        dialog.setOnShowListener(ShowListener)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.retailer_switcher_bottomsheet, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Both subscriptions are in place before the load is sent, so anything the load triggers
        // already has subscribers.
        val states =
                presenter.events.subscribe({
                    // A RetailerSpaceSwitch is forwarded to the activity's tabSubject only when
                    // the activity is a TabStateProvider; RetailerSpaceNone opens the default tab.
                    // Every event, matched or not, dismisses the sheet.
                    when (it) {
                        is RetailerSpaceSwitch -> {
                            analytics.onDismiss()
                            val tabStateProvider = activity as? TabStateProvider
                            tabStateProvider?.tabSubject?.onNext(it)
                        }
                        RetailerSpaceNone.INSTANCE -> bottomNavigation.selectBottomNavTab(DefaultScreen())
                    }
                    dismiss()
                }, ::streamError)
        subscriptions.add(states)

        subscriptions.add(presenter.state
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::renderer, ::streamError))

        val initialIntent = initialIntent()
        initialIntent.subscribe(presenter.observeSwitch())
        analytics.onRetry()
    }


    override fun onStop() {
        super.onStop()
        // Clearing afterwards keeps the list from growing across repeated starts.
        subscriptions.filter { !it.isDisposed }.forEach { it.dispose() }
        subscriptions.clear()
    }

    // Stream errors are ignored.
    private fun streamError(error: Throwable) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.bottom_sheet_retailer_switcher_recyclerview).apply {
            layoutManager = LinearLayoutManager(context).apply {
                // Rows are laid out from the bottom of the viewport upward when they don't fill
                // it.
                stackFromEnd = true
            }
            adapter = this@RetailerSwitcherBottomSheet.adapter
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context,
                    LinearLayoutManager.VERTICAL))
        }

        // Asks the presenter for fresh data once the list is ready to show it.
        presenter.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
