/*
 * Shows one outlet's ordering menu as category tabs over a paged strip and a vertical list of
 * items, along with a basket button and a location header. onCreate reads the outlet, service
 * type, order service and the optional basket, symbol and preloaded menus from the arguments. Each
 * onResume sets up the toolbar and asks the injected presenter to load content. The presenter
 * answers through the OrderingMenuCategoriesView callbacks that fill the views. Tabs, pager and
 * list are kept in step by click and scroll listeners. Navigation, dialogs and checkout go to
 * orderingActivityInterface, and presenter work is disposed in onStop.
 */
package com.norrarex.ordering.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuCategory
import com.norrarex.lib.io.model.yoyo.MenuItem
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.ordering.R
import com.norrarex.ordering.menu.MenuCategoriesAdapter
import com.norrarex.ordering.menu.MenuCategoryPagerAdapter
import com.norrarex.ordering.menu2.OrderingMenuCategoriesView
import com.norrarex.ordering.menu2.OrderingMenuView
import com.norrarex.norrarex.components.BarInfoHeader
import com.norrarex.norrarex.components.button.ButtonBasket
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.database.BasketRecord
import com.norrarex.norrarex.database.BasketRecordKt
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.setMargins
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Acts as the view the presenter drives and as the listener for item and basket events raised from
 * the category list adapter.
 */
class MenuFragment : BaseLifecycleFragment(), OrderingMenuCategoriesView, MenuItemListener {

    @Inject
    lateinit var presenter: OrderingMenuView

    @Inject
    lateinit var orderingActivityInterface: OrderingActivityInterface

    @Inject
    lateinit var appConfigService: AppConfigService

    /**
     * These three are assigned only from the arguments bundle, so it must carry their keys before
     * onResume reads outlet and serviceType.
     */
    private lateinit var outlet: Outlet
    private lateinit var serviceType: MenuType
    private lateinit var optionService: OrderService
    /**
     * Starts from the arguments and can be replaced later by showPrompt; when non-null,
     * refreshContent hands it to the presenter.
     */
    private var basket: Basket? = null
    /**
     * Set only together with menus, and only when both keys are present; when both are set,
     * refreshContent uses them instead of fetching the menu again.
     */
    private var selectedMenuPosition: Int? = null
    private  var menus :  ArrayList<OrderingMenu>? = null
    /**
     * Passed to the basket button as its price symbol; it stays empty unless the arguments carry
     * both a basket and a symbol.
     */
    private var itemSymbol = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so presenter, orderingActivityInterface and appConfigService are
        // set before any later lifecycle method uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        arguments?.let {
            outlet = it.getParcelable("NAVIGATE_TO_MENU_OUTLET") as Outlet
            serviceType = it.getSerializable("NAVIGATE_TO_MENU_SERVICE") as MenuType
            optionService = it.getSerializable("EXTRA_TO_MENU_OPTION_SERVICE") as OrderService

            // Both keys are required, so a basket without a symbol (or the reverse) leaves basket
            // null and itemSymbol empty.
            if (it.containsKey("NAVIGATE_TO_MENU_ITEM_BASKET") &&
                    it.containsKey("NAVIGATE_TO_MENU_ITEM_SYMBOL")) {
                basket = it.getParcelable("NAVIGATE_TO_MENU_ITEM_BASKET")
                itemSymbol = it.getString("NAVIGATE_TO_MENU_ITEM_SYMBOL") ?: ""
            }

            // Checking the key matters because getInt returns 0 for a missing key, which would
            // otherwise look like a real first position.
            if (it.containsKey("EXTRA_TO_MENU_SELECTED_MENU_POSITION") &&
                it.containsKey("EXTRA_TO_MENU_MENUS")) {
                selectedMenuPosition = it.getInt("EXTRA_TO_MENU_SELECTED_MENU_POSITION")
                menus = it.getParcelableArrayList("EXTRA_TO_MENU_MENUS")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_menu, container, false)

