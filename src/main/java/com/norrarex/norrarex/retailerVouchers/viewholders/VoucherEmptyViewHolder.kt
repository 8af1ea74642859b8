/*
 * Shows the empty voucher state as a four-page pager with a dot indicator and a button that is
 * visible only while the last page is selected. showEmptyState drives it: setupViewPager attaches
 * the adapter, margin and page listener, populateEmptyItems fills the adapter, and then the button
 * gets its click handler. The presenter is an EmptyVoucherPresenter built with this holder.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailer.events.ActionEvent
import com.norrarex.norrarex.retailer.events.Empty
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherEmptyPagerAdapter
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherEmptyItem
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter
import com.norrarex.norrarex.utils.context.getStatusBarHeightDifference
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import kotlin.math.max

class VoucherEmptyViewHolder(parent: ViewGroup, val eventsInterface: EventsInterface ): ListenerViewHolder<VoucherDetailPresenter, EventsInterface>(R.layout.view_item_voucher_empty_yoyogo, parent, eventsInterface), EmptyStateView {

    override fun getBinder(): VoucherDetailPresenter = binder


    /**
     * Built during construction with this holder as its view.
     */
    private val binder: VoucherDetailPresenter = EmptyVoucherPresenter(this)

    private fun setupViewPager() {
        itemView.apply {
            // When the status bar offset is positive, push the pager down by it, but by at least space_large
            context.getStatusBarHeightDifference().takeIf { it > 0 }?.let {
                // For example, an offset of 10 px with space_large at 24 px gives 24, and an
                // offset of 40 px gives 40. The result is added to the existing top margin rather
                // than replacing it.
                val margin = max(it, resources.getDimensionPixelOffset(R.dimen.space_large))
                // Assigning layoutParams back lays the pager out again. The cast requires the
                // pager's parent to be a ConstraintLayout.
                view_item_voucher_empty_view_pager.layoutParams = view_item_voucher_empty_view_pager.layoutParams.apply {
                    (this as ConstraintLayout.LayoutParams).topMargin += margin
                }
            }
            view_item_voucher_empty_view_pager.apply {
                // Each call installs a new adapter and adds another page listener.
                adapter = VoucherEmptyPagerAdapter(itemView.context)

                //we have 4 items in the pager, this will make sure they are all cached for smooth scrolling
                offscreenPageLimit = 3

                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {}
                    // Index 3 is the fourth and last item from populateEmptyItems. Adding or
                    // removing items means changing this number.
                    override fun onPageSelected(page: Int) {
                        if(page == 3){
                            showButton()
                        } else{
                            hideButton()
                        }
                    }
                })
            }
            view_item_voucher_empty_indicator.apply {
                setViewPager(itemView.view_item_voucher_empty_view_pager)
            }
        }
    }

    private fun hideButton() {
        itemView.apply {
            view_item_voucher_empty_button.gone()
        }
    }

    /**
     * List order sets page order, so the rewards item at index 3 is the page that shows the
     * button.
     */
    private fun populateEmptyItems() {
        (itemView.view_item_voucher_empty_view_pager.adapter as VoucherEmptyPagerAdapter).setItems(
            listOf(
                VoucherEmptyItem(R.drawable.ic_voucher_empty_key, R.string.voucher_empty_key_title, R.string.voucher_empty_key_description),
                VoucherEmptyItem(R.drawable.ic_voucher_empty_card, R.string.voucher_empty_card_title, R.string.voucher_empty_card_description),
                VoucherEmptyItem(R.drawable.ic_voucher_empty_points, R.string.voucher_empty_points_title, R.string.voucher_empty_points_description),
                VoucherEmptyItem(R.drawable.ic_voucher_empty_rewards, R.string.voucher_empty_rewards_title, R.string.voucher_empty_rewards_description),
            ))
    }

    private fun showButton() {
        itemView.apply {
            view_item_voucher_empty_button.show()
        }
    }


    override fun showEmptyState() {
        // The pager must get its adapter in setupViewPager before populateEmptyItems casts it to
        // VoucherEmptyPagerAdapter, so these two calls cannot be swapped.
        setupViewPager()
        populateEmptyItems()

        itemView.apply {
            // One tap emits two events in this order: first an ActionEvent whose block calls
            // onClick on the value it receives, then Empty.
            view_item_voucher_empty_button.setOnClickListener {
                eventsInterface.viewEventSubject.onNext(ActionEvent { it.onClick() })
                eventsInterface.viewEventSubject.onNext(Empty())
            }
        }
    }

}

// Views of the layout, looked up by id.
private val android.view.View.view_item_voucher_empty_view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.view_item_voucher_empty_view_pager)
/**
 * These look up the views by id on each access, in the same way as the lookups in
 * RetailerVoucherViewHolder.
 */
private val android.view.View.view_item_voucher_empty_indicator: com.viewpagerindicator.CirclePageIndicator get() = findViewById(R.id.view_item_voucher_empty_indicator)
private val android.view.View.view_item_voucher_empty_button: android.view.View get() = findViewById(R.id.view_item_voucher_empty_button)
