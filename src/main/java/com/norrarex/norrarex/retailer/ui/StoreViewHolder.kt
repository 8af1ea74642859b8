/*
 * Renders one favourite retailer row in the retailer switcher: a logo, a title, a styled summary
 * of voucher, point and stamp counts, and a remove favourite icon. A
 * RetailerSwitcherPlacePresenter built with this holder as its RetailerCallbacks calls
 * showRetailerSpace, showError, showMessage, showAlert, showTitle and onRetry, and they all fill
 * the same ListItem. Removing a favourite goes through a confirmation dialog. Its positive button
 * first reports the holder's adapter position to the PositionListener and then calls the
 * presenter's onDisabled, while a tap on the row calls onEnabled.
 */
package com.norrarex.norrarex.retailer.ui

import android.app.AlertDialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.ViewGroup
import android.widget.TextView
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt.getHasPoints
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt.getHasStamps
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer.PositionListener
import com.norrarex.norrarex.retailer.RetailerSpaceListener
import com.norrarex.norrarex.retailer.RetailerSwitcherElement
import com.norrarex.norrarex.retailer.RetailerSwitcherView
import com.norrarex.norrarex.retailer.callbacks.RetailerCallbacks
import com.norrarex.norrarex.retailer.callbacks.ToggleCallbacks
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import com.norrarex.norrarex.components.ListItem

