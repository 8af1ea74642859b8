/*
 * Drives the footer row of the retailer switcher list, which offers adding or discovering places.
 * A RetailerSwitcherPresenter is built with this holder as its NavigationCallbacks and with the
 * list listener. The presenter then calls onBack, onNext, onSkip, onFinish and onDone, and each of
 * them reconfigures the same footer ListItem, so the footer shows whatever icon, text and click
 * handler the most recent calls set.
 */
package com.norrarex.norrarex.retailer.ui

import android.view.ViewGroup
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer.RetailerSpaceListener
import com.norrarex.norrarex.retailer.RetailerSwitcherView
import com.norrarex.norrarex.retailer.callbacks.ClickCallbacks
import com.norrarex.norrarex.retailer.callbacks.NavigationCallbacks
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import com.norrarex.norrarex.components.ListItem

class AddPlaceViewHolder(parent: ViewGroup, mvpView: RetailerSpaceListener) :
    ListenerViewHolder<RetailerSwitcherView, RetailerSpaceListener>(
        R.layout.view_item_retailer_switcher_add_store, parent, mvpView
    ), NavigationCallbacks {


    override fun getBinder(): RetailerSwitcherView = binder

    private val binder: RetailerSwitcherView = RetailerSwitcherPresenter(this, mvpView)
    /**
     * The cast runs on each read, so the presenter must also implement ClickCallbacks or the
     * footer click fails with a ClassCastException.
     */
    val addPlacePresenter get() = binder as ClickCallbacks

    /**
     * onBack and onSkip only swap the left icon (add versus discover); the header text is set
     * separately by onNext or onFinish.
     */
    override fun onBack() {
        with(itemView.findViewById<ListItem>(R.id.view_item_switcher_footer)) {
            setLeftIcon(R.drawable.ic_add_button_24dp)
        }
    }

    override fun onNext() {
        with(itemView.findViewById<ListItem>(R.id.view_item_switcher_footer)) {
            centerHeader()
            setHeaderText(context.getString(R.string.retailer_switcher_discover_footer))
        }
    }

    /**
     * Notifies the presenter when the footer is clicked
     */
    override fun onDone() {
        //Sets OnClickListener
        itemView.findViewById<ListItem>(R.id.view_item_switcher_footer).setOnClickListener { addPlacePresenter.onClick() }
    }

    override fun onSkip() {
        with(itemView.findViewById<ListItem>(R.id.view_item_switcher_footer)) {
            setLeftIcon(R.drawable.ic_discover_footer)
        }
    }

    /**
     * Shows the add favourite retailer text on the footer
     */
    override fun onFinish() {
        with(itemView.findViewById<ListItem>(R.id.view_item_switcher_footer)) {
            centerHeader()
            setHeaderText(context.getString(R.string.retailer_switcher_add_favourite_retailer))
        }
    }

}
