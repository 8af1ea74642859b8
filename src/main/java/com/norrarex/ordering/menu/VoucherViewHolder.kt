/*
 * Holds one voucher row and is the view for a VoucherDetailsPresenterImpl created in init. The
 * presenter fills in the name, the expiry date and the info image, and it sets up two click paths.
 * Tapping the row selects the voucher through applyVoucher, and tapping the right image applies
 * the voucher by id. Selection state lives in two caller-owned lists, and each row click changes
 * them in place before passing the voucher list to showVouchers.
 */
package com.norrarex.ordering.menu

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.ordering.R
import com.norrarex.ordering.ui.VoucherListView
import com.norrarex.ordering.voucherdetails.VoucherDetailsPresenter
import com.norrarex.ordering.voucherdetails.VoucherDetailsPresenterImpl
import com.norrarex.ordering.voucherdetails.VoucherDetailsView
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.utils.context.isWithinLast7Days
import com.norrarex.norrarex.utils.context.toShortPrettyDateString
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class VoucherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), VoucherDetailsView {

    val presenter: VoucherDetailsPresenter

    init {
        presenter = VoucherDetailsPresenterImpl(this)
    }

    override fun setVoucherName(voucherName: String) {
        itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item).setBodyText(voucherName)
    }

    override fun showVoucherOptions(
            voucherToApply: Voucher,
            applyVoucherInterface: VoucherListView,
            limitedButtonSelection: ArrayList<RadioButton>,
            limitedSelectionVouchers: ArrayList<Voucher>
    ) {

        val listItem = itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item)
        listItem.setOnClickListener { applyVoucher(listItem, voucherToApply, applyVoucherInterface, limitedButtonSelection, limitedSelectionVouchers) }
    }

    override fun setVoucherId(applyVoucherInterface: VoucherListView, voucherId: Long) {
        itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item).setRightImageClickListener {
            // The click passes the id captured when this listener was set.
            applyVoucherInterface.applyVoucherById(voucherId)
        }
    }

    override fun setExpiryDate(expiresAt: Date) {
        val voucherListItem = itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item)

        // Dates for which isWithinLast7Days holds get the expiring-soon string without highlight,
        // and all other dates get the plain expiring string with highlight. Both texts use the
        // short date and are uppercased in the default locale.
        if (expiresAt.isWithinLast7Days()) {
            voucherListItem.setBodyTwoHighlighted(false, R.color.alligator_grey)

            voucherListItem.setBodyTwoText(itemView.resources.getString(R.string.apply_vouchers_expiring_soon,
                    expiresAt.toShortPrettyDateString()).toUpperCase(Locale.getDefault()))
        } else {
            voucherListItem.setBodyTwoHighlighted(true, R.color.alligator_grey)

            voucherListItem.setBodyTwoText(itemView.resources.getString(R.string.apply_vouchers_expiring,
                    expiresAt.toShortPrettyDateString()).toUpperCase(Locale.getDefault()))
        }
    }

    /**
     * Replaces the selection only when both lists hold exactly one entry. For example, with [A]
     * selected, tapping B deselects A's button, removes A, then selects B and adds it, which
     * leaves [B]. With empty lists nothing is removed and the voucher is just added. With any
     * other sizes the new voucher is appended and nothing is deselected.
     */
    private fun applyVoucher(
            listItem: ListItem,
            voucherToApply: Voucher,
            applyVoucherInterface: VoucherListView,
            limitedButtonSelection: ArrayList<RadioButton>,
            limitedSelectionVouchers: ArrayList<Voucher>
    ) {

        //if limited selection and a current voucher selected. Deselect it.
        if (limitedButtonSelection.size == 1 && limitedSelectionVouchers.size == 1) {
            listItem.deselectRadioButton(limitedButtonSelection)
            limitedSelectionVouchers.removeAt(0)
        }

        listItem.selectRadioButton(limitedButtonSelection)
        limitedSelectionVouchers.add(voucherToApply)

        applyVoucherInterface.showVouchers(limitedSelectionVouchers)
    }

    override fun resetDetails() {
        val listItem = itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item)
        // Sets the option control to 0 and realigns the body text beside the left image.
        listItem.setOptionControl(0)
        listItem.alignBodyToLeftImage()
    }

    override fun showDetails() {
        itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item).setRightImage(R.drawable.ic_info_row)
    }
}