    /**
     * Toolbar and content are rebuilt on every resume, because onStop disposes presenter work and
     * content must be loaded again when the fragment returns.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
        refreshContent()
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    /**
     * Only an AppCompatActivity host gets the action bar; for any other host the when has no
     * branch and nothing happens.
     */
    private fun setupToolbar() {
        when (val activity = activity) {
            is AppCompatActivity -> {
                activity.setSupportActionBar(activity.findViewById(R.id.menu_toolbar))
                activity.supportActionBar?.let { bar ->
                    bar.setDisplayShowHomeEnabled(true)
                    bar.setDisplayHomeAsUpEnabled(true)
                    activity.findViewById<Toolbar>(R.id.menu_toolbar).apply {
                        setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
                        // Back taps are forwarded to the hosting activity's back handling.
                        setNavigationOnClickListener(BackNavigationListener(activity, this@MenuFragment))
                    }
                    bar.setDisplayShowTitleEnabled(false)
                }

                // Adds the menu switcher views into the toolbar
                val layoutInflater = LayoutInflater.from(requireContextOrApp())
                // onResume runs this many times, so the switcher layout is inflated into the
                // toolbar only when its title view is not already there.
                if (activity.findViewById<Toolbar>(R.id.menu_toolbar).findViewById<View>(R.id.menu_switcher_title) == null) {
                    layoutInflater.inflate(R.layout.layout_menu_switcher, activity.findViewById(R.id.menu_toolbar), true)
                }
            }
        }
    }

    private fun refreshContent() {
        // The property is copied to a local val so it can be smart-cast to a non-null Int.
        val position = selectedMenuPosition
        if (position != null) {
            // With a preloaded position but null menus, nothing is displayed on this path.
            // Otherwise the presenter renders the given menus straight away and hides its loading
            // state. Without a position, it fetches the outlet menu and the order menu by outlet
            // id.
            menus?.let { menus ->
                presenter.displayItemsPerCategory(menus, outlet, serviceType, position)
                presenter.showMenuForOutlet(outlet, serviceType)
                presenter.hideLoading()
            }
        } else {
            presenter.showOutletMenu(outlet, serviceType)
            presenter.showOrderMenu(outlet.id, serviceType)
        }

        basket?.let {
            presenter.showBasket(it)
        }

        // These two calls run on both paths, after the menu request has been started.
        orderingActivityInterface.checkOrderingAvailability()
        presenter.showNoMenu()
    }

    private fun setupTabClicks() {
        // The first child of the TabLayout holds one view per tab, so child i is the view for tab
        // i. With tabCount 0 the loop wires nothing.
        for (i in 0 until requireView().findViewById<TabLayout>(R.id.menu_categories_tabs).tabCount) {
            val tab = (requireView().findViewById<View>(R.id.menu_categories_tabs) as ViewGroup).getChildAt(0)
            val tabView = (tab as ViewGroup).getChildAt(i)

            applyTabPadding(i, tabView)

            // One index drives all three views, which assumes that list row i is the row for
            // category i.
            tabView.setOnClickListener {
                requireView().findViewById<TabLayout>(R.id.menu_categories_tabs).getTabAt(i)?.select()
                requireView().findViewById<ViewPager>(R.id.menu_categories_viewpager).currentItem = i
                requireView().findViewById<RecyclerView>(R.id.menu_categories_recyclerView).scrollToPosition(i)
            }
        }
    }


    // Outer tabs get a wider padding on their outer edge
    private fun applyTabPadding(index: Int, tabView: View) = with(context!!.resources) {
        // Density turns dp into pixels; at density 2.0 the outer edge gets 48px and the inner edge
        // 24px.
        val density = displayMetrics.density

        // The first tab returns early, so a layout with one tab gets the first-tab padding and
        // never the last-tab padding.
        if (index == 0) {
            tabView.setPadding((24 * density).toInt(), 0, (12 * density).toInt(), 0)
            return@with
        }

        if (index == requireView().findViewById<TabLayout>(R.id.menu_categories_tabs).tabCount - 1) {
            tabView.setPadding((12 * density).toInt(), 0, (24 * density).toInt(), 0)
        } else {
            tabView.setPadding((12 * density).toInt(), 0, (12 * density).toInt(), 0)
        }
    }

