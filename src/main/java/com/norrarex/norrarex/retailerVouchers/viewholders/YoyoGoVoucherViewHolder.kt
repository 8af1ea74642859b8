/*
 * Fills one voucher card, with FullVoucherPresenter driving it through the FullVoucherView calls.
 * The presenter is built with this holder as its view and sets the title, expiry row, redemption
 * badge and share action. The expiry text and its clock icon are shared state: showExpiry,
 * showNoExpiry, showTimeRemaining and showTimerExpired each overwrite the text, colour and icon,
 * so whichever runs last decides the look. A click on the image or on the card opens
 * DetailedVoucherAlligatorActivity, and card clicks are also tracked. Sharing and expiry post
 * events to eventsInterface.viewEventSubject.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders

import android.content.Intent
import android.view.ViewGroup
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailerVouchers.presenter.FullVoucherPresenter
import com.norrarex.norrarex.retailerVouchers.presenter.FullVoucherView
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailer.events.ExpiredVoucherEvent
import com.norrarex.norrarex.retailer.events.ItemSelected
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.context.getRetailerSpaceCellWidth
import com.norrarex.norrarex.utils.getAllChildren
import com.norrarex.norrarex.utils.getColor
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.setMargins
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.toShortPrettyDateString
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import java.util.Date

class YoyoGoVoucherViewHolder(parent: ViewGroup, val eventsInterface: EventsInterface) : ListenerViewHolder<VoucherDetailPresenter, EventsInterface>(R.layout.view_item_vouchers_yoyogo_alligator, parent, eventsInterface), FullVoucherView {

    /**
     * It is created once per holder. getBinder returns it, and showVoucher casts it back to
     * FullVoucherPresenter for tracking.
     */
    private val presenter: VoucherDetailPresenter = FullVoucherPresenter(this, eventsInterface)

    override fun getBinder():VoucherDetailPresenter = presenter

    override fun showRedemptionLimit(hasRedemptionLimit: Boolean, redemptionsLeft: Int, redemptionLimit: Int) {
        itemView.view_item_vouchers_redemptions_tv.apply {
            // The badge shows only when a limit exists and both counts are above one. For example,
            // 3 left of 5 shows it, while 1 left, or a limit of 1, hides it with gone so it takes
            // no space.
            if (hasRedemptionLimit && redemptionsLeft > 1 && redemptionLimit > 1) {
                show()
                background = getDrawableCompat(itemView.context, R.drawable.background_voucher_redemption)
                // redemptionsLeft fills the format argument of the string, so 3 left puts 3 into
                // the text.
                text = itemView.resources.getString(R.string.voucher_label_redemptions_left_text, redemptionsLeft)
            } else {
                gone()
            }
        }
    }

    /**
     * Shows the share action when the voucher can be shared
     *
     * @param voucher the voucher to share
     */
    override fun showActions(voucher: Voucher, voucherListener: EventsInterface) {
        itemView.view_item_vouchers_share_layout.let {
            // The listener is set again on each bind, so it emits ItemSelected for the voucher
            // shown last. The event goes to the holder's own eventsInterface, not to the
            // voucherListener argument.
            if (voucher.canShare) {
                it.show()
                it.setOnClickListener {
                    eventsInterface.viewEventSubject.onNext(ItemSelected(voucher))
                }
            } else {
                it.gone()
            }
        }
    }

    /**
     * This sets the expired text with the same error colour and clock icon that showTimeRemaining
     * uses.
     */
    override fun showTimerExpired(shouldNotify: Boolean, retailerId: Int) {
        itemView.view_item_voucher_expiry.run {
            text = context.getString(R.string.detailed_voucher_expired)
            setTextColor(getColor(R.color.alligator_utility_error))
            itemView.view_item_voucher_expiry_iv.setImageResource(R.drawable.ic_clock_error)
        }

        // ExpiredVoucherEvent is posted only when shouldNotify is true, so the expired look can be
        // drawn without emitting the event.
        if (shouldNotify) eventsInterface.viewEventSubject.onNext(ExpiredVoucherEvent(retailerId))
    }

    override fun showRedeemedState() {
        // Each child returned by getAllChildren gets a left margin of space_micro_medium, read
        // from that layout's resources.
        itemView.view_item_vouchers_layout_yoyogo.getAllChildren().forEach {
            itemView.view_item_vouchers_layout_yoyogo.resources.run {
                it.setMargins(left = getDimensionPixelSize(R.dimen.space_micro_medium))
            }
        }
    }

    override fun showExpiredState() {
        // Each child gets a right margin of space_medium. Nothing in this method changes the left
        // margin that showRedeemedState sets.
        itemView.view_item_vouchers_layout_yoyogo.getAllChildren().forEach {
            itemView.view_item_vouchers_layout_yoyogo.resources.run {
                it.setMargins(right = getDimensionPixelSize(R.dimen.space_medium))
            }
        }
    }

    override fun resetView() {
        with(itemView) {
            // getRetailerSpaceCellWidth can return null, and then the card keeps its current
            // width. Otherwise toInt drops any fraction, so 312.7 becomes 312 pixels.
            getRetailerSpaceCellWidth(context)?.apply { layoutParams.width = this.toInt() }
        }
    }

    /**
     * The formatted remaining time fills the string's argument, shown in the error colour so it
     * looks like the expired state.
     */
    override fun showTimeRemaining(convertMillisToDateString: String) {
        itemView.view_item_voucher_expiry.run {
            text = context.getString(R.string.detailed_voucher_time_text, convertMillisToDateString)
            setTextColor(getColor(R.color.alligator_utility_error))
            itemView.view_item_voucher_expiry_iv.setImageResource(R.drawable.ic_clock_error)
        }
    }

    /**
     * A null name gives an empty title, because TextView shows null text as empty.
     */
    override fun showName(name: String?) {
        itemView.view_item_voucher_title.text = name
    }

    override fun showVoucher(voucher: Voucher, voucherListener: EventsInterface, voucherBlock: Boolean) {
        // A click on the image only opens the detail screen. Unlike the card click below, it does
        // not call trackVoucherEvent.
        itemView.view_item_vouchers_iv.setOnClickListener {
            itemView.context.run {
                // The voucher goes in as the "retailer_voucher" extra, so Voucher must be a type
                // that putExtra accepts, such as Parcelable or Serializable.
                startActivity(Intent(this, DetailedVoucherAlligatorActivity::class.java)
                        .putExtra("retailer_voucher", voucher)
                        .putExtra("voucher_block", voucherBlock))
            }
        }



        // The card click opens the same detail screen as the image click. It also passes the
        // voucher's retailer id, converted to Int, to trackVoucherEvent.
        itemView.setOnClickListener {
            itemView.context.run {
                startActivity(Intent(this, DetailedVoucherAlligatorActivity::class.java)
                        .putExtra("retailer_voucher", voucher)
                        .putExtra("voucher_block", voucherBlock))
            }
            (getBinder() as FullVoucherPresenter).trackVoucherEvent(voucher.retailerId.toInt())
        }
    }

    override fun showExpiry(expiresAt: Date) {
        itemView.view_item_voucher_expiry.run {
            // This uses the secondary colour and accent clock, which replaces any error look left
            // from showTimeRemaining or showTimerExpired.
            text = context.getString(R.string.retailer_voucher_expiry_text, expiresAt.toShortPrettyDateString())
            setTextColor(getColor(R.color.alligator_secondary))
            itemView.view_item_voucher_expiry_iv.setImageResource(R.drawable.ic_clock_accent_1)
        }
    }

    override fun showNoExpiry() {
        itemView.view_item_voucher_expiry.run {
            // This has the same neutral colour and icon as showExpiry, with fixed text and no
            // date.
            text = context.getString(R.string.retailer_voucher_no_expiry_text)
            setTextColor(getColor(R.color.alligator_secondary))
            itemView.view_item_voucher_expiry_iv.setImageResource(R.drawable.ic_clock_accent_1)
        }
    }

    /**
     * Hides the share action while a redemption is pending
     */
    override fun showPendingRedemption() {
        itemView.apply {
            // Only the share layout changes. A later showActions call with a shareable voucher
            // shows it again.
            view_item_vouchers_share_layout.run { gone() }
        }
    }
}

// Views of the layout, looked up by id.
private val android.view.View.view_item_vouchers_redemptions_tv: android.widget.TextView get() = findViewById(R.id.view_item_vouchers_redemptions_tv)
private val android.view.View.view_item_vouchers_share_layout: android.view.View get() = findViewById(R.id.view_item_vouchers_share_layout)
private val android.view.View.view_item_voucher_expiry: android.widget.TextView get() = findViewById(R.id.view_item_voucher_expiry)
private val android.view.View.view_item_voucher_expiry_iv: android.widget.ImageView get() = findViewById(R.id.view_item_voucher_expiry_iv)
private val android.view.View.view_item_vouchers_layout_yoyogo: android.view.ViewGroup get() = findViewById(R.id.view_item_vouchers_layout_yoyogo)
private val android.view.View.view_item_voucher_title: android.widget.TextView get() = findViewById(R.id.view_item_voucher_title)
private val android.view.View.view_item_vouchers_iv: android.view.View get() = findViewById(R.id.view_item_vouchers_iv)
