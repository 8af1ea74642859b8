/*
 * Binds one voucher to a list item. In init the holder builds its own VoucherDetailsPresenter and
 * passes in itself and eventsInterface, and it implements VoucherDetailsView so that each show
 * method fills one part of the item layout from the values it is given. Taps leave the holder in
 * two ways: as Refresh or ItemSelected events on eventsInterface.viewEventSubject, or by opening
 * DetailedVoucherAlligatorActivity. Views are reached through the file-private extension
 * properties at the bottom.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailer.events.ItemSelected
import com.norrarex.norrarex.retailer.events.Refresh
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailsPresenter
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailsView
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity
import com.norrarex.norrarex.utils.context.convertToMonthDayYearTime
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.context.getRetailerSpaceCellWidth
import com.norrarex.norrarex.utils.getAllChildren
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.loadImageWithPlaceholder
import com.norrarex.norrarex.utils.setMargins
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import java.util.Date

class RetailerVoucherViewHolder(parent: ViewGroup, val eventsInterface: EventsInterface) :
    ListenerViewHolder<VoucherDetailPresenter, EventsInterface>(
        R.layout.view_item_vouchers_alligator,
        parent,
        eventsInterface
    ), VoucherDetailsView {

    /**
     * Returns the presenter assigned in init, so any call made after construction gets a non-null
     * value.
     */
    override fun getBinder(): VoucherDetailPresenter = binder


    private val binder: VoucherDetailPresenter

    override fun showName(name: String) {
        itemView.apply {
            voucher_title.text = name
        }
    }

    /**
     * Both click listeners are replaced on every call, so a reused holder acts on the last voucher
     * passed in. The extras go under the keys retailer_voucher and voucher_block, and the detail
     * screen must read them by those names. A tap on the rest of the item emits Refresh and then
     * passes the retailerId to the presenter. The cast holds because init always assigns a
     * VoucherDetailsPresenter.
     */
    override fun showVoucher(voucher: Voucher, voucherListener: EventsInterface, voucherBlock: Boolean) {
        itemView.apply {
            iv_voucher_info.setOnClickListener {
                context.startActivity(
                    Intent(context, DetailedVoucherAlligatorActivity::class.java)
                        .putExtra("retailer_voucher", voucher)
                        .putExtra("voucher_block", voucherBlock)
                )
            }
            setOnClickListener {
                eventsInterface.viewEventSubject.onNext(Refresh(voucher))
                (binder as VoucherDetailsPresenter).trackVoucherEvent(voucher.retailerId.toInt())
            }
        }
    }

    override fun showRedemptionLimit(
        showRedemption: Boolean,
        redemptionsLeft: Int,
        redemptionLimit: Int
    ) {
        itemView.apply {
            // All three conditions must hold, and both counts must be above one. With 2 left of a
            // limit of 5 the badge shows 2, while 1 left, or a limit of 1, hides it.
            if (showRedemption && redemptionsLeft > 1 && redemptionLimit > 1) {
                vouchers_redemptions_tv.show()
                vouchers_redemptions_tv.background =
                    context.getDrawableCompat(R.drawable.background_voucher_redemption)
                vouchers_redemptions_tv.text =
                    resources.getString(
                        R.string.voucher_label_redemptions_left_text,
                        redemptionsLeft
                    )
            } else {
                vouchers_redemptions_tv.gone()
            }
        }
    }

    override fun showActions(voucher: Voucher, voucherListener: EventsInterface) {
        itemView.apply {
            // Vouchers that can't be shared get no visible share area. For the others, a tap emits
            // ItemSelected for this voucher.
            if (voucher.canShare) {
                vouchers_share_layout.show()
                vouchers_share_layout.setOnClickListener { eventsInterface.viewEventSubject.onNext(
                    ItemSelected(voucher)) }
            } else {
                vouchers_share_layout.gone()
            }
        }
    }

    override fun showDates(expiryDate: Date?, eventDate: Date?) {
        itemView.apply {
                // An event date takes priority over an expiry date. With both set, only the event
                // date is shown, and with neither set a fixed no-expiry text appears.
                voucher_expiry.text = when {
                    eventDate != null -> voucher_expiry.context.getString(
                        R.string.retailer_voucher_event_date_text,
                        eventDate.convertToMonthDayYearTime()
                    )
                    expiryDate != null -> voucher_expiry.context.getString(
                        R.string.retailer_vouchers_expires_text,
                        expiryDate.convertToMonthDayYearTime()
                    )
                    else -> voucher_expiry.context.getString(R.string.retailer_voucher_no_expiry_text)
                }
        }
    }

    override fun showSecondaryImage(secondaryImage: String?) {
        // With a null image, nothing is loaded and iv_retailer_vouchers keeps what it already
        // shows.
        if (secondaryImage != null) {
            itemView.apply {
                iv_retailer_vouchers.loadImageWithPlaceholder(
                    secondaryImage,
                    AppCompatResources.getDrawable(context, R.drawable.img_placeholder)!!
                )
            }
        }
    }

    override fun showRedeemedState() {
        itemView.apply {
            val layout = view_item_vouchers_layout
            // Gives every view that getAllChildren returns a top margin of space_micro_medium,
            // passing only the top value to setMargins.
            layout.getAllChildren().forEach {
                it.setMargins(top = layout.resources.getDimensionPixelSize(R.dimen.space_micro_medium))
            }
        }
    }

    override fun showExpiredState() {
        itemView.apply {
            val layout = view_item_vouchers_layout
            // Walks the same children as showRedeemedState, but sets a bottom margin of
            // space_medium.
            layout.getAllChildren().forEach {
                it.setMargins(bottom = layout.resources.getDimensionPixelSize(R.dimen.space_medium))
            }
        }
    }

    override fun showPendingRedemption() {
        itemView.apply {
            // If this runs after showActions, it hides a share area that showActions made visible.
            vouchers_share_layout.gone()
        }
    }

    override fun resetView() {
        itemView.apply {
            // Changes the width only when getRetailerSpaceCellWidth returns a value. On null the
            // item keeps its current width.
            context.getRetailerSpaceCellWidth()?.let {
                layoutParams.width = it
            }
        }
    }

    init {
        binder = VoucherDetailsPresenter(this, eventsInterface)
    }
}

// Views of the layout, looked up by id.
private val android.view.View.voucher_title: android.widget.TextView get() = findViewById(R.id.voucher_title)
/**
 * Each access calls findViewById again, with nothing cached, so every use inside a method repeats
 * the lookup.
 */
private val android.view.View.iv_voucher_info: android.view.View get() = findViewById(R.id.iv_voucher_info)
private val android.view.View.vouchers_redemptions_tv: android.widget.TextView get() = findViewById(R.id.vouchers_redemptions_tv)
private val android.view.View.vouchers_share_layout: android.view.View get() = findViewById(R.id.vouchers_share_layout)
private val android.view.View.voucher_expiry: android.widget.TextView get() = findViewById(R.id.voucher_expiry)
private val android.view.View.iv_retailer_vouchers: android.widget.ImageView get() = findViewById(R.id.iv_retailer_vouchers)
private val android.view.View.view_item_vouchers_layout: android.view.ViewGroup get() = findViewById(R.id.view_item_vouchers_layout)