    private fun attachScrollListener(view: RecyclerView, layoutManager: LinearLayoutManager) {
        // Every scroll state change selects the tab at the centre of the visible rows. When there
        // is no usable index, tab 0 is selected.
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val index = currentCenterPosition(layoutManager)
                if (index != null && index >= 0) {
                    requireView().findViewById<TabLayout>(R.id.menu_categories_tabs).getTabAt(index)?.select()
                } else {
                    requireView().findViewById<TabLayout>(R.id.menu_categories_tabs).getTabAt(0)?.select()
                }
            }

        })
    }

    // Middle position between the first and last visible items
    private fun currentCenterPosition(manager: LinearLayoutManager?): Int? {
        // findFirst/LastVisibleItemPosition return -1 when no row is visible, which the coercion
        // turns into 0. If first is 2 and last is 5, (2 + 5) / 2 gives 3. A null manager gives
        // null.
        val firstItem = manager?.findFirstVisibleItemPosition()
        val lastItem = manager?.findLastVisibleItemPosition()

        return if (firstItem != null && lastItem != null) {
            (firstItem.coerceAtLeast(0) + lastItem.coerceAtLeast(0)) / 2
        } else null
    }

    override fun showCategories(itemsPerCategory: LinkedHashMap<MenuCategory, List<MenuItem>>) {
        // Tabs follow the iteration order of the LinkedHashMap keys, so the tab order is the order
        // in which the presenter filled the map.
        val viewPagerAdapter =
            MenuCategoryPagerAdapter(requireContext(), itemsPerCategory.keys.toList())
        requireView().findViewById<ViewPager>(R.id.menu_categories_viewpager)
            .apply {
                adapter = viewPagerAdapter
                requireView().findViewById<TabLayout>(R.id.menu_categories_tabs)
                    .setupWithViewPager(this)
                // Clearing first removes listeners added by earlier calls, including the one
                // setupWithViewPager attaches, so repeated calls leave a single tab-sync listener.
                clearOnPageChangeListeners()
                addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById(R.id.menu_categories_tabs)))
            }

    }

    /**
     * setupTabClicks reads the current tab count, so tab clicks are wired only if showCategories
     * has already built the tabs.
     */
    override fun showItemDetail(menu: OrderingMenu, itemsPerCategory: HashMap<MenuCategory, List<MenuItem>>) {
        requireView().findViewById<RecyclerView>(R.id.menu_categories_recyclerView).apply {
            setHasFixedSize(true)

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setLayoutManager(layoutManager)
            adapter = MenuCategoriesAdapter(itemsPerCategory, menu.currency, optionService,
                menu.minimumAgeWarning, this@MenuFragment, appConfigService)
            attachScrollListener(this, layoutManager)
            setupTabClicks()
        }
    }

    override fun showNoItems() {
        orderingActivityInterface.displayDialogWithBackButton(getString(R.string.problem_title),
            getString(R.string.problem_message), "OK")
    }

    /**
     * Hides the switcher arrow; if the view or toolbar is gone, the safe calls make this do
     * nothing.
     */
    override fun showEmpty() {
        view?.findViewById<Toolbar>(R.id.menu_toolbar)?.let {
            it.findViewById<AppCompatImageView>(R.id.menu_switcher_arrow)?.gone()
        }
    }

    /**
     * A null title falls back to the default menu title string.
     */
    override fun showTitle(title: String?) {
        title?.let {
            view?.findViewById<Toolbar>(R.id.menu_toolbar)?.let {
                it.findViewById<TextView>(R.id.menu_switcher_title)?.text = title
            }
        } ?: run {
            view?.findViewById<Toolbar>(R.id.menu_toolbar)?.let {
                it.findViewById<TextView>(R.id.menu_switcher_title)?.text =
                    getString(R.string.menu_title)
            }
        }
    }

    /**
     * Shows the arrow and subtitle and makes the whole toolbar a tap target that opens the menu
     * chooser for the same menus and position.
     */
    override fun showCategoryItems(menus: ArrayList<OrderingMenu>, position: Int) {
        requireView().findViewById<Toolbar>(R.id.menu_toolbar).let {
            it.findViewById<AppCompatImageView>(R.id.menu_switcher_arrow)?.show()
            it.findViewById<AppCompatTextView>(R.id.menu_switcher_subtitle)?.show()
            it.findViewById<AppCompatTextView>(R.id.menu_switcher_title)?.apply {
                setMargins(0, 0, 0,
                    resources.getDimensionPixelOffset(R.dimen.space_micro_small))
            }
            it.setOnClickListener {
                showCategoryMenus(menus, position)
            }
        }
    }

    override fun showSelectedItems(selectedMenuItemList: List<SelectedMenuItem>, price: Double) {
        // The count is the sum of quantities, not of lines; two lines with quantities 2 and 3 show
        // 5.
        val itemCount = selectedMenuItemList.sumBy { it.quantity }

        requireView().findViewById<ButtonBasket>(R.id.order_total_button).apply {
            show()
            setTotalPrice(price, itemSymbol, false)
            setQuantityLabel(itemCount)
            // Tapping asks the presenter for ordering options and then navigates to the basket, in
            // that order.
            setOnOrderTotalClickListener {
                presenter.showOrderingOptions()
                proceedToCheckout()
            }
        }
    }

    override fun showItemCount(
        outletName: String,
        preparationTime: Int,
        completionWindow: Int
    ) {
        requireView().findViewById<BarInfoHeader>(R.id.menu_order_location).apply {
            title = outletName
            // The subtitle gets the prep time and the prep time plus the completion window; 10 and
            // 5 give 10 and 15.
            subtitle = context.getString(R.string.order_location_prep_time, preparationTime,
                preparationTime + completionWindow)
            show()
        }
    }

    override fun showMessage(outletAddress: String) {
        requireView().findViewById<BarInfoHeader>(R.id.menu_order_location).apply {
            // The header title is built from the table number the activity holds, and the outlet
            // address goes in the subtitle.
            val number = context.getString(R.string.order_location_table_number,
                orderingActivityInterface.getTableNumber())

            title = number
            subtitle = outletAddress
            show()
        }
    }

    override fun onItemAdded(menuItem: MenuItem, currency: String, price: Double) {
        // Opens the item detail screen with the item and its price, passing null as the third
        // argument.
        orderingActivityInterface.navigateToMenuItemFragment(menuItem, price, null)
    }

    /**
     * After the basket is cleared, the presenter reloads the outlet and the activity refreshes
     * this fragment by its name.
     */
    override fun onBasketCleared() {
        presenter.showOutlet()
        orderingActivityInterface.refreshFragment("MenuFragment")
    }

    override fun onAllergenInfoClicked() = orderingActivityInterface.showAllergenInfo("MenuFragment")

    override fun showLoading() = helper.showDialog()

    override fun hideLoading() = helper.dismissDialog()

    override fun showError(errorMessage: String) {
        orderingActivityInterface.displayDialogWithBackButton(getString(R.string.problem_title),
            errorMessage, "OK")
    }

    /**
     * Replaces the basket with one rebuilt from the stored record and gives the record to the
     * activity as the checkout option.
     */
    override fun showPrompt(basketTable: BasketRecord) {
        basket = BasketRecordKt.getBasket(basketTable)
        orderingActivityInterface.setCheckoutOption(basketTable)
    }

    /**
     * Shows the connectivity error through the same dialog used by showError.
     */
    override fun hideProgress() = showError(getString(R.string.connectivity_error))

    override fun navigateToCheckout() {
        orderingActivityInterface.navigateToCheckout()
    }

    /**
     * The flag goes straight to the activity's setLoading.
     */
    override fun setAddButtonEnabled(enable: Boolean) {
        orderingActivityInterface.setLoading(enable)
    }

    private fun proceedToCheckout() {
        orderingActivityInterface.navigateToBasket()
    }

    override fun showItem(menu: OrderingMenu) {
        orderingActivityInterface.navigateToOrderingMenu(menu)
    }

    override fun showCategoryMenus(
        menus: ArrayList<OrderingMenu>,
        position: Int?
    ) {
        // The menus are kept even when position is null, but the chooser opens only when a
        // position is given.
        this.menus = menus
        position?.let {
            orderingActivityInterface.showOrderingMenus(menus, position)
        }
    }

    /**
     * Only the fragment is kept; at click time the back press goes to whatever activity the
     * fragment is attached to, and does nothing if it is detached.
     */
    private class BackNavigationListener(
        activity: AppCompatActivity,
        private val fragment: MenuFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.activity?.onBackPressed()
        }
    }

}
