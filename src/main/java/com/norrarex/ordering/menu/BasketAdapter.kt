/*
 * Shows the basket's selected menu items in a RecyclerView, one row per item, and each row holds a
 * nested RecyclerView of that item's options. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the item to the holder's presenter and sets up the nested options list.
 * removeItem deletes a row and sends the remaining items back to the basket view. All nested
 * option lists share one recycled view pool.
 */
package com.norrarex.ordering.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.ordering.R
import com.norrarex.ordering.ui.MenuSelectionView
import com.norrarex.norrarex.components.ListBasketItem
import java.util.ArrayList

class BasketAdapter(
        private val items: List<SelectedMenuItem>,
        private val basketFragmentInterface: MenuSelectionView,
        private val selectedService: OrderService,
        private val currency: String
) : RecyclerView.Adapter<BasketItemViewHolder>() {

    /**
     * Shared by every nested options list, so their option views can be reused across rows instead
     * of each list keeping its own pool.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Collects the ListBasketItem of each bound row, and an entry is added on every bind.
     */
    private val basketItemViews = mutableListOf<ListBasketItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        val basketItemView = holder.itemView

        val presenter = holder.presenter
        presenter.bindBasketItem(items[position], basketFragmentInterface, currency)

        // Only the row at the final position has its divider hidden.
        if (position == itemCount - 1) basketItemView.findViewById<ListBasketItem>(R.id.basket_list_basket_item).hideDivider()

        val basketItem = basketItemView.findViewById<ListBasketItem>(R.id.basket_list_basket_item)
        basketItemViews.add(basketItem)

        val layoutManager = LinearLayoutManager(basketItemView.context)

        basketItem.basketItemOptionsRV.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            // A new options adapter is built on each bind from the item at this position, so a
            // recycled row shows the options of the item it was rebound to.
            adapter = ItemOptionsAdapter(items[position].id, items[position].options, basketFragmentInterface, selectedService, currency)
            setRecycledViewPool(recycledViewPool)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_basket_item_view, parent, false)
        return BasketItemViewHolder(view)
    }

    fun removeItem(position: Int) {
        val basketEmpty = items.isNotEmpty()

        // The basket view is told first. The row is then removed in place from the list given to
        // the constructor, so the caller's list shrinks too, and the remaining items go to
        // showSelectedItems.
        basketFragmentInterface.removeMenuItem(items[position])

        (items as ArrayList<SelectedMenuItem>).removeAt(position)
        this.notifyItemRemoved(position)
        basketFragmentInterface.showSelectedItems(items)
    }
}
