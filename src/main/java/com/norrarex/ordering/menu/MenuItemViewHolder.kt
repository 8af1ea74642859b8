/*
 * Holds one menu item row and is the display side of a MenuItemPresenter, which init builds from
 * this holder and a tag style provider. The presenter decides what to show and calls back into the
 * show, hide and set methods here. Each of those methods looks up the row's single ListItem and
 * updates one part of it: the lead text for the name, the right image, the snippet for the
 * description, body two for the price and body three for tags.
 */
package com.norrarex.ordering.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.ordering.AndroidTagStyleProvider
import com.norrarex.ordering.R
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.utils.PriceFormatter
import java.util.Locale

/**
 * Formats a price in the device's default locale, and both the currency code and the amount may be
 * null.
 */
private fun formatAmount(currencyCode: String?, amount: Double?) =
    PriceFormatter.formatAmount(currencyCode, amount, Locale.getDefault(), false)

class MenuItemViewHolder(itemView: View, appConfigService: AppConfigService) : RecyclerView.ViewHolder(itemView), MenuItemDetailView {

    val presenter: MenuItemView

    init {
        val context = itemView.context
        presenter = MenuItemPresenter(this, AndroidTagStyleProvider(context, appConfigService))
    }

    override fun setName(name: String) {
        // An empty name is ignored, so the row keeps whatever lead text it already shows.
        if (name.isNotEmpty()) {
            itemView.findViewById<ListItem>(R.id.item_view_list_item).setLeadText(name)
        }
    }

    override fun showImage(imageUrl: String?) {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).loadRightImage(imageUrl, R.dimen.menu_item_image_width, R.dimen.menu_item_image_height)
    }

    override fun showDescription(description: String) {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).apply {
            setSnippetText(description)
            showSnippetView()
        }
    }

    override fun hideDescription() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).hideSnippet()
    }

    override fun showPriceLabel(currency: String, price: Double) {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).apply {
            setBodyTwoText(formatAmount(currency, price))
            showBodyTwoView()
        }
    }

    override fun showFreePrice() {
        // A free item gets no price text, because body two is hidden.
        itemView.findViewById<ListItem>(R.id.item_view_list_item).hideBodyTwo()
    }

    override fun showStock(inStock: Boolean) {
        // An in-stock item maps to state 0, and an out-of-stock item maps to state 2.
        val listItemState = if (inStock) 0 else 2
        itemView.findViewById<ListItem>(R.id.item_view_list_item).setState(listItemState)
    }

    override fun runWhenInStock(listener: () -> Unit?) {
        // No stock check is made here, so every click on the row calls the listener.
        itemView.findViewById<ListItem>(R.id.item_view_list_item).setItemClickListener { listener() }
    }

    override fun showNoTags() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).hideBodyThree()
    }

    override fun showTagLabel(tagLabel: String, color: Int) {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).apply {
            setBodyThreeText(tagLabel)
            setBodyThreeColor(color)
        }
    }

    override fun showTagCount(icon: Int, color: Int) {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).apply {
            setBodyThreeIcon(icon)
            setBodyThreeIconColor(color)
        }
    }

    override fun showTagCountVisible() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).showBodyThreeIcon()
    }

    override fun hideTagCount() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).hideBodyThreeIcon()
    }

    override fun showTagVisible() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).showBodyThreeView()
    }
}
