/*
 * Shows one retailer's vouchers in a RecyclerView and reloads them on every start and after a
 * voucher is shared or redeemed. newInstance puts the retailer id in the arguments. onStart shows
 * the progress bar and asks the injected presenter to load for that id. showVouchers and the terms
 * callbacks then hide the bar and fill the adapter with VoucherItem rows or a single EmptyItem.
 * Rows publish their events through the private EventsInterface onto viewEventSubject.
 */
package com.norrarex.norrarex.retailerVouchers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.Term
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailer.events.RetailerEvent
import com.norrarex.norrarex.retailerVouchers.adapters.EmptyItem
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherItem
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherItemAdapter
import com.norrarex.norrarex.retailerVouchers.presenter.RetailerVouchersFragmentView
import com.norrarex.norrarex.retailerVouchers.presenter.RetailerVouchersView
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Every voucher of one retailer (the "view all" modal). The list rows publish their taps on
 * viewEventSubject, which the host hands on; with no vouchers the empty row shows.
 */
class RetailerVouchersFragment : BaseLifecycleFragment(), RetailerVouchersFragmentView {

    @Inject
    lateinit var presenter: RetailerVouchersView

    val viewEventSubject: PublishSubject<RetailerEvent> = PublishSubject.create()

    /**
     * The adapter gets this fragment's own subject, so a RetailerEvent from a row reaches the
     * subscribers of viewEventSubject. Being a PublishSubject, it delivers only events sent after
     * each subscription.
     */
    private val events = object : EventsInterface {
        override fun getViewEventSubject(): PublishSubject<RetailerEvent> = this@RetailerVouchersFragment.viewEventSubject
    }

    /**
     * The adapter is created on first use in onViewCreated and kept by the fragment, so a
     * recreated view gets the same adapter and its items.
     */
    private val adapter by lazy { VoucherItemAdapter(events, true, false, false) }

    /**
     * The id is read from the arguments on each use. It is 0 when the arguments or the key are
     * absent, so create the fragment through newInstance.
     */
    private val retailerId: Int
        get() = arguments?.getInt(EXTRA_RETAILER_ID) ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is set before any later
        // lifecycle step. Reading it earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_retailer_vouchers, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.retailer_vouchers_list).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        showLoading()
        presenter.showVoucherCount(retailerId)
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    /**
     * view is null before onCreateView and after the view is destroyed, and the ?. calls then do
     * nothing.
     */
    override fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.retailer_vouchers_progress)?.show()
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.retailer_vouchers_progress)?.gone()
    }

    override fun hideLoading7() {
        hideLoading()
    }

    override fun showVouchers(vouchers: List<Voucher>, redemptionReset: Boolean) {
        hideLoading()
        // This replaces the whole list. An empty vouchers list gives no rows at all, not the
        // EmptyItem.
        adapter.setItems(vouchers.map { VoucherItem(it, false) })
    }

    override fun showTerm(term: Term?) {
    }

    /** The retailer has no vouchers (the privacy term is looked up only then). */
    override fun showTermsDetails(term: Term?) {
        showEmpty()
    }

    override fun hideTermsDetails() {
        showEmpty()
    }

    private fun showEmpty() {
        hideLoading()
        adapter.setItems(listOf(EmptyItem.INSTANCE))
    }

    /**
     * Both share and redeem reload the full list for the same retailer rather than updating only
     * the changed voucher.
     */
    override fun onVoucherShared(shared: Voucher, sharedWith: String) {
        presenter.showVoucherCount(retailerId)
    }

    override fun onVoucherRedeemed(redeemed: Voucher, sharedWith: String) {
        presenter.showVoucherCount(retailerId)
    }

    companion object FACTORY {
        private const val EXTRA_RETAILER_ID = "extra_retailer_id"

        fun newInstance(retailerId: Int): RetailerVouchersFragment = RetailerVouchersFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_RETAILER_ID, retailerId) }
        }
    }
}
