package com.norrarex.ordering.menu2

import com.norrarex.lib.d.d.api.OrderService2
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuCategory
import com.norrarex.lib.io.model.yoyo.MenuItem
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.feed.basket.BasketStorage
import com.norrarex.norrarex.vouchers.VoucherRepository
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.mvp.RxUtils
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.OutletExtensions.getPrepTimeWindow
import com.norrarex.norrarex.utils.context.daysBetweenDates
import com.norrarex.norrarex.utils.context.isZero
import com.norrarex.norrarex.utils.context.roundToTwoDecimals
import io.reactivex.Observable
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date

internal class MenuPresenter(val view: OrderingMenuCategoriesView, val lifecycle: Observable<LifecycleEvent>,
                             private val ordersRequester: OrderService2, private val analyticsService: AnalyticsTracker, private val analyticsStringService: AnalyticsStringService,
                             private val basketDatabaseService: BasketStorage, private val vouchersInteractor: VoucherRepository) : BasePresenter(), OrderingMenuView {

    /**
     * LinkedHashMap keeps insertion order, so categories are shown in the sorted displayOrder
     * order they were added in.
     */
    private var itemsByCategory = LinkedHashMap<MenuCategory, List<MenuItem>>()
    private var currentItems = ArrayList<MenuItem>()
    private var menus = emptyList<OrderingMenu>()

    // show menu with category order
    private fun showMenu(menu: OrderingMenu) {

        if (menu.categories.size < 0 || menu.items.isEmpty()) {
            view.showNoItems()
        } else {

            itemsByCategory = LinkedHashMap()
            // set categories and items if available
            if (menu.categories.isNotEmpty()) {
                // sort categories
                val updatedCategories = menu.categories.sortedWith(MenuCategoryComparator())

                // add items to categories
                for (category in updatedCategories) {
                    // A new list per category keeps each map entry separate. Items whose
                    // categoryId matches no category are left out of the map.
                    currentItems = ArrayList()
                    for (item in menu.items) {
                        if (category.id == item.categoryId) {
                            currentItems.add(item)
                        }
                    }

                    itemsByCategory[category] = currentItems
                }

            } else {
                // Without categories, all items go under one placeholder category with id 0 and an
                // empty name.
                val category = MenuCategory(0, "", 0)
                itemsByCategory[category] = menu.items
            }

            // set categories
            view.showCategories(itemsByCategory)
            view.showItemDetail(menu, itemsByCategory)
            view.showItem(menu)

            // toggles behaviour of order notes
            view.setAddButtonEnabled(menu.orderingNotesEnabled)
        }
    }

    private fun isMenuType(menuType: MenuType, basketType: MenuType): Boolean {
        return menuType == basketType
    }

    /**
     * Parses the date with the pattern yyyy-MM-dd and, if today is after it,
     * checks how many days have passed since then
     *
     * @param date
     *
     * @return false if 5 or more days have passed since the date, true otherwise
     */
    private fun isSessionStale(date: String): Boolean {

        // check session date
        val lastSessionDate = SimpleDateFormat("yyyy-MM-dd").parse(date)
        val todayDate = Date()
        // The parsed date is midnight in the default time zone, so a session from today gives diff
        // 0 and returns true. A date two days back gives 2, which is below 5, so true; five or
        // more days gives false. An unparseable string throws ParseException.
        return if (todayDate.after(lastSessionDate)) {
            val diff = lastSessionDate.daysBetweenDates(todayDate)
            diff < 5
        } else
            true
    }

    /**
     * Checks whether any basket is stored
     *
     * @return true if there is a stored basket
     */
    private val hasBasket: Boolean
        get() = basketDatabaseService.getBaskets().size > 0

    private fun isBasketOutletId(basketOutletId: Long?, outletId: Long): Boolean {
        return basketOutletId != null && basketOutletId == outletId
    }

    // set default title and menu if exists, else show 1st in list of menus
    private fun showDefaultMenu(menus: ArrayList<OrderingMenu>, outlet: Outlet, menuType: MenuType) {

        // set current menu to first
        var currentMenu = menus.first()
        // Position 0 is the fallback when no menu is marked default. If several are default, the
        // last one wins.
        var position = 0

        // check if there is a default menu and select its position to display
        for (menuPosition in 0..this.menus.size - 1) {
            if (menus[menuPosition].default) {
                currentMenu = menus[menuPosition]
                position = menuPosition
            }
        }

        // set title and menu with categories
        view.showTitle(currentMenu.title)
        view.showCategoryItems(menus, position)
        view.showCategoryMenus(menus, position)

        displayMenu(currentMenu, outlet, menuType)
    }

    // set title to null as there is only one menu
    private fun showSingleMenu(menu: OrderingMenu, outlet: Outlet, menuType: MenuType) {
        // A single menu has no menu switcher, so no title is shown.
        view.showTitle(null)
        view.showEmpty()

        displayMenu(menu, outlet, menuType)
    }

    // display selection
    private fun showSelectedMenu(menus: ArrayList<OrderingMenu>, position: Int, outlet: Outlet, menuType: MenuType) {
        view.showTitle(menus[position].title)
        view.showCategoryItems(menus, position)

        displayMenu(menus[position], outlet, menuType)
    }

    private fun displayMenu(menu: OrderingMenu, outlet: Outlet, menuType: MenuType) {
        showMenu(menu)
        trackMenuView(menu, outlet, menuType)
    }

    private fun trackMenuView(menu: OrderingMenu, outlet: Outlet, menuType: MenuType)
    {
        analyticsService.logMenuOutlet(menu.title,
                outlet.retailerId,
                outlet.name, outlet.id,
                getPrepTimeWindow(outlet, menuType))
    }

    override fun hideLoading() {
        analyticsService.logMessageEvent(analyticsStringService.menuMessageEvent())
    }

    /**
     * The showMenuForOutlet method displays details of the outlet based on the service type:
     * the address for order at table, the completion times for order ahead
     * @param outlet,
     * @param serviceType
     */
    override fun showMenuForOutlet(outlet: Outlet, serviceType: MenuType) {
        when (serviceType) {
            MenuType.ORDER_AT_TABLE -> view.showMessage(outlet.address)
            // Completion details appear only if orderTypes is non-null and has an entry for
            // ORDER_AHEAD; otherwise nothing is shown.
            MenuType.ORDER_AHEAD -> outlet.orderTypes?.find { outletDetails -> outletDetails.menuType == serviceType }?.let {
                view.showItemCount(outlet.name, it.completionTime, it.completionTimeWindow)
            }
            else -> {}

        }
    }

    // keeps a stored basket only if it matches the menu type and outlet and its session is recent
    override fun showOrderMenu(outletId: Long, menuType: MenuType) {
        if (hasBasket) {
            // Only the first stored basket is checked.
            val basket = basketDatabaseService.getBaskets().first()
            // A different menu type clears the basket. A different outlet keeps it and calls
            // navigateToCheckout. The same outlet prompts while isSessionStale returns true and clears
            // the basket otherwise.
            if (!isMenuType(basket.selectedMenuService, menuType)) {
                basketDatabaseService.clearBaskets()
            } else if (!isBasketOutletId(basket.outletId, outletId)) {
                view.navigateToCheckout()
            } else {
                if (isSessionStale(basket.lastSeenSession)) {
                    view.showPrompt(basket)
                } else {
                    basketDatabaseService.clearBaskets()
                }
            }
        }
    }

    override fun showNoMenu() {
        RxUtils.subscribeAndIgnore(vouchersInteractor.getVouchers(false))
    }

    /**
     * Logs the ordering options message event to the analyticsService
     */
    override fun showOrderingOptions() {
        analyticsService.logMessageEvent(analyticsStringService.orderingOptionsMessageEvent())
    }


    override fun showBasket(basket: Basket) {
        // set basket values
        var selectedItemsTotal = 0.0
        // A null or empty total leaves 0.0; for example, totals [2.5, 3.75] sum to 6.25.
        basket.total?.let {
            if(it.isNotEmpty()) selectedItemsTotal = (it.sum())
        }

        val selectedItems = basket.items
        // show selected items if any
        if (!isZero(selectedItemsTotal) && selectedItems != null) {
            view.showSelectedItems(selectedItems, selectedItemsTotal.roundToTwoDecimals())
        }
    }

    /**
     * A non-null position is used as an index into menus; an out-of-range value throws
     * IndexOutOfBoundsException.
     */
    override fun displayItemsPerCategory(menus: ArrayList<OrderingMenu>, outlet: Outlet, serviceType: MenuType, position: Int?) {

        //are there any menus?
        if (menus.size != 0) {
            // with single or multiple menus?
            if (menus.size == 1) {
                showSingleMenu(menus.first(), outlet, serviceType)
            } else {
                // check if position has been passed and return view
                if (position == null) {
                    showDefaultMenu(menus, outlet, serviceType)
                } else {
                    showSelectedMenu(menus, position, outlet, serviceType)
                }
            }
        } else {
            view.showNoItems()
        }
    }

    override fun showOutlet() {
        basketDatabaseService.clearBaskets()
    }

    override fun showOutletMenu(outlet: Outlet, menuType: MenuType) {
        val outletService = RxUtils.bindToLifecycle(ordersRequester.getOrderingMenus(outlet.retailerId, outlet.id, menuType), lifecycle, view)

        // UnknownHostException only hides progress. Other errors show their message, and an error
        // with a null message shows nothing.
        val disposable = outletService.subscribe({
            // The service must emit an ArrayList; any other List type throws ClassCastException
            // here.
            menus = it as ArrayList<OrderingMenu>
            // No position is passed, so with several menus the default one is shown.
            displayItemsPerCategory(it, outlet, menuType, null)
            this.showMenuForOutlet(outlet, menuType)
        }, { throwable ->
            when (throwable) {
                is UnknownHostException -> view.hideProgress()
                else -> throwable.message?.let {
                    view.showError(it)
                }
            }
        })

        getDisposables().add(disposable)
    }

}
