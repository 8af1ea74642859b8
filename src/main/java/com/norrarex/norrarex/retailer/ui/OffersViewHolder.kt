/*
 * Shows a retailer's offers in a carousel with a title and an optional view all button. At
 * construction the holder connects an InAppPurchaseAdapter to the offers recycler view and picks
 * the title from the current brand. An OfferPresenter built with this holder as its
 * PurchaseCallbacks then pushes offers through showPurchases and hides or shows the button through
 * onClose and onRefresh.
 */
package com.norrarex.norrarex.retailer.ui

import android.view.ViewGroup
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.norrarex.R
import com.norrarex.norrarex.account.model.InAppPurchaseAdapter
import com.norrarex.norrarex.brand.CafeBrand
import com.norrarex.norrarex.retailer.DashboardCellListener
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailerspace.OfferPresenter
import com.norrarex.norrarex.retailer.callbacks.PurchaseCallbacks
import com.norrarex.norrarex.utils.CampaignRecyclerView
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.TextViewUtilsKt
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import android.widget.TextView

class OffersViewHolder(parent: ViewGroup, eventsInterface: EventsInterface) :
    ListenerViewHolder<DashboardCellListener, EventsInterface>(
        R.layout.view_offer_alligator, parent, eventsInterface
    ), PurchaseCallbacks {

    /**
     * The [InAppPurchaseAdapter] showing the offers
     */
    private val offerAdapter = InAppPurchaseAdapter(eventsInterface)

    init {
        with(itemView) {
            //Set up the recycler view for the adapter.
            offerAdapter.setupRecyclerView(findViewById<CampaignRecyclerView>(R.id.retailer_offers_rv))

            // The brand is checked once here, so the title reflects the brand when the holder is
            // created, not when it is later rebound.
            if (CafeBrand.currentBrand().isSpecial) {
                showNcaTitle()
            } else showDefaultTitle()
        }

    }

    /**
     * The [OfferPresenter]
     */
    override fun getBinder(): DashboardCellListener = binder

    /**
     * Kotlin initialises properties in textual order, so the presenter is built after the recycler
     * and title set up above; getBinder returns this same instance every time.
     */
    private val binder: DashboardCellListener = OfferPresenter(this, eventsInterface)
    val offerPresenter get() = binder as OfferPresenter

    /**
     * Show the NCA specific title
     */
    private fun showNcaTitle() {
        itemView.findViewById<TextView>(R.id.view_offers_title).text =
            itemView.context.resources.getString(R.string.retailer_offers_title_nca)
    }

    /**
     * Show the default title
     */
    private fun showDefaultTitle() {
        itemView.findViewById<TextView>(R.id.view_offers_title).text =
            itemView.context.resources.getString(R.string.retailer_offers_title)
    }

    /**
     * Hide the view all offers button
     */
    override fun onClose() {
        itemView.findViewById<TextView>(R.id.view_all_offers_button).gone()
    }

    /**
     * Show the Offers
     */
    override fun showPurchases(sublist: List<InAppPurchase>) {
        offerAdapter.setPurchases(sublist)
    }

    /**
     * Show the view all offers button, which executes [OfferPresenter.onViewAllClicked] when clicked
     */
    override fun onRefresh() {
        // The click listener is replaced on each call, and the chevron is applied again before the
        // button is made visible.
        itemView.findViewById<TextView>(R.id.view_all_offers_button).apply {
            TextViewUtilsKt.setDrawableRight(this, R.drawable.ic_chevron_retailer_space)
            setOnClickListener { offerPresenter.onViewAllClicked() }
            show()
        }
    }
}
