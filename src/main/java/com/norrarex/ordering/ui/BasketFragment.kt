/*
 * Drives the basket screen. onCreate reads the basket, outlet, menu, service types, applied
 * vouchers and notes from the arguments into fields. onViewCreated builds the views and calls
 * refreshBasket, which hands those fields to BasketPresenter. The presenter answers through the
 * BasketView callbacks, which set row labels, lists, voucher headers and the checkout button's
 * handler. Presenter callbacks can change vouchersApplied, voucherIds and validatedBasket, which
 * later feed placeOrder and the navigation to voucher application. The presenter needs the
 * nullable basket, menu and outlet fields to be set, and completeOrder needs showValidatedBasket
 * to have run first.
 */
package com.norrarex.ordering.ui

import com.norrarex.norrarex.components.button.ButtonFullWidth
import com.norrarex.norrarex.components.StandardRow
import com.norrarex.norrarex.components.ListTable2ColumnRow
import com.norrarex.norrarex.components.ListSectionHeader
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.components.BarInfoHeader
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuItemOption
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering
import com.norrarex.ordering.R
import com.norrarex.ordering.basket.BasketPresenter
import com.norrarex.ordering.basket.BasketView
import com.norrarex.ordering.SwipeCallbackProvider
import com.norrarex.ordering.menu.BasketAdapter
import com.norrarex.ordering.menu.VouchersAppliedAdapter
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.helpcentre.SupportContact
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BasketFragment : BaseLifecycleFragment(), BasketView, MenuSelectionView {
    // Views of the layout (in place of the synthetic view properties).
    private val basket_list_section_header_use_vouchers: ListSectionHeader get() = requireView().findViewById(R.id.basket_list_section_header_use_vouchers)
    private val basket_vouchers_applied_list_rv: RecyclerView get() = requireView().findViewById(R.id.basket_vouchers_applied_list_rv)
    private val basket_list_table_2_column_row_subtotal: ListTable2ColumnRow get() = requireView().findViewById(R.id.basket_list_table_2_column_row_subtotal)
    private val basket_list_table_2_column_row_discounts: ListTable2ColumnRow get() = requireView().findViewById(R.id.basket_list_table_2_column_row_discounts)
    private val basket_list_table_2_column_row_vat: ListTable2ColumnRow get() = requireView().findViewById(R.id.basket_list_table_2_column_row_vat)
    private val basket_list_table_2_column_row_total: ListTable2ColumnRow get() = requireView().findViewById(R.id.basket_list_table_2_column_row_total)
    private val basket_menu_items_recyclerView: RecyclerView get() = requireView().findViewById(R.id.basket_menu_items_recyclerView)
    private val basket_order_prep_time_row: ListTable2ColumnRow get() = requireView().findViewById(R.id.basket_order_prep_time_row)
    private val basket_bar_info_layout: BarInfoHeader get() = requireView().findViewById(R.id.basket_bar_info_layout)
    private val basket_order_location_list_item: ListItem get() = requireView().findViewById(R.id.basket_order_location_list_item)
    private val basket_full_width_button: ButtonFullWidth get() = requireView().findViewById(R.id.basket_full_width_button)
    private val basket_spacer_bottom: View get() = requireView().findViewById(R.id.basket_spacer_bottom)
    private val basket_toolbar: Toolbar get() = requireView().findViewById(R.id.basket_toolbar)
    private val basket_list_section_header_notes: StandardRow get() = requireView().findViewById(R.id.basket_list_section_header_notes)


    /**
     * These injected fields are filled by AndroidSupportInjection.inject at the start of onCreate;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var orderingActivityInterface : OrderingActivityInterface

    @Inject
    lateinit var presenter : BasketPresenter

    @Inject
    lateinit var zendeskService : SupportContact

    @Inject
    lateinit var analytics : AnalyticsTracker

    @Inject
    lateinit var analyticsStringService: AnalyticsStringService

    @Inject
    lateinit var analyticsStringValueService: AnalyticsStrings

    @Inject
    lateinit var itemTouchInterface : SwipeCallbackProvider

    /**
     * outlet, basket and orderingMenu stay null unless onCreate finds every required argument key;
     * refreshBasket then does nothing, and the presenter receives the nulls as they are.
     */
    private var outlet : Outlet? = null
    /**
     * Set only in onCreate's single argument branch; refreshBasket reads it only after basket,
     * menu and outlet, which are set in that same branch, are non-null.
     */
    private lateinit var serviceType : MenuType
    private var basket : Basket? = null
    private var orderingMenu : OrderingMenu? = null
    /**
     * Assigned only by showValidatedBasket. completeOrder reads it, so a checkout tap before the
     * presenter delivers a validated basket throws UninitializedPropertyAccessException.
     */
    private lateinit var validatedBasket : ValidatedBasket
    private var basketItemsAdapter : BasketAdapter? = null
    private var itemTouchHelper : ItemTouchHelper? = null
    private var allowBasketNotes = false
    private var basketNotes : String? = null
    /**
     * Stays PICK_UP unless the arguments supply EXTRA_TO_BASKET_OPTION_SERVICE.
     */
    private var orderService : OrderService = OrderService.PICK_UP

    /**
     * Replaced by setVouchersApplied. It is the list that the applied-vouchers adapter shows and
     * that placeOrder receives.
     */
    private var vouchersApplied : ArrayList<VoucherOrdering> = ArrayList()
    /**
     * Filled by showUnavailableItems and sent on by completeOrder.
     */
    private var voucherIds : ArrayList<Int> = ArrayList()

    /**
     * Puts the voucher header in its pick mode. The right image gets space_medium padding on all
     * four sides and a tap handler that logs the event and opens the voucher lists.
     * showVoucherInfoHeader puts the header in the opposite mode.
     */
    private fun setupVoucherHeader(eligibleVouchers: List<VoucherOrdering>, vouchersApplied : List<VoucherOrdering>) {
        basket_list_section_header_use_vouchers.rightImage.setPadding(
            resources.getDimensionPixelOffset(R.dimen.space_medium),
            resources.getDimensionPixelOffset(R.dimen.space_medium),
            resources.getDimensionPixelOffset(R.dimen.space_medium),
            resources.getDimensionPixelOffset(R.dimen.space_medium))

        basket_list_section_header_use_vouchers.rightImage.isEnabled = true
        basket_list_section_header_use_vouchers.rightImage.setOnClickListener {
            analytics.logMessageEvent(analyticsStringService.getAnalyticsUseVouchers())
            selectVouchers(eligibleVouchers, vouchersApplied)
        }

        // Here the header itself is disabled and only the image is enabled. showVoucherInfoHeader
        // swaps both flags.
        basket_list_section_header_use_vouchers.isEnabled = false
    }

    /**
     * Info mode: the image is disabled, and a tap on the header opens a dialog with the given
     * title and body, with the support contact passed along.
     */
    private fun showVoucherInfoHeader(title: String, body: String) {

        basket_list_section_header_use_vouchers.rightImage.isEnabled = false
        basket_list_section_header_use_vouchers.setOnClickListener {
            orderingActivityInterface.displayDialogWithCallback(title, body, zendeskService)
        }

        basket_list_section_header_use_vouchers.isEnabled = true
    }

    /**
     * Builds a new layout manager and a new VouchersAppliedAdapter over the current
     * vouchersApplied list on every call. After that list is replaced, this must run again, which
     * setVouchersApplied does.
     */
    private fun setupAppliedVouchersList() {

        basket_vouchers_applied_list_rv.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(context)
        basket_vouchers_applied_list_rv.layoutManager = layoutManager

        val vouchersAppliedAdapter = VouchersAppliedAdapter(vouchersApplied, this)
        basket_vouchers_applied_list_rv.adapter = vouchersAppliedAdapter
    }

    /**
     * Each of the following BasketView callbacks touches exactly one price-table row. It sets the
     * subtotal, discount or VAT label, or shows or hides the discount or VAT row, whatever the
     * callback name suggests.
     */
    override fun showVoucherError(subTotalLabel: String) {
        basket_list_table_2_column_row_subtotal.setLeftLabel(subTotalLabel)
    }


    override fun showAddressError(discounts: String) {
        basket_list_table_2_column_row_discounts.setRightLabel(discounts)
    }

    override fun showCouponError(subTotal: String) {
        basket_list_table_2_column_row_subtotal.setRightLabel(subTotal)
    }

    override fun showLoadingState() {
        basket_list_table_2_column_row_discounts.show()
    }

    override fun showEmptyBasket() {
        basket_list_table_2_column_row_vat.show()
    }

    override fun showBasketTotal() {
        basket_list_table_2_column_row_vat.gone()
    }

    override fun showCheckoutSuccess() {
        basket_list_table_2_column_row_discounts.gone()
    }

    private fun setupMenuItemsList() {
        basket_menu_items_recyclerView.setHasFixedSize(true)
        basket_menu_items_recyclerView.layoutManager = LinearLayoutManager(basket_menu_items_recyclerView.context)
    }

    override fun hideMenu() {
        basket_order_prep_time_row.gone()
    }

    /**
     * The range end is minPrepTime plus prepTimeRange. For example, 10 and 5 format the string
     * with 10 and 15.
     */
    override fun showQuantityUpdated(minPrepTime: Int, prepTimeRange: Int) {
        basket_order_prep_time_row.setRightLabel(resources.getString(R.string.basket_prep_time, minPrepTime, minPrepTime + prepTimeRange))
    }

    override fun showMessage(labelLeft: String) {
        basket_bar_info_layout.leftLabel = labelLeft
    }

    override fun showMenuName(labelRight: String) {
        basket_bar_info_layout.rightLabel = labelRight
    }

    override fun hideLoading() {
        basket_order_location_list_item.clearDivider()

    }

    /**
     * Asks whether to use vouchers before checkout. The plural form and the number shown both come
     * from the eligible count, so 1 and 3 vouchers read differently. The dialog cannot be
     * cancelled, so the user must choose: positive opens the voucher lists, negative goes on to
     * complete the order.
     */
    private fun showVoucherConfirmationDialog(eligibleVouchers: List<VoucherOrdering>, vouchersApplied : List<VoucherOrdering>) {
        analytics.logScreenX(analyticsStringValueService.getAnalyticsOrderingVoucherPrompt())
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.basket_voucher_confirmation_dialog_title)
        builder.setMessage(resources.getQuantityString(R.plurals.basket_voucher_confirmation_dialog_description, eligibleVouchers.size, eligibleVouchers.size))
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.basket_voucher_confirmation_dialog_positive_button){ _, _ ->
            analytics.logVoucherPromptOption(analyticsStringValueService.getAnalyticsOrderingVoucherPromptOptionSelected(), analyticsStringValueService.getAnalyticsConfirmationDialogPositiveButton())
            selectVouchers(eligibleVouchers, vouchersApplied)
        }
        builder.setNegativeButton(R.string.basket_voucher_confirmation_dialog_negative_button){ _, _ ->
            analytics.logVoucherPromptOption(analyticsStringValueService.getAnalyticsOrderingVoucherPromptOptionSelected(), analyticsStringValueService.getAnalyticsConfirmationDialogNegativeButton())
            completeOrder()
        }
        val alertDialog = builder.create()
        alertDialog.show()

        // AlertDialog.getButton returns null until the dialog is shown, so the colour is set only
        // after show.
        val alertDialogButtonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        alertDialogButtonPositive.setTextColor(ContextCompat.getColor(requireContext(), R.color.alligator_accent_2))
    }

    /**
     * The list must be an ArrayList, as the cast requires. The basket's items are replaced and its
     * total list is rebuilt from item prices, skipping items with a null price: prices 2.5, null
     * and 4 give a total of [2.5, 4]. Nothing happens while basket is null.
     */
    override fun showSelectedItems(newBasketItems: List<SelectedMenuItem>) {
        basket?.let {
            it.items = newBasketItems as ArrayList<SelectedMenuItem>
            it.total = ArrayList()

            if (newBasketItems.isNotEmpty()) {
                newBasketItems.forEach { menuItem ->
                    menuItem.price?.let { itemPrice ->
                        it.total?.add(itemPrice)
                    }
                }
            }

            // An emptied basket sends the user back and clears the presenter's basket. Otherwise
            // refreshBasket recomputes everything from the new items.
            if (newBasketItems.isEmpty()) {
                orderingActivityInterface.onBackPressed()
                presenter.clearBasket()
            } else {
                refreshBasket()
            }
        }
    }

    /**
     * Replaces the item adapter and attaches a swipe-to-delete handler. The handler comes from the
     * injected provider and is drawn with the error colour and the delete message. With no menu
     * loaded, the adapter gets an empty currency string.
     */
    override fun showSelectedItems(validatedBasketItems: List<SelectedMenuItem>, selectedService : OrderService) {

        val currency = orderingMenu?.currency ?: ""
        basketItemsAdapter = BasketAdapter(validatedBasketItems, this, selectedService, currency)
        basket_menu_items_recyclerView.adapter = basketItemsAdapter

        val background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.alligator_utility_error))
        val deleteMessage: String = requireContext().getString(R.string.basket_delete_item)

        // basketItemsAdapter was assigned just above, so the non-null assertion holds here.
        val swipeHandler = itemTouchInterface.createSwipeCallback(basketItemsAdapter!!, background, deleteMessage)

        // The previous swipe-to-delete helper is detached before a new one is attached.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(swipeHandler).also { it.attachToRecyclerView(basket_menu_items_recyclerView) }
    }

    override fun showUnavailableItems(listVoucherIds: ArrayList<Int>) {
        voucherIds = listVoucherIds
    }

    override fun showValidatedBasket(validatedBasket: ValidatedBasket) {
        this.validatedBasket = validatedBasket
    }

    /**
     * Fills the VAT row, with the tax text on the left and the amount on the right.
     */
    override fun showOptionDialog(vat: String, taxString: String) {
        basket_list_table_2_column_row_vat.run {
            setLeftLabel(taxString)
            setRightLabel(vat)
        }
    }

    override fun showAddress(labelRight: String?, header: String, body: String) {
        basket_order_location_list_item.run {
            setLeadText(labelRight)
            setHeaderText(header)
            setBodyText(body)
        }
    }

    /**
     * Like showAddress, but the header is built from the table number that the activity reports.
     */
    override fun showDialog(labelRight: String?, body: String) {
        basket_order_location_list_item.run {
            setLeadText(labelRight)
            setHeaderText(getString(R.string.order_location_table_number, orderingActivityInterface.getTableNumber()))
            setBodyText(body)
        }
    }


    /**
     * Both lookups go through the presenter against the loaded menu. With no menu, the option is
     * null and the name is an empty string.
     */
    override fun getMenuItemOption(menuKey: Int, itemId: Int): MenuItemOption? = orderingMenu?.let {
        presenter.getMenuItemOption(it, menuKey, itemId)
    }

    override fun getMenuItemName(menuItemId: Int): String = orderingMenu?.let {
        presenter.getMenuItemTitle(it, menuItemId)
    } ?: ""

    /**
     * Passes the item and its quantity change, which may be negative, straight to the activity
     * together with the navigation string.
     */
    override fun updateItemOption(menuItemToUpdate : SelectedMenuItem, quantityDifference: Int, updateNavigation : String) {

        orderingActivityInterface.addSelectedMenuItem(menuItemToUpdate, quantityDifference, updateNavigation)
    }

    override fun showOrderingMenu() {
        basket_full_width_button.showLoading()
    }

    /**
     * Passes the removed item to presenter.addMenuItemToBasket along with the current menu, basket
     * and outlet, even if those are null.
     */
    override fun removeMenuItem(removedMenuItem : SelectedMenuItem) {
        presenter.addMenuItemToBasket(removedMenuItem, orderingMenu, basket, outlet)
    }

    /**
     * The subtitle is formatted with minutes, and available sets its emphasis. The timed screen
     * flag is logged only when an outlet is known, because it needs the retailer id.
     */
    override fun setAvailable(available: Boolean, minutes: Int) {
        basket_list_section_header_use_vouchers.setHeader(getString(R.string.basket_use_of_vouchers_title))
        basket_list_section_header_use_vouchers.setSubHeader(getString(R.string.basket_use_of_vouchers_subtitle, minutes))
        outlet?.let {
            analytics.logScreenFlagTimed(analyticsStringValueService.getAnalyticsBasketScreen(), available, it.retailerId)
        }
        basket_list_section_header_use_vouchers.applySubHeaderEmphasis(available)
    }

    /**
     * Starts validation with the current fields. The presenter's answers arrive later through the
     * BasketView callbacks, such as showValidatedBasket.
     */
    private fun requestBasketData() {
        presenter.validateBasket(basket, orderingMenu, outlet)
    }

    /**
     * Wires the checkout button to complete the order directly. showVoucherOrderingsSplit sets
     * this same button's handler to the voucher prompt instead.
     */
    override fun showProgress() {
        basket_full_width_button.setOnButtonClickListener {
            analytics.logMessageEvent(analyticsStringService.getAnalyticsCheckout())
            completeOrder()
        }
    }

    override fun hideProgress() {
        basket_spacer_bottom.gone()
    }

    /**
     * Back navigation is left to the activity's onBackPressed.
     */
    private fun setupToolbar() = basket_toolbar.run {
        setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Acts only when basket, orderingMenu and outlet are all non-null. It asks for the outlet's
     * menu, rebuilds the item list, computes VAT, and then calls proceedToCheckout for a basket
     * with no id or placeOrder, with the applied vouchers, for one that has an id. It runs from
     * onViewCreated, showSelectedItems, onRetry and onVoucherRemoved.
     */
    private fun refreshBasket() = basket?.let {

        orderingMenu?.let { menu ->
            outlet?.let { outlet ->
                presenter.showMenuForOutlet(outlet, serviceType)

                // This uses the two-argument overload, which only rebuilds the list. The
                // one-argument overload would call refreshBasket again.
                showSelectedItems(presenter.getSelectedMenuItems(it), orderService)
                showVatAmount(it, menu)
                if (it.basketId.isNullOrEmpty()) {
                    presenter.proceedToCheckout(it, menu.currency, outlet.id, serviceType, orderService)
                } else {
                    presenter.placeOrder(it, menu.currency, outlet.id, serviceType, vouchersApplied, orderService)
                }
            }
        }
    }

    /**
     * presenter.calculateTotal reduces the basket's price list to the VAT amount. That amount goes
     * to onPriceBreakdownAvailable with false and 0.0 for the other three amounts. Nothing is
     * computed while the total list is null.
     */
    private fun showVatAmount(basket: Basket, menu: OrderingMenu) {
        basket.total?.let {
            presenter.calculateTotal(it).let { vatAmount ->
                presenter.onPriceBreakdownAvailable(menu.currency, getString(R.string.vat), false, 0.0, 0.0, 0.0, vatAmount)
            }
        }
    }

    override fun showNoOrderService() {
        basket_full_width_button.hideLoading()
    }

    /**
     * Navigates to voucher application with the validated basket, the COMPLETED_ORDER return
     * source and the ids gathered by showUnavailableItems.
     */
    private fun completeOrder() {
        orderingActivityInterface.navigateToApplyVouchers(validatedBasket, OrderReturnSource.COMPLETED_ORDER, voucherIds)
    }

    private fun selectVouchers(eligibleVouchers: List<VoucherOrdering>, vouchersApplied : List<VoucherOrdering>) {
        orderingActivityInterface.showVoucherLists(eligibleVouchers, vouchersApplied)
    }

    /**
     * When notes are allowed, a tap on the row logs the event and asks the activity to navigate
     * home. A null or empty note is passed as null, so the row shows no second body line. When
     * notes are not allowed, the row is hidden.
     */
    private fun setupNotesRow() = when {
        allowBasketNotes -> {
            basket_list_section_header_notes.run {
                setOnClickListener { _ ->
                    analytics.logMessageEvent(analyticsStringService.getAnalyticsBasketNotes())
                    orderingActivityInterface.navigateToHome()
                }
                setBodyTwo(if (basketNotes.isNullOrEmpty()) null else basketNotes)
            }
        }
        else -> {
            basket_list_section_header_notes.gone()
        }
    }

    override fun showNotes(total: String) {
        basket_list_table_2_column_row_total.setRightLabel(total)
    }

    /**
     * The applied list must be an ArrayList, as the cast requires, and it is stored before the
     * header is chosen. Eligible vouchers with some unable to apply show a dialog naming the first
     * of those, then the pick header: eligible [A] and unable [B] names B. Eligible vouchers with
     * none unable show only the pick header. With no eligible vouchers, the info header shows
     * different texts depending on whether any voucher is applied.
     */
    override fun showVoucherOrderings(vouchers: List<VoucherOrdering>, vouchersApplied: List<VoucherOrdering>, vouchersUnableToApply : List<VoucherOrdering>) {

        setVouchersApplied(vouchersApplied as ArrayList<VoucherOrdering>)

        if(vouchers.isNotEmpty() && vouchersUnableToApply.isNotEmpty()) {
            val title = getString(R.string.basket_fragment_error_title_text)
            val body = getString(R.string.basket_fragment_unable_vouchers_body_text, vouchersUnableToApply.first().name)
            orderingActivityInterface.displayInformationDialog(title, body, getString(R.string.ok_got_it))
            setupVoucherHeader(vouchers, vouchersApplied)
        } else if(vouchers.isNotEmpty() && vouchersUnableToApply.isEmpty()) {
            setupVoucherHeader(vouchers, vouchersApplied)
        } else if (vouchers.isEmpty() && vouchersApplied.isNotEmpty()) {
            val title = getString(R.string.basket_fragment_vouchers_no_eligible_title_text)
            val body = getString(R.string.basket_fragment_vouchers_no_eligible_body_text)
            showVoucherInfoHeader(title, body)
        } else if (vouchers.isEmpty()) {
            val title = getString(R.string.basket_fragment_vouchers_no_applicable_title_text)
            val body = getString(R.string.basket_fragment_vouchers_no_applicable_body_text)
            showVoucherInfoHeader(title, body)
        }
    }

    /**
     * Stores the new list, rebuilds the applied-vouchers adapter over it, and tells the activity
     * which vouchers are selected.
     */
    private fun setVouchersApplied(vouchersApplied: ArrayList<VoucherOrdering>) {
        this.vouchersApplied = vouchersApplied
        setupAppliedVouchersList()
        orderingActivityInterface.showSelectedVouchers(vouchersApplied)
    }

    /**
     * Replaces the checkout handler so a tap first shows the voucher confirmation dialog.
     */
    override fun showVoucherOrderingsSplit(eligibleVouchers: List<VoucherOrdering>, vouchersApplied: List<VoucherOrdering>) {
        basket_full_width_button.setOnButtonClickListener {
            showVoucherConfirmationDialog(eligibleVouchers, vouchersApplied)
        }
    }

    /**
     * Injection runs before super.onCreate so the fields are ready when the base class runs. The
     * arguments are read only when all six required keys are present; the applied vouchers and
     * notes are optional. If any required key is missing, the fields keep their defaults. Without
     * arguments, the fragment schedules its own removal.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        analytics.logScreenX(analyticsStringValueService.getAnalyticsBasketScreen())

        arguments?.let {
            when {
                it.containsKey("NAVIGATE_TO_BASKET") && it.containsKey("NAVIGATE_TO_BASKET_OUTLET") && it.containsKey("NAVIGATE_TO_BASKET_MENU_SERVICE") && it.containsKey("NAVIGATE_TO_MENU_SERVICE") && it.containsKey("EXTRA_TO_ALLOW_BASKET_NOTES") && it.containsKey(
                    "EXTRA_TO_BASKET_OPTION_SERVICE"
                ) -> {
                    // Each cast throws if its value is absent or of another type, even though the
                    // key check passed.
                    serviceType = it.getSerializable("NAVIGATE_TO_BASKET_MENU_SERVICE") as MenuType
                    orderService = it.getSerializable("EXTRA_TO_BASKET_OPTION_SERVICE") as OrderService
                    outlet = it.getParcelable<Outlet>("NAVIGATE_TO_BASKET_OUTLET") as Outlet
                    basket = it.getParcelable<Basket>("NAVIGATE_TO_BASKET") as Basket
                    orderingMenu = it.getParcelable<OrderingMenu>("NAVIGATE_TO_MENU_SERVICE") as OrderingMenu
                    vouchersApplied = it.getParcelableArrayList("EXTRA_VOUCHERS_APPLIED") ?: ArrayList()
                    allowBasketNotes = it.getBoolean("EXTRA_TO_ALLOW_BASKET_NOTES")
                    basketNotes = it.getString("EXTRA_TO_BASKET_NOTES")
                }
            }
            // The arguments are kept after reading, so a recreated fragment finds the same keys and
            // sets these fields again.
        } ?: run {
            // commit schedules the removal instead of running it at once, so onCreate returns
            // normally first.
            fragmentManager?.beginTransaction()
                ?.remove(this)
                ?.commit()
        }
    }

    /**
     * The layout is inflated without being attached, because the container attaches the returned
     * view.
     */
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View = inflater.inflate(
        R.layout.fragment_basket, container, false
    )

    /**
     * Clearing after super drops everything the base classes wrote to the bundle, so a recreated
     * fragment rebuilds its state from its arguments alone.
     */
    override fun onSaveInstanceState(outState : Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * The layout manager is set before refreshBasket installs the item adapter. The activity's
     * clearBasket runs only after refreshBasket has passed the basket to the presenter, and
     * validation is requested after that.
     */
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        setupToolbar()
        setupMenuItemsList()
        refreshBasket()
        orderingActivityInterface.clearBasket()
        requestBasketData()
        setupAppliedVouchersList()
        setupNotesRow()
    }

    /**
     * Passes the basket id string to the activity's error dialog.
     */
    override fun showOutletName(basketId: String) {
        orderingActivityInterface.showErrorDialog(basketId)
    }

    /**
     * Both retry and voucher removal recompute the whole basket through refreshBasket.
     */
    override fun onRetry() {
        refreshBasket()
    }

    override fun onVoucherRemoved() {
        refreshBasket()
    }

    /**
     * Shows the error dialog with this fragment as its second argument. If there is no fragment
     * manager, it returns without showing anything.
     */
    override fun showError(error : Throwable) {
        PaymentErrorDialogFragment(null, this, error).show(
            fragmentManager ?: return, "MODAL_DIALOG_BASKET_ORDERING"
        )
    }
}
