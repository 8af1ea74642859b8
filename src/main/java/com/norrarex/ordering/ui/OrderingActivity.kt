/*
 * Runs the ordering flow for one outlet in a single activity, swapping fragments in one container
 * by string tag. Fragments call back through OrderingActivityInterface, and each navigation method
 * stores its data in fields, sets currentFragmentTag and calls showFragment, which packs those
 * fields into the new fragment's arguments. The in-memory basket keeps items and per-line totals
 * as parallel lists, while persisted baskets are cleared through BasketStorage. Most screens
 * replace the container and go onto the back stack. The item detail and allergen screens are added
 * over a hidden screen and undone by swapFragments, and onBackPressed maps each tag to its own
 * return step.
 */
package com.norrarex.ordering.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.BasketPrePayment
import com.norrarex.lib.io.model.yoyo.MenuItem
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering
import com.norrarex.ordering.R
import com.norrarex.ordering.editquantity.EditQuantityFragment
import com.norrarex.ordering.liveorders.LiveOrdersFragment
import com.norrarex.ordering.util.PriceModifiersKt.getFinalPrice
import com.norrarex.norrarex.bottomsheetoffers.BasketValidationCallback
import com.norrarex.norrarex.bottomsheetoffers.PurchaseBottomSheetFragment
import com.norrarex.norrarex.database.BasketRecord
import com.norrarex.norrarex.database.BasketRecordKt
import com.norrarex.norrarex.feed.basket.BasketStorage
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.helpcentre.SupportContact
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.utils.OrderTimeUtils
import com.norrarex.norrarex.utils.OutletOrderWindow
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.getTodayDayOfWeek
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Calendar
import javax.inject.Inject

/**
 * Implements OrderingActivityInterface for its fragments and HasAndroidInjector, so fragments
 * hosted here can be injected from this activity's graph.
 */