class StoreViewHolder(
    parent: ViewGroup,
    mvpView: RetailerSpaceListener,
    private val adapterInterface: PositionListener
) : ListenerViewHolder<RetailerSwitcherView, RetailerSpaceListener>(
    R.layout.view_item_retailer_switcher_store, parent, mvpView
), RetailerCallbacks {

    override fun getBinder(): RetailerSwitcherView = binder

    private val binder: RetailerSwitcherView = RetailerSwitcherPlacePresenter(this, mvpView)
    /**
     * The cast runs on each read, so the presenter must also implement ToggleCallbacks for the
     * dialog button and row clicks to work.
     */
    val storePresenter get() = binder as ToggleCallbacks


    /**
     * Show an Alert dialog to remove the [RetailerSpace] form a favourite
     */
    private fun showRemoveDialog(space: RetailerSpace) {
        val builder = AlertDialog.Builder(itemView.context)
        builder.setTitle(itemView.context.getString(R.string.discover_favorite_remove_title, space.name))
        builder.setMessage(R.string.discover_favorite_remove_description)
        builder.setPositiveButton(R.string.discover_favorite_remove_positive_button) { dialogInterface, _ ->
            dialogInterface.dismiss()
            // adapterPosition is read when the button is pressed, not when the dialog is built, so
            // it reflects any move of the row while the dialog is open.
            adapterInterface.onPositionChanged(adapterPosition)
            storePresenter.onDisabled()
        }
        builder.setNegativeButton(R.string.discover_favorite_remove_negative_button) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        builder.create().show()
    }

    private fun buildVouchersText(retailerSwitcherElement: RetailerSwitcherElement): String {
        // getQuantityString picks the plural form from the same count that is printed in front of
        // it; for example, a count of 1 selects the one form of retailer_header_vouchers.
        return retailerSwitcherElement.voucherCount.toString() + " " + itemView.resources.getQuantityString(
            R.plurals.retailer_header_vouchers,
            retailerSwitcherElement.voucherCount
        )
    }

    private fun buildPointsText(retailerSwitcherElement: RetailerSwitcherElement): String {
        // Returns an empty string for a retailer without points; buildHeaderText and showError
        // check getHasPoints as well, so that empty text is never joined or styled.
        return if (getHasPoints(retailerSwitcherElement.retailer)) retailerSwitcherElement.pointsCount.toString() + " " + itemView.context.resources.getQuantityString(
            R.plurals.retailer_header_points,
            retailerSwitcherElement.pointsCount
        ) else ""
    }

    private fun buildStampsText(retailerSwitcherElement: RetailerSwitcherElement): String {
        return if (getHasStamps(retailerSwitcherElement.retailer)) retailerSwitcherElement.stampCount.toString() + " " + itemView.context.resources.getQuantityString(
            R.plurals.retailer_header_stamps,
            retailerSwitcherElement.stampCount
        ) else ""
    }

    private fun buildHeaderText(
        retailer: RetailerSpace,
        vouchersText: String,
        pointsText: String,
        stampsText: String
    ): String {
        // The vouchers text always comes first, and the points and stamps parts are appended with
        // a bullet separator only when the retailer has them. For example, vouchers text V with
        // stamps but no points gives "V • S".
        var header = vouchersText

        if (getHasPoints(retailer)) {
            header = "$header • $pointsText"
        }

        if (getHasStamps(retailer)) {
            header = "$header • $stampsText"
        }
        return header
    }

    private fun applyStyledSpan(
        spannableStringBuilder: SpannableStringBuilder,
        headerText: String,
        type: String,
        typeCount: Int
    ) {
        // The span starts at the first occurrence of the segment and covers as many characters as
        // the count has digits, so only the leading number is styled. For a header such as "3
        // vouchers • 120 points" with a points count of 120, pointsText starts at index 13 and the
        // span covers 13 to 16.
        spannableStringBuilder.setSpan(
            TextAppearanceSpan(itemView.context, R.style.RetailerSwitcherElement),
            headerText.indexOf(type), spannableStringBuilder.indexOf(type) + typeCount.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Shows the remove favourite icon, which opens the remove dialog for the [RetailerSpace]
     */
    override fun showRetailerSpace(retailer: RetailerSpace) {
        with(itemView.findViewById<ListItem>(R.id.view_item_favorite_retailer)) {
            // The heart-break vector is created with the context theme, and clicking it opens the
            // remove dialog for this retailer, replacing any earlier listener.
            setRightIconVector(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(context.resources, R.drawable.places_heartbreak_56dp, context.theme))
            setRightImageClickListener { showRemoveDialog(retailer) }
        }
    }

    /**
     * Shows the voucher, points and stamp counts of the [RetailerSwitcherElement].
     */
    override fun showError(retailerSwitcherElement: RetailerSwitcherElement) {

        val vouchersText = buildVouchersText(retailerSwitcherElement)
        val pointsText = buildPointsText(retailerSwitcherElement)
        val stampsText = buildStampsText(retailerSwitcherElement)

        val headerText = buildHeaderText(
            retailerSwitcherElement.retailer, vouchersText, pointsText, stampsText
        )

        // All spans are layered on one builder that holds the full header, so each span's offsets
        // index into headerText.
        val spannableString = SpannableStringBuilder(headerText)

        applyStyledSpan(
            spannableString, headerText, vouchersText, retailerSwitcherElement.voucherCount
        )

        if (getHasPoints(retailerSwitcherElement.retailer)) applyStyledSpan(
            spannableString, headerText, pointsText, retailerSwitcherElement.pointsCount
        )

        if (getHasStamps(retailerSwitcherElement.retailer)) applyStyledSpan(
            spannableString, headerText, stampsText, retailerSwitcherElement.stampCount
        )

        with(itemView.findViewById<ListItem>(R.id.view_item_favorite_retailer)) {
            setBodyTwoSpannable(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Shows the title and message with the parsed colour, falling back to black
     */
    override fun showMessage(title: String?, colour: String?, message: String?) {
        // Any exception from Color.parseColor, such as one for an unrecognised colour string,
        // falls back to black.
        val color = try {
            Color.parseColor(colour)
        } catch (e: Exception) {
            itemView.context.getColorCompat(R.color.black)
        }

        with(itemView.findViewById<ListItem>(R.id.view_item_favorite_retailer)) {
            setRetailerLogo(
                title, message, color,
                R.dimen.space_large,
                R.dimen.space_large
            )
        }
    }

    /**
     * Shows the title and message with a white colour
     */
    override fun showAlert(title: String?, message: String?) {
        with(itemView.findViewById<ListItem>(R.id.view_item_favorite_retailer)) {
            setRetailerLogo(
                title, message, itemView.context.getColorCompat(R.color.white),
                R.dimen.space_large,
                R.dimen.space_large
            )
        }
    }

    /**
     * Shows the title of the [RetailerSpace]
     */
    override fun showTitle(title: String?) {
        // A null title leaves the header unchanged, which on a reused row can still be an earlier
        // retailer's title.
        if (title != null) {
            itemView.findViewById<ListItem>(R.id.view_item_favorite_retailer).setHeaderText(title)
        }
    }

    /**
     * Notifies the presenter when the item is clicked.
     */
    override fun onRetry() {
        // Replaces any earlier click listener on the whole row.
        itemView.setOnClickListener { storePresenter.onEnabled() }
    }
}
