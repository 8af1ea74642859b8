/*
 * Shows a horizontal carousel of vouchers that snaps to items, inside a dashboard cell.
 * VoucherListPresenter is built with this holder as its view, and the holder takes the
 * showVoucherList, showScrollHint and hideScrollHint calls of VoucherListView. showVoucherList
 * turns the vouchers into adapter items and wires the view-all button. That button asks the
 * presenter for the retailer's vouchers and then opens a modal screen for a result.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer.DashboardCellListener
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailerVouchers.adapters.EmptyItem
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherItem
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherItemAdapter
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.TextViewUtilsKt
import com.norrarex.norrarex.viewholders.ListenerViewHolder

class VoucherCarouselViewHolder(parent: ViewGroup, eventsInterface: EventsInterface, private val isCompact: Boolean, private val isExpandable: Boolean) : ListenerViewHolder<DashboardCellListener, EventsInterface>(R.layout.view_voucher_alligator, parent, eventsInterface), VoucherListView {

    /**
     * Property initializers and init run in declaration order, so the adapter already exists when
     * init attaches it to the list.
     */
    private val adapter = VoucherItemAdapter(eventsInterface, isCompact, isExpandable, false)

    init {
        itemView.retailer_vouchers_rv.let {
            it.adapter = adapter
            // The fling listener is cleared first because SnapHelper.attachToRecyclerView throws
            // IllegalStateException if the list already has an onFlingListener.
            it.onFlingListener = null
            LinearSnapHelper().attachToRecyclerView(it)
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            // With nested scrolling off, the horizontal list does not join nested scrolling with
            // an enclosing scroll container.
            it.isNestedScrollingEnabled = false
        }
    }

    /**
     * It is typed as DashboardCellListener for getBinder, and getVoucherPresenter casts it back to
     * VoucherListPresenter.
     */
    private val presenter: DashboardCellListener = VoucherListPresenter(this, eventsInterface)

    override fun getBinder(): DashboardCellListener = presenter

    fun getVoucherPresenter(): VoucherListPresenter = getBinder() as VoucherListPresenter

    override fun showVoucherList(vouchers: MutableList<Voucher>, retailerId: Int, isPreview: Boolean) {
        // An empty list becomes a single EmptyItem rather than no items. Three vouchers give three
        // VoucherItems, each carrying the same isPreview flag.
        var items = when(vouchers.isEmpty()) {
            true -> listOf(EmptyItem.INSTANCE)
            false -> vouchers.map { VoucherItem(it, isPreview) }
        }

        adapter.items = items

        // The click listener is replaced on each call, so it always uses the retailerId of the
        // latest list.
        itemView.view_all_vouchers_button.run {
            TextViewUtilsKt.setDrawableRight(this, R.drawable.ic_chevron_retailer_space)
            setOnClickListener {
                // The presenter is asked first, then the screen opens. The context must be a
                // BaseLifecycleActivity or the cast throws ClassCastException, and that activity
                // gets the result under request code 20001.
                getVoucherPresenter().requestVouchersForRetailer()
                (itemView.context as BaseLifecycleActivity).startActivityForResult(ModalActivity.retailerVouchersIntent(itemView.context, retailerId), 20001)
            }
        }
    }

    /**
     * The view-all button also acts as the scroll hint. These two VoucherListView calls show it or
     * remove it from the layout.
     */
    override fun showScrollHint() {
        itemView.view_all_vouchers_button.show()
    }

    override fun hideScrollHint() {
        itemView.view_all_vouchers_button.gone()
    }
}

// Views of the layout, looked up by id.
private val android.view.View.retailer_vouchers_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.retailer_vouchers_rv)
private val android.view.View.view_all_vouchers_button: android.widget.TextView get() = findViewById(R.id.view_all_vouchers_button)