class OrderingActivity :
    BaseLifecycleActivity(),
    HasAndroidInjector,
    OrderingActivityInterface {

    /**
     * Returned from androidInjector(), so fragments hosted here are injected through it.
     */
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    /**
     * Used only to hand off to voucher details and transaction messages outside this flow.
     */
    @Inject
    lateinit var appNavigation: Navigator

    /**
     * Persisted basket store; clearBasket wipes it without touching the in-memory basket field.
     */
    @Inject
    lateinit var basketDatabaseService: BasketStorage

    /**
     * Tag of the screen treated as on top; onBackPressed switches on it, and each navigation
     * method sets it before calling showFragment.
     */
    private var currentFragmentTag: String = "MenuFragment"
    /**
     * Written by showFragment and swapFragments; it decides whether the next item detail or
     * allergen screen is added over a hidden fragment or replaces the container.
     */
    private var previousFragmentTag: String = "MenuFragment"
    /**
     * Set from the launch intent; while it is null, the opening-hours and availability checks do
     * nothing.
     */
    private var outlet: Outlet? = null
    /**
     * Menu stored by navigateToOrderingMenu; it supplies currency, title and allergen link, and
     * addSelectedMenuItem searches its items.
     */
    private var menu: OrderingMenu? = null
    /**
     * Price handed to the item detail screen, computed from price modifiers for the current
     * service.
     */
    private var itemPrice: Double = 0.0
    /**
     * Position in basket.items and basket.total that showProgress removes and removeMenuItem
     * overwrites; it must be in range of both lists.
     */
    private var selectedItemIndex: Int = 0
    /**
     * Free text passed to the notes, basket and payment screens; displayErrorMessage writes it.
     */
    private var basketNotes: String? = null
    /**
     * Vouchers passed to the basket and apply-vouchers screens; replaced by showVoucherLists and
     * showSelectedVouchers, appended to by onVoucherOrderingSelected.
     */
    private var vouchersApplied: ArrayList<VoucherOrdering> = arrayListOf()
    private var tableNumber: String? = null
    /**
     * Assigned only when the launch intent carries menu extras; reading it before then throws, as
     * with any unset lateinit.
     */
    private lateinit var serviceType: MenuType
    /**
     * PICK_UP or SEAT from the launch, then whatever addMenuItemWithService last received; item
     * pricing uses it.
     */
    private lateinit var optionServiceSelected: OrderService
    /**
     * Holds items and total as parallel lists, so index i of total is price times quantity for
     * index i of items.
     */
    private var basket: Basket? = null
    /**
     * Menu index passed to MenuFragment; the key is omitted while it is null.
     */
    private var selectedMenuPosition: Int? = null
    /**
     * Menus from the latest showOrderingMenus; with more than one, going back from the basket
     * clears stored baskets.
     */
    private var menus: ArrayList<OrderingMenu> = arrayListOf()
    /**
     * Set when the review screen opens and forwarded to the payment sheet.
     */
    private var voucherIdsApproved: java.util.ArrayList<Int> = arrayListOf()
    private var vouchersToApply: java.util.ArrayList<VoucherOrdering> = arrayListOf()
    private var collectionInstructions: String = ""
    /**
     * Non-null while an existing basket line is being edited; back from item detail then returns
     * to the basket instead of the menu.
     */
    private var selectedMenuItemToUpdate: SelectedMenuItem? = null
    private var allowBasketNotes: Boolean = false
    /**
     * Tag that back press reveals when leaving allergen info.
     */
    private var allergenBackFragmentTag: String = "MenuFragment"
    /**
     * The item detail fragment last built, kept so back press can notify it before it is removed.
     */
    private var menuItemFragment: ErrorDialogListener? = null
    /**
     * Order shown by OrderStatusFragment; without it that tag builds no fragment.
     */
    private var orderId: String? = null
    /**
     * Result of validation shown on the review screen and used to build the payment sheet.
     */
    private var validatedBasket: ValidatedBasket? = null
    private var menuItem: MenuItem? = null
    /**
     * Set by readOrderStatusIntent or navigateToApplyVouchers and passed to OrderStatusFragment.
     */
    private lateinit var orderStatusNavigationSource: OrderReturnSource

    /**
     * Evaluates today's opening periods at the device's current hour and minute; each period whose
     * day matches today is classified by OrderTimeUtils and may raise its own dialog.
     */
    private fun checkOpeningHours() {
        val calendar = Calendar.getInstance()
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        outlet?.let { outlet ->

            for (it in outlet.openingHours.periods) {
                if (it.day == getTodayDayOfWeek()) {

                    // Builds the order window for this period and service, exposing opening and
                    // closing hour and minute plus the safety margins.
                    val outletAhead = OutletOrderWindow(
                        outlet,
                        it,
                        serviceType
                    )

                    val aheadOpen = outletAhead.safetyOpeningMinutes
                    val aheadClose = outletAhead.safetyClosingMinutes

                    val status = OrderTimeUtils.getUnavailableReason(
                        hours,
                        minutes,
                        outletAhead.openHour,
                        outletAhead.openMinute,
                        outletAhead.closeHour,
                        outletAhead.closeMinute,
                        aheadOpen,
                        aheadClose,
                        outletAhead.isOpenNow
                    )
                    // Passes the raw clock parts so the dialog can work out the minutes left.
                    showOpeningStatusDialog(status, aheadOpen, aheadClose, minutes, outletAhead.openMinute, outletAhead.closeMinute, outletAhead.closeHour, hours)
                }
            }
        }
    }

    /**
     * Clears stored baskets only when the basket exists, has a non-null item list and that list is
     * empty; a null basket or null items leave storage alone.
     */
    private fun clearBasketIfEmpty() {
        basket?.let { basket ->
            basket.items?.let {
                if (it.isEmpty()) {
                    clearBasket()
                }
            }
        }
    }

    private fun showOpeningStatusDialog(
        status: String,
        safetyOpeningMinutes: Int,
        safetyClosingMinutes: Int,
        minutes: Int,
        openingMinutes: Int,
        closingMinutes: Int,
        closingHour: Int,
        hours: Int,
    ) {
        // Worked opening case: with a 15-minute margin, opening minute 0 and current minute 5, the
        // message gets 15 - (5 - 0) = 10. Unavailable and closed statuses use
        // displayDialogWithBackButton, so acknowledging them finishes the activity; any other
        // status shows nothing.
        when (status) {
            "LAST_ORDERS_ORDERING" -> {
                // In the closing hour the minutes are closingMinutes - 15 - margin, e.g. closing
                // 22:30 with a 10-minute margin gives 30 - 15 - 10 = 5.
                if (closingHour == hours) {
                    displayDialogWithButton(getString(R.string.ordering_last_orders), getString(R.string.last_orders, (closingMinutes - 15) - safetyClosingMinutes), getString(R.string.got_it), null, null, true, null)
                } else {
                    // Earlier hour: counts the rest of this hour plus the closing minutes, e.g. at
                    // 21:50 with closing 22:20 and a 10-minute margin, 60 - 10 - 50 + 20 = 20.
                    // These dialogs pass a null type, so no button listener is attached, and they
                    // stay cancellable.
                    displayDialogWithButton(getString(R.string.ordering_last_orders), getString(R.string.last_orders, (60) - safetyClosingMinutes - minutes + closingMinutes), getString(R.string.got_it), null, null, true, null)
                }
            }
            "CLOSING_ORDERING_UNAVAILABLE" -> displayDialogWithBackButton(getString(R.string.ordering_unavailable), getString(R.string.closing_ordering_unavailable), getString(R.string.got_it))
            "OPENING_ORDERING_UNAVAILABLE" -> displayDialogWithBackButton(getString(R.string.ordering_unavailable), getString(R.string.opening_ordering_unavailable, safetyOpeningMinutes - (minutes - openingMinutes)), getString(R.string.got_it))
            "CLOSING_ORDERING" -> displayDialogWithBackButton(getString(R.string.ordering_store_closed), getString(R.string.store_closed), getString(R.string.got_it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before any restored
        // fragment can reach them.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ordering)

        // Extras are checked in order: menu extras win over an order-status destination, which
        // wins over live orders; with none, the default MenuFragment tag is shown.
        intent?.let { intent ->
            when {
                hasMenuExtras(intent) -> {
                    outlet = intent.getParcelableExtra<Parcelable>("NAVIGATE_TO_MENU_OUTLET") as Outlet
                    serviceType = intent.getSerializableExtra("NAVIGATE_TO_MENU_SERVICE") as MenuType
                    // ORDER_AT_TABLE starts on the table number screen with SEAT; every other type
                    // keeps MenuFragment and uses PICK_UP.
                    when (serviceType) {
                        MenuType.ORDER_AHEAD -> {
                            currentFragmentTag = "MenuFragment"
                            optionServiceSelected = OrderService.PICK_UP
                        }
                        MenuType.ORDER_AT_TABLE -> {
                            currentFragmentTag = "TableNumberFragment"
                            optionServiceSelected = OrderService.SEAT
                        }
                        else -> {
                            optionServiceSelected = OrderService.PICK_UP
                        }
                    }
                }
                hasOrderStatusDestination(intent) -> readOrderStatusIntent(intent)
                hasLiveOrdersDestination(intent) -> showLiveOrders()
            }

            // Runs for every non-null launch intent, including ones matching no branch.
            showFragment(currentFragmentTag)
        }
    }

    /**
     * Only sets the tag; onCreate shows it afterwards.
     */
    private fun showLiveOrders() {
        currentFragmentTag = "LiveOrdersFragment"
    }

    /**
     * Only order-status intents are read here; the current tag is then shown again whenever an
     * order id is known, even one kept from an earlier intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null && hasOrderStatusDestination(intent)) {
            readOrderStatusIntent(intent)
        }

        if (orderId != null) showFragment(currentFragmentTag)
    }

    /**
     * The navigation source extra is cast without a null check, so intents reaching here must
     * carry it.
     */
    private fun readOrderStatusIntent(intent: Intent?) {
        orderId = intent?.getStringExtra("EXTRA_ORDER_ID")
        orderStatusNavigationSource = intent?.getSerializableExtra("EXTRA_NAVIGATION_SOURCE") as OrderReturnSource
        currentFragmentTag = "OrderStatusFragment"
    }

    /**
     * Maps the current tag to its return step; tags not listed do nothing.
     */
    override fun onBackPressed() {
        when (currentFragmentTag) {
            "MenuFragment" -> finish()
            "BasketFragment" -> {

                // With several menus, leaving the basket clears stored baskets.
                if (menus.size > 1) {
                    clearBasket()
                }

                currentFragmentTag = "MenuFragment"
                showFragment(currentFragmentTag)
            }
            "MenuItemFragment" -> {
                // The detail fragment is told before it is removed, then the reference is dropped.
                menuItemFragment?.onDialogDismissed()
                menuItemFragment = null

                // An edit of an existing line returns to the basket by a normal replace; a new
                // item was added over the hidden menu, so swapFragments reveals the menu and
                // removes the detail screen.
                if (selectedMenuItemToUpdate != null) {
                    currentFragmentTag = "BasketFragment"
                    selectedMenuItemToUpdate = null
                    showFragment(currentFragmentTag)
                } else {
                    swapFragments(currentFragmentTag, "MenuFragment")
                    currentFragmentTag = "MenuFragment"
                }
            }
            "CollectionInstructionsFragment" -> {
                // Collection instructions are opened from order status, so back goes there.
                currentFragmentTag = "OrderStatusFragment"
                showFragment(currentFragmentTag)
            }
            "OrderReviewFragment",
            "AddNotesFragment",
            "ApplyVouchersFragment" -> {
                currentFragmentTag = "BasketFragment"
                showFragment(currentFragmentTag)
            }
            "TableNumberFragment",
            "LiveOrdersFragment",
            -> finish()
            "AllergenInfoFragment" -> {
                swapFragments(currentFragmentTag, allergenBackFragmentTag)
                currentFragmentTag = allergenBackFragmentTag
            }
            "OrderStatusFragment" -> {
                // The entry below the top shows where order status was opened from; only live
                // orders or collection instructions lead back to live orders, and any other name,
                // an unnamed entry or a stack of one finishes the activity.
                supportFragmentManager.also { fragManager ->
                    if (fragManager.backStackEntryCount > 1) {
                        // Entry names are the tags that showFragment passes to addToBackStack.
                        fragManager.getBackStackEntryAt(fragManager.backStackEntryCount - 2).name?.let { fragmentName ->

                            if (fragmentName == "LiveOrdersFragment" ||
                                fragmentName == "CollectionInstructionsFragment"
                            ) {
                                currentFragmentTag = "LiveOrdersFragment"
                                showFragment(currentFragmentTag)
                            } else {
                                finish()
                            }
                        } ?: finish()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Undoes the add-and-hide step of showFragment: shows the fragment tagged previousFragmentTag
     * and removes the one tagged currentFragmentTag, in two separate commits; a missing tag skips
     * its step. The parameters shadow the fields, and only the previousFragmentTag field is
     * updated.
     */
    private fun swapFragments(currentFragmentTag: String, previousFragmentTag: String) {
        supportFragmentManager.let { supportFragMan ->
            supportFragMan.findFragmentByTag(previousFragmentTag)?.let { backFragment ->
                supportFragMan.beginTransaction().show(backFragment).commit()
            }
            supportFragMan.findFragmentByTag(currentFragmentTag)?.let { currentFragment ->
                supportFragMan.beginTransaction().remove(currentFragment).commit()
            }
        }

        this.previousFragmentTag = previousFragmentTag
    }

    /**
     * True only when the destination extra equals the LiveOrders singleton; a missing extra gives
     * false.
     */
    private fun hasLiveOrdersDestination(intent: Intent): Boolean =
        intent.hasExtra(
            "EXTRA_NAVIGATION_DESTINATION"
        ) && intent.getParcelableExtra<OrderingNavigationDestination>(
            "EXTRA_NAVIGATION_DESTINATION"
        ) == OrderingNavigationDestination.LiveOrders.INSTANCE

    private fun hasMenuExtras(intent: Intent): Boolean =
        intent.hasExtra("NAVIGATE_TO_MENU_OUTLET") && intent.hasExtra("NAVIGATE_TO_MENU_SERVICE")

    /**
     * Needs an order id and the OrderStatus destination; the source extra is not checked here.
     */
    private fun hasOrderStatusDestination(intent: Intent): Boolean =
        intent.hasExtra("EXTRA_ORDER_ID") && intent.getParcelableExtra<OrderingNavigationDestination>(
            "EXTRA_NAVIGATION_DESTINATION"
        ) == OrderingNavigationDestination.OrderStatus.INSTANCE

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Null until submitTableNumber is called.
     */
    override fun getTableNumber(): String? = tableNumber

    /**
     * Builds the fragment for a tag from the current fields. A null result (unknown tag,
     * OrderReview without a menu, OrderStatus without an order id) leaves the container unchanged
     * but still records the tag as previousFragmentTag.
     */
    private fun showFragment(fragmentTag: String) {
        val fragment: BaseLifecycleFragment? = when (fragmentTag) {
            "AllergenInfoFragment" -> AllergenInfoFragment.Companion.newInstance(menu?.allergensUrl)
            "OrderReviewFragment" -> menu?.let { menu ->
                OrderReviewFragment.newInstance(
                    outlet,
                    validatedBasket,
                    menu.currency,
                    serviceType,
                    tableNumber,
                    menu.minimumAgeWarning
                )
            }
            "TableNumberFragment" -> TableNumberFragment.Companion.newInstance()
            "LiveOrdersFragment" -> LiveOrdersFragment.create()
            "ApplyVouchersFragment" -> {
                // Both voucher lists travel as parcelable lists in the arguments.
                val bundle = Bundle().apply {
                    putParcelableArrayList("EXTRA_VOUCHERS_TO_APPLY", vouchersToApply)
                    putParcelableArrayList("EXTRA_VOUCHERS_APPLIED", vouchersApplied)
                }
                ApplyVouchersFragment().apply {
                    arguments = bundle
                }
            }
            "AddNotesFragment" -> AddNotesFragment.Companion.newInstance(basketNotes)
            "CollectionInstructionsFragment" -> CollectionInstructionsFragment.Companion.newInstance(
                collectionInstructions
            )
            "MenuFragment" -> {
                val bundle = Bundle().apply {
                    putParcelable("NAVIGATE_TO_MENU_OUTLET", outlet)
                    putSerializable("NAVIGATE_TO_MENU_SERVICE", serviceType)
                    putSerializable("EXTRA_TO_MENU_OPTION_SERVICE", optionServiceSelected)
                    selectedMenuPosition?.let {
                        putInt("EXTRA_TO_MENU_SELECTED_MENU_POSITION", it)
                    }
                    putParcelableArrayList("EXTRA_TO_MENU_MENUS", menus)

                    // Basket and currency are passed once an item has been opened or a basket
                    // exists.
                    if (menuItem != null || basket != null) {
                        putParcelable("NAVIGATE_TO_MENU_ITEM_BASKET", basket)
                        putString("NAVIGATE_TO_MENU_ITEM_SYMBOL", menu?.currency)
                    }
                }
                MenuFragment().apply {
                    arguments = bundle
                }
            }
            "MenuItemFragment" -> {
                val bundle = Bundle().apply {
                    putParcelable("NAVIGATE_TO_MENU_ITEM_FRAGMENT_ITEM", menuItem)
                    putString("EXTRA_TO_MENU_ITEM_FRAGMENT_CURRENCY", menu?.currency)
                    putDouble("NAVIGATE_TO_MENU_ITEM_FRAGMENT_ITEM_PRICE", itemPrice)
                    outlet?.let {
                        putLong("EXTRA_TO_MENU_ITEM_FRAGMENT_OUTLET_ID", it.id)
                    }
                    selectedMenuItemToUpdate?.let {
                        putParcelable("EXTRA_TO_MENU_ITEM_FRAGMENT_MENU_ITEM_TO_UPDATE", it)
                    }
                    putSerializable("EXTRA_TO_MENU_ITEM_OPTION_SERVICE", optionServiceSelected)
                    putSerializable("EXTRA_TO_MENU_ITEM_MENU_SERVICE", serviceType)
                    putString("EXTRA_TO_MENU_ITEM_MENU_TITLE", menu?.title)
                    putString("EXTRA_TO_MENU_ITEM_RETAILER_NAME", outlet?.retailerName)
                }

                // The instance is kept as the ErrorDialogListener so back press can reach it.
                val fragment = MenuItemDetailFragment().apply {
                    arguments = bundle
                }
                menuItemFragment = (fragment as ErrorDialogListener)
                fragment
            }
            "BasketFragment" -> {
                val bundle = Bundle().apply {
                    putParcelable("NAVIGATE_TO_BASKET_OUTLET", outlet)
                    putSerializable("NAVIGATE_TO_BASKET_MENU_SERVICE", serviceType)
                    putSerializable("EXTRA_TO_BASKET_OPTION_SERVICE", optionServiceSelected)
                    putParcelable("NAVIGATE_TO_BASKET", basket)
                    putParcelable("NAVIGATE_TO_MENU_SERVICE", menu)
                    putParcelableArrayList("EXTRA_VOUCHERS_APPLIED", vouchersApplied)
                    putBoolean("EXTRA_TO_ALLOW_BASKET_NOTES", allowBasketNotes)
                    putString("EXTRA_TO_BASKET_NOTES", basketNotes)
                }
                BasketFragment().apply {
                    arguments = bundle
                }
            }
            "OrderStatusFragment" -> orderId?.let { orderId ->
                OrderStatusFragment.newInstance(orderId, orderStatusNavigationSource)
            }
            else -> null
        }

        fragment?.apply {
            // An item opened from the menu is added on top while the menu is hidden, with no back
            // stack entry, so the menu fragment stays alive; onBackPressed reverses this with
            // swapFragments.
            if (fragmentTag == "MenuItemFragment" && previousFragmentTag == "MenuFragment") {
                supportFragmentManager.beginTransaction().let {
                    it.add(R.id.ordering_fragment_container, fragment, fragmentTag)
                    it.commit()
                }
                supportFragmentManager.findFragmentByTag("MenuFragment")?.let { menuFragment ->
                    supportFragmentManager.beginTransaction().hide(menuFragment).commit()
                }
            } else if (fragmentTag == "AllergenInfoFragment" &&
                (previousFragmentTag == "MenuItemFragment" || previousFragmentTag == "MenuFragment")
            ) {
                // Allergen info opened from the menu or item detail is added the same way, hiding
                // whichever of them was previous.
                supportFragmentManager.beginTransaction().let {
                    it.add(R.id.ordering_fragment_container, fragment, fragmentTag)
                    it.commit()
                }
                supportFragmentManager.findFragmentByTag(previousFragmentTag)
                    ?.let { menuItemFragment ->
                        supportFragmentManager.beginTransaction().hide(menuItemFragment)
                            .commit()
                    }
            } else {
                // Every other move replaces the container and pushes an entry named by the tag,
                // which the order-status back logic reads.
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.ordering_fragment_container, fragment, fragmentTag)
                    addToBackStack(fragmentTag)
                }.commit()
            }
        }

        // Recorded on every call, including calls that built no fragment.
        previousFragmentTag = fragmentTag
    }

    override fun getBasket(): Basket? = basket

    /**
     * Stores the text as the basket notes shown on the notes, basket and payment screens.
     */
    override fun displayErrorMessage(error: String?) {
        basketNotes = error
    }

    /**
     * Finds menu items whose id matches the basket line, prices them for the current service, then
     * opens either the item detail screen or the quantity sheet. Other navigation values only
     * update itemPrice, and nothing happens while no menu is set.
     */
    override fun addSelectedMenuItem(
        menuItemToUpdate: SelectedMenuItem,
        selectedItemPosition: Int,
        updateNavigation: String
    ) {
        selectedItemIndex = selectedItemPosition
        menu?.let { menu ->
            for (item in menu.items) {
                if (item.id == menuItemToUpdate.id) {
                    val priceModifiers = item.priceModifiers
                    itemPrice = getFinalPrice(priceModifiers, optionServiceSelected)
                    when (updateNavigation) {
                        "MENU_ITEM_UPDATE" -> navigateToMenuItemFragment(item, itemPrice, menuItemToUpdate)
                        "MODAL_UPDATE" -> EditQuantityFragment.Factory.newInstance(
                            menuItemToUpdate,
                            menu.title,
                            outlet?.retailerName
                        ).show(supportFragmentManager, "EditQuantityFragment")
                    }
                }
            }
        }
    }

    /**
     * Appends the chosen voucher and returns to the basket, which reads vouchersApplied from its
     * arguments.
     */
    override fun onVoucherOrderingSelected(limitedSelectionVoucher: VoucherOrdering) {
        currentFragmentTag = "BasketFragment"
        vouchersApplied.add(limitedSelectionVoucher)
        showFragment(currentFragmentTag)
    }

    /**
     * A List that is not an ArrayList is stored as empty, while the bottom sheet still receives
     * the original list.
     */
    override fun showOrderingMenus(menus: List<OrderingMenu>, selectedMenuPosition: Int) {
        this.selectedMenuPosition = selectedMenuPosition
        this.menus = (menus as? ArrayList<OrderingMenu>) ?: arrayListOf()

        MenuSelectorBottomSheetFragment(menus, selectedMenuPosition)
            .show(supportFragmentManager, "MenuSelectorBottomSheetFragment")
    }

    /**
     * Only stores the menu; no fragment is shown here.
     */
    override fun navigateToOrderingMenu(menu: OrderingMenu) {
        this.menu = menu
    }

    /**
     * Clears persisted baskets; the in-memory basket field keeps its value.
     */
    override fun clearBasket() {
        basketDatabaseService.clearBaskets()
    }

    override fun navigateToVoucherDetails(id: Long) {
        appNavigation.navigateToVoucherDetails(id, true, true, true)
    }

    /**
     * Drops the line at selectedItemIndex from both parallel lists, then shows the menu if no
     * items remain, clearing stored baskets, or the basket otherwise. For example, one item at
     * index 0 leaves both lists empty, so the menu is shown and storage is cleared.
     */
    override fun showProgress() {
        basket?.let { basket ->

            basket.items?.removeAt(selectedItemIndex)
            basket.total?.removeAt(selectedItemIndex)
        }

        // isNullOrEmpty treats a null basket or null items as empty.
        currentFragmentTag = if (basket?.items.isNullOrEmpty()) "MenuFragment" else "BasketFragment"
        clearBasketIfEmpty()
        showFragment(currentFragmentTag)
    }

    override fun submitTableNumber(tableNumber: String) {
        this.tableNumber = tableNumber
    }

    /**
     * Opens the order review screen for the validated basket and stores the return source and
     * approved voucher ids that the payment sheet uses later.
     */
    override fun navigateToApplyVouchers(
        validatedBasket: ValidatedBasket,
        source: OrderReturnSource,
        listVoucherIdsApproved: java.util.ArrayList<Int>
    ) {
        currentFragmentTag = "OrderReviewFragment"
        this.validatedBasket = validatedBasket
        orderStatusNavigationSource = source
        voucherIdsApproved = listVoucherIdsApproved

        showFragment(currentFragmentTag)
    }

    /**
     * Replaces the applied list with the caller's list object.
     */
    override fun showSelectedVouchers(vouchersModified: java.util.ArrayList<VoucherOrdering>) {
        vouchersApplied = vouchersModified
    }

    /**
     * Stores collection instructions and opens their screen; back from there returns to order
     * status.
     */
    override fun setTableNumber(collectionInstructions: String) {
        this.collectionInstructions = collectionInstructions
        currentFragmentTag = "CollectionInstructionsFragment"

        showFragment(currentFragmentTag)
    }

    /**
     * Opens item detail; a non-null selectedMenuItem marks an edit of an existing basket line.
     */
    override fun navigateToMenuItemFragment(
        menuItem: MenuItem,
        itemPrice: Double,
        selectedMenuItem: SelectedMenuItem?
    ) {
        currentFragmentTag = "MenuItemFragment"
        this.menuItem = menuItem
        this.itemPrice = itemPrice
        selectedMenuItemToUpdate = selectedMenuItem

        showFragment(currentFragmentTag)
    }

    // Order-ahead outlets that are not accepting orders get an error, otherwise opening hours are checked
    override fun checkOrderingAvailability() {
        // Without an outlet no check runs.
        outlet?.let { outlet ->
            if (serviceType == MenuType.ORDER_AHEAD && !outlet.isAcceptingOrderAhead) {
                showVoucherSelection()
            } else {
                checkOpeningHours()
            }
        }
    }

    /**
     * Only order-ahead shows the dialog, which finishes the activity when acknowledged; other
     * service types do nothing.
     */
    override fun finishOrdering() {
        when (serviceType) {
            MenuType.ORDER_AHEAD -> {
                displayDialogWithBackButton(
                    getString(R.string.order_ahead_error),
                    getString(R.string.order_ahead_error_message),
                    getString(R.string.got_it)
                )
            }
            else -> {
            }
        }
    }

    /**
     * Controls whether the basket screen is told to allow notes.
     */
    override fun setLoading(displayNotes: Boolean) {
        this.allowBasketNotes = displayNotes
    }

    /**
     * Cancellable dialog with an optional positive button that only dismisses it.
     */
    override fun displayInformationDialog(title: String, message: String, positiveButtonTitle: String?) {
        AlertDialog.Builder(this).apply {
            setTitle(title)
            setMessage(message)
            positiveButtonTitle?.let { setPositiveButton(it, null) }
            setCancelable(true)
        }.create().show()
    }

    /**
     * Sets the id on the in-memory basket; nothing happens when there is none.
     */
    override fun showErrorDialog(basketId: String) {
        basket?.basketId = basketId
    }

    /**
     * Replaces the in-memory basket with one rebuilt from the stored record.
     */
    override fun setCheckoutOption(basketTable: BasketRecord) {
        basket = BasketRecordKt.getBasket(basketTable)
    }

    /**
     * Remembers which tag back press should reveal.
     */
    override fun showAllergenInfo(allergenNavigationBackFragmentFlag: String) {
        allergenBackFragmentTag = allergenNavigationBackFragmentFlag
        currentFragmentTag = "AllergenInfoFragment"

        showFragment(currentFragmentTag)
    }

    override fun showVoucherLists(
        vouchers: List<VoucherOrdering>,
        voucherApplied: List<VoucherOrdering>
    ) {
        currentFragmentTag = "ApplyVouchersFragment"
        // Lists that are not ArrayLists are replaced by empty lists before going into the bundle.
        this.vouchersToApply = (vouchers as? ArrayList<VoucherOrdering>) ?: arrayListOf()
        this.vouchersApplied = (voucherApplied as? ArrayList<VoucherOrdering>) ?: arrayListOf()

        showFragment(currentFragmentTag)
    }

    /**
     * Refreshes an open payment sheet with the new validation, taking items from the validated
     * basket rather than the local one; it does nothing without a menu or without a sheet tagged
     * PaymentFragment.
     */
    override fun displayValidatedBasket(newValidatedBasket: ValidatedBasket) {
        menu?.run {
            val basketPrePayment = BasketPrePayment(
                newValidatedBasket,
                newValidatedBasket.basketItems,
                currency,
                basketNotes
            )

            (
                supportFragmentManager.findFragmentByTag("PaymentFragment")
                    as? PurchaseBottomSheetFragment
                )?.updatePrePayment(basketPrePayment)
        }
    }

    /**
     * Appends the line and its total, price times quantity (3.5 and 2 give 7.0), or creates a
     * basket with that service when none exists; an existing basket keeps its selectedService
     * while optionServiceSelected changes.
     */
    override fun addMenuItemWithService(selectedMenuItem: SelectedMenuItem, optionService: OrderService) {
        currentFragmentTag = "MenuFragment"

        if (basket != null) {
            basket?.let { validBasket ->
                validBasket.items?.add(selectedMenuItem)
                validBasket.total?.add(selectedMenuItem.price * selectedMenuItem.quantity.toDouble())
            }
        } else {
            val items = arrayListOf<SelectedMenuItem>()
            val totals = arrayListOf<Double>()
            items.add(selectedMenuItem)
            totals.add(selectedMenuItem.price * selectedMenuItem.quantity.toDouble())

            basket = Basket(items = items, total = totals, selectedService = optionService)
        }

        optionServiceSelected = optionService
        showFragment(currentFragmentTag)
    }

    /**
     * Opens the payment sheet only when a validated basket, a menu and basket items all exist;
     * otherwise nothing is shown.
     */
    override fun navigateToPayment(listener: BasketValidationCallback?) {
        validatedBasket?.let { validatedBasket ->
            menu?.let { menu ->
                basket?.items?.let { basketItems ->
                    (
                        BasketPrePayment(
                            validatedBasket,
                            basketItems,
                            menu.currency,
                            basketNotes
                        ) as? BasketPrePayment
                        )?.let { basketPrePayment ->
                        PurchaseBottomSheetFragment.Factory.newBasketInstance(
                            basketPrePayment,
                            voucherIdsApproved,
                            tableNumber = tableNumber
                        ).apply {
                            listener?.let {
                                setPaymentListener(it)
                            }
                            // displayValidatedBasket looks up this tag to refresh the sheet.
                            show(supportFragmentManager, "PaymentFragment")
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to the app navigator with the reference and optional key.
     */
    override fun navigateToTransactionDetail(transactionReference: String, idempotencyKey: String?) {
        appNavigation.showMessage(transactionReference, idempotencyKey)
    }

    /**
     * Only order-ahead shows a dialog, which finishes the activity when acknowledged; other types
     * do nothing.
     */
    override fun showVoucherSelection() {
        when (serviceType) {
            MenuType.ORDER_AHEAD -> {
                displayDialogWithBackButton(
                    getString(R.string.order_ahead_unavailable_error),
                    getString(R.string.order_ahead_unavailable_error_message),
                    getString(R.string.got_it)
                )
            }
            else -> {
            }
        }
    }

    /**
     * The confirm button clears stored baskets and the other finishes the activity; touching
     * outside does not cancel it.
     */
    override fun navigateToCheckout() {
        displayDialogWithButton(
            getString(R.string.creating_basket_title),
            getString(R.string.creating_basket_message),
            getString(R.string.ok_got_it),
            getString(R.string.basket_back),
            null,
            false,
            "REMOVE_TABLE_BASKET"
        )
    }

    /**
     * Starts over on the chosen menu: the in-memory basket is dropped, stored baskets are cleared,
     * and the menu opens at that index.
     */
    override fun showVoucherCount(index: Int) {
        basket = null
        clearBasket()
        selectedMenuPosition = index
        currentFragmentTag = "MenuFragment"

        showFragment(currentFragmentTag)
    }

    /**
     * Overwrites the line at selectedItemIndex and sets its price, then returns to the basket.
     */
    override fun removeMenuItem(
        selectedMenuItem: SelectedMenuItem
    ) {
        currentFragmentTag = "BasketFragment"
        basket?.let { basket ->
            basket.items?.set(selectedItemIndex, selectedMenuItem)
            basket.items?.get(selectedItemIndex)?.price = selectedMenuItem.price
        }
        showFragment(currentFragmentTag)
    }

    override fun navigateToBasket() {
        currentFragmentTag = "BasketFragment"
        showFragment(currentFragmentTag)
    }

    /**
     * A successful result for request code 999 reopens payment without a listener; super is called
     * for every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            navigateToPayment(null)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The type picks the buttons; with any other type, including null, no buttons are set here.
     */
    override fun displayDialogWithButton(
        title: String,
        message: String,
        buttonTitle: String,
        negativeButtonTitle: String?,
        zendeskService: SupportContact?,
        isModalOutsideTouchCancellable: Boolean,
        type: String?
    ) {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(title)
            setMessage(message)
            setCancelable(isModalOutsideTouchCancellable)
            when (type) {
                "REMOVE_TABLE_BASKET" -> {
                    setPositiveButton(buttonTitle) { _, _ ->
                        clearBasket()
                    }

                    setNegativeButton(negativeButtonTitle) { _, _ ->
                        finish()
                    }
                }
                "NO_VOUCHERS_APPLICABLE" -> {
                    setPositiveButton(buttonTitle, null)
                    // The learn-more button opens a localized help article through the given
                    // SupportContact; nothing happens if it is null.
                    setNegativeButton(negativeButtonTitle) { _, _ ->
                        zendeskService?.openLocalizedArticle(
                            getString(R.string.apply_vouchers_article_id),
                            getString(R.string.apply_vouchers_article_id_polish)
                        )
                    }
                }
            }
        }
        val dialog = builder.create()
        dialog.show()
        // Tinted after show(), since AlertDialog creates its buttons when it is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(getColorCompat(this, R.color.alligator_accent_2))
    }

    /**
     * Non-cancellable, so the only way out is the button, which finishes the activity.
     */
    override fun displayDialogWithBackButton(
        title: String,
        message: String,
        positiveButtonTitle: String?
    ) {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButtonTitle) { _, _ ->
                finish()
            }
            setCancelable(false)
        }
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(getColorCompat(this, R.color.alligator_accent_2))
    }

    /**
     * Builds the voucher dialog with a dismiss button and a learn-more button.
     */
    override fun displayDialogWithCallback(
        modalTitle: String,
        modalSubject: String,
        zendeskService: SupportContact
    ) {
        displayDialogWithButton(
            modalTitle,
            modalSubject,
            getString(R.string.got_it),
            getString(R.string.basket_learn_more),
            zendeskService,
            true,
            "NO_VOUCHERS_APPLICABLE"
        )
    }

    /**
     * Shows any tag; unknown tags build no fragment.
     */
    override fun refreshFragment(fragmentTag: String) {
        currentFragmentTag = fragmentTag
        showFragment(currentFragmentTag)
    }

    /**
     * Leaves the table number screen for the menu.
     */
    override fun onTableNumberConfirmed() {
        currentFragmentTag = "MenuFragment"
        showFragment(currentFragmentTag)
    }

    /**
     * Opens the notes screen with the current basketNotes.
     */
    override fun navigateToHome() {
        currentFragmentTag = "AddNotesFragment"
        showFragment(currentFragmentTag)
    }
}
