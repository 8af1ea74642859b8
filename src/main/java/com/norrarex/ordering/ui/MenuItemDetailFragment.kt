/*
 * A fragment that shows one menu item's option groups in a vertical list, with a basket button
 * that either adds a new item or updates one already in the basket. onCreate reads the item,
 * currency, base price, outlet, services and an optional item being edited from the arguments.
 * onViewCreated then hands the item to the presenter, sets up the button and asks for option
 * groups; the presenter calls back showOptionGroups, showTotalPrice and the error methods. The
 * fields quantity, price and selectedMenuItem are shared by both paths, and a non-null
 * selectedMenuItem switches everything into edit mode.
 */
package com.norrarex.ordering.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuItem
import com.norrarex.lib.io.model.yoyo.MenuItemOption
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.ordering.R
import com.norrarex.ordering.menu.MenuItemDetailAdapter
import com.norrarex.ordering.options.MenuItemOptionsScreen
import com.norrarex.ordering.options.MenuItemOptionsView
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.components.button.ButtonBasket
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStringService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MenuItemDetailFragment : BaseLifecycleFragment(), OptionSelectionListener, MenuItemOptionsScreen, ErrorDialogListener {

    /**
     * Keys for the argument bundle read in onCreate; SELECTED_ITEM_ID stores the MenuItem
     * parcelable itself, and the option and menu service keys store serializables.
     */
    companion object {

        const val SELECTED_ITEM_ID = "NAVIGATE_TO_MENU_ITEM_FRAGMENT_ITEM"
        const val SELECTED_MENU_SERVICE = "EXTRA_TO_MENU_ITEM_MENU_SERVICE"
        const val SELECTED_MENU_TITLE = "EXTRA_TO_MENU_ITEM_MENU_TITLE"
        const val SELECTED_RETAILER_MENU_NAME = "EXTRA_TO_MENU_ITEM_RETAILER_NAME"
        const val SELECTED_CURRENCY = "EXTRA_TO_MENU_ITEM_FRAGMENT_CURRENCY"
        const val SELECTED_OPTION_SERVICE = "EXTRA_TO_MENU_ITEM_OPTION_SERVICE"
        const val SELECTED_ITEM_PRICE = "NAVIGATE_TO_MENU_ITEM_FRAGMENT_ITEM_PRICE"
        const val SELECTED_OUTLET_ID = "EXTRA_TO_MENU_ITEM_FRAGMENT_OUTLET_ID"
        const val SELECTED_ITEM_TO_UPDATE = "EXTRA_TO_MENU_ITEM_FRAGMENT_MENU_ITEM_TO_UPDATE"
    }

    /**
     * Receives the user's actions and reports back through the MenuItemOptionsScreen methods that
     * this fragment overrides.
     */
    @Inject
    lateinit var presenter: MenuItemOptionsView

    @Inject
    lateinit var orderingActivityInterface: OrderingActivityInterface

    /**
     * An injected listener that is handed to the adapter, separate from this fragment's own
     * OptionSelectionListener role.
     */
    @Inject
    lateinit var menuItemFragmentInterface: OptionSelectionListener

    /**
     * Assigned only in showOptionGroups when menuItem is non-null, so the header icon callbacks
     * depend on that call having run first.
     */
    private lateinit var menuItemDetailViewAdapter: MenuItemDetailAdapter
    private var menuItem: MenuItem? = null
    private lateinit var currency: String
    /**
     * Base price from the arguments; getDouble gives 0.0 when the key is absent, and the presenter
     * combines it with quantity.
     */
    private var price: Double = 0.toDouble()
    private lateinit var optionService: OrderService
    private lateinit var menuType: MenuType
    /**
     * Non-null only when the arguments contain SELECTED_ITEM_TO_UPDATE, and isOptionValid uses it
     * as the edit-mode flag.
     */
    private var selectedMenuItem: SelectedMenuItem? = null
    private var outletId: Long = 0
    /**
     * Starts at 1 and is replaced by the edited item's quantity or by onQuantityChanged.
     */
    private var quantity: Int = 1


    /**
     * Add mode: the label shows the quantity, a click calls onAddToBasket, and the price is then
     * recalculated for the current quantity.
     */
    private fun addItemToBasket() {
        requireView().findViewById<ButtonBasket>(
            R.id.menu_item_button_basket)
            .updateTotalLabel(
                quantity,
                getString(R.string.add_basket_button_quantity_text),
                getString(R.string.add_basket_button_text)
            )

        bindAddButton()
        presenter.updatePrice(optionService, price, quantity)
    }


    /**
     * A positive savedQuantity wins; otherwise the edited item's stored quantity is used. For
     * example, submitBasket(0) with a saved quantity of 3 gives 3, and a later
     * onQuantityChanged(2) gives 2.
     */
    private fun updateBasketItem(savedQuantity: Int) {
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket).setLabel(getString(R.string.update_basket_button_text))

        if (savedQuantity >= 1) {
            quantity = savedQuantity
        } else {
            selectedMenuItem?.let { quantity = it.quantity }
        }

        bindUpdateButton()
        presenter.updatePrice(optionService, price, quantity)
    }

    /**
     * The mode is chosen by whether an existing basket item is being edited, not by the quantity
     * passed in.
     */
    private fun submitBasket(quantity: Int) {

        if (isOptionValid()) {
            updateBasketItem(quantity)
        } else {
            addItemToBasket()
        }
    }


    //Bind Basket Common
    private fun bindAddButton() =
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket).setOnOrderTotalClickListener { presenter.onAddToBasket(currency, outletId, menuType)}

    /**
     * The quantity is pushed to the button before the listener is attached, so the count shown
     * matches the one used on submit.
     */
    private fun bindUpdateButton() {
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket).apply {
            setQuantity(quantity)
            setOnOrderTotalClickListener { presenter.onSubmitOptions(currency, outletId, menuType) }
        }
    }


    //Fragment Interfaces
    override fun showGroupWithoutOptions(userOption: Map.Entry<MenuItemOptionGroup, List<MenuItemOption>>) {
        // When the fragment is detached, context is null and the header is left unchanged.
        context?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.ic_warning)
            val colorInt = ContextCompat.getColor(it, R.color.alligator_utility_error)
            menuItemDetailViewAdapter.updateHeaderIcon(userOption.key, drawable, colorInt)
        }
    }

    override fun showGroupWithOptions(userOption: Map.Entry<MenuItemOptionGroup, List<MenuItemOption>>) {
        context?.let {
            val colorInt = ContextCompat.getColor(it, R.color.alligator_primary)
            menuItemDetailViewAdapter.updateHeaderIcon(userOption.key, null, colorInt)
        }
    }

    /**
     * Uses the option service read from the arguments, not one taken from the item.
     */
    override fun addBasketItem(selectedMenuItem: SelectedMenuItem) {
        orderingActivityInterface.addMenuItemWithService(selectedMenuItem, optionService)
    }

    override fun updateBasketItem(selectedMenuItem: SelectedMenuItem) {
        // This replaces the given item in the basket with its edited version.
        orderingActivityInterface.removeMenuItem(selectedMenuItem)
    }

    override fun getBasket(): Basket = orderingActivityInterface.getBasket()
    override fun showMissingOptions(menuItemOptions: String) {
        // The names of the missing options are put into the formatted message and shown with an
        // empty title.
        val missingOptionsMessage = getString(R.string.problem_message_additional_price_calculated, menuItemOptions)
        orderingActivityInterface.displayInformationDialog("", missingOptionsMessage, null)
    }

    /**
     * Scrolls the list so that the first group still needing a choice becomes visible.
     */
    override fun setFirstMissingGroup(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.menu_item_rv).smoothScrollToPosition(position)
    }

    //Option Group interface
    override fun onOptionGroupSelected(menuItemOptionGroup: MenuItemOptionGroup, userItemsSelected: ArrayList<MenuItemOption?>, position: Int) {
        // The group is stored before the price is recalculated, so the new total includes this
        // selection.
        presenter.updateOptionGroup(menuItemOptionGroup, userItemsSelected as ArrayList<MenuItemOption>, position)
        presenter.updatePrice(optionService, price, quantity)
        presenter.markEditingBasket()
    }

    override fun showEmptyPrice() {
        val emptyPriceMessage = getString(R.string.problem_message_base_price_calculated)
        orderingActivityInterface.displayInformationDialog("", emptyPriceMessage, null)
    }

    override fun showZeroPriceError() {
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket).hideAmountPayable()
    }

    override fun hideOrderProgress() {
        // Hands the current item back to the presenter, the same step used on close and on dialog
        // dismissal.
        menuItem?.let { presenter.setMenuItem(it) }
    }

    override fun onOptionsClosed() {
        orderingActivityInterface.showProgress()
    }

    override fun onOptionsCancelled() {
        // Restores the presenter's price and quantity to the values this fragment still holds.
        presenter.setPriceAndQuantity(price, quantity)
    }

    override fun showTotalPrice(totalPrice: Double) {
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket).setTotalPrice(totalPrice, currency, false)

    }

    override fun showOptionGroups(orderedListMenuItemOptionGroup: ArrayList<MenuItemOptionGroup>,
                                  analytics: AnalyticsTracker,
                                  analyticsStringService: AnalyticsStringService
    ) {

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.menu_item_rv)
        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)

        recyclerView.layoutManager = layoutManager
        // In edit mode the adapter is pre-filled with the saved item's options; otherwise it
        // starts with an empty list.
        val options = if (isOptionValid()) selectedMenuItem?.options else arrayListOf()
        menuItem?.let {
            menuItemDetailViewAdapter = MenuItemDetailAdapter(
                orderedListMenuItemOptionGroup,
                it,
                price,
                currency,
                orderingActivityInterface,
                menuItemFragmentInterface,
                optionService,
                analytics,
                analyticsStringService,
                quantity,
                options
            )
            recyclerView.adapter = menuItemDetailViewAdapter
        }
        recyclerView.setHasFixedSize(false)
    }

    override fun isOptionValid(): Boolean {
        return selectedMenuItem != null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter and interfaces exist before the
        // arguments are read.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The item, option service and menu type use non-null casts, so the arguments must contain
        // all three or onCreate throws.
        arguments?.let { bundle ->
            menuItem = bundle.getParcelable<MenuItem>(SELECTED_ITEM_ID) as MenuItem
            currency = bundle.getString(SELECTED_CURRENCY) ?: ""
            price = bundle.getDouble(SELECTED_ITEM_PRICE)
            outletId = bundle.getLong(SELECTED_OUTLET_ID)

            if (bundle.containsKey(SELECTED_ITEM_TO_UPDATE)) {
                selectedMenuItem = bundle.getParcelable<SelectedMenuItem>(SELECTED_ITEM_TO_UPDATE) as SelectedMenuItem
            }

            optionService = bundle.getSerializable(SELECTED_OPTION_SERVICE) as OrderService
            menuType = bundle.getSerializable(SELECTED_MENU_SERVICE) as MenuType
            // The title is passed only when present, while the retailer menu name may still be
            // null.
            bundle.getString(SELECTED_MENU_TITLE)?.let { presenter.setMenuTitle(it, bundle.getString(SELECTED_RETAILER_MENU_NAME)) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Closing hands the item back to the presenter before navigating back.
        requireView().findViewById<Toolbar>(R.id.menu_item_toolbar).apply {
            setNavigationIcon(R.drawable.ic_close_toolbar)
            setNavigationOnClickListener { _ ->
                menuItem?.let { presenter.setMenuItem(it) }
                orderingActivityInterface.onBackPressed()
            }
        }

        menuItem?.let {
            requireView().findViewById<TextView>(R.id.menu_item_toolbar_text).text = it.name
            presenter.loadMenuItem(it)
        }

        // Passing 0 means no quantity has been chosen yet: add mode keeps 1, and edit mode takes
        // the saved item's quantity.
        submitBasket(0)
        // Runs after loadMenuItem, and the result comes back through showOptionGroups.
        presenter.loadOptionGroups()
    }

    override fun onDialogDismissed() {
        menuItem?.let { presenter.setMenuItem(it) }
    }

    /**
     * Stores the new quantity, rebinds the button for the current mode, then tells the presenter
     * that the next submit is an add.
     */
    override fun onQuantityChanged(quantity: Int) {
        this.quantity = quantity
        submitBasket(quantity)
        presenter.markAddingToBasket()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
