/*
 * Coordinates a basket screen: it merges selected items, sends the basket to the ordering service
 * for creation or validation, and pushes the returned prices, vouchers and items into the view.
 * proceedToCheckout and placeOrder each build an Rx chain that runs the service call through
 * safeAsyncIo bound to the lifecycle stream, pairs the result with an experiment variant, then
 * calls showBasket and showVoucherState. showBasket drives the price breakdown through
 * reportBasketTotals and onPriceBreakdownAvailable before saving the basket locally. basket.total
 * is filled by getSelectedMenuItems; while it is null, both order calls return without contacting
 * the service. addMenuItemToBasket and validateBasket only log analytics events.
 */
package com.norrarex.ordering.basket

import com.norrarex.lib.d.d.api.OrderService2
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuItemOption
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering
import com.norrarex.lib.io.model.yoyo.data.VouchersOrdering
import com.norrarex.ordering.OrderTextProvider
import com.norrarex.norrarex.AbTestVariant
import com.norrarex.norrarex.EmptyState2
import com.norrarex.norrarex.Variant1Group
import com.norrarex.norrarex.feed.basket.BasketStorage
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.LifecycleEvent
import com.norrarex.norrarex.ui.mvp.safeAsyncIo
import com.norrarex.norrarex.utils.context.isZero
import com.norrarex.norrarex.utils.PriceFormatter
import com.norrarex.norrarex.AbTestFlowKt.variantToString
import io.reactivex.Observable
import java.util.Locale

/**
 * Shared by every amount in the price breakdown, so all figures use the device's default locale.
 */
private fun formatAmount(currencyCode: String?, amount: Double?) =
    PriceFormatter.formatAmount(currencyCode, amount, Locale.getDefault(), false)

/**
 * Holds no mutable state of its own; getSelectedMenuItems and updateBasketTotals change the Basket
 * passed in, and later calls read those changes back from it.
 */
class BasketOrderingPresenter(
    val view: BasketView,
    val lifecycle: Observable<LifecycleEvent>,
    private val orderingRequester: OrderService2,
    private val analyticsService: AnalyticsTracker,
    private val experimentService: ExperimentService,
    private val stringsProvider: OrderTextProvider,
    private val basketDatabaseService: BasketStorage
) : BasePresenter(), BasketPresenter {

    // A null list yields an empty list, and vouchers whose id is null are skipped; each remaining
    // id is converted with toInt.
    private fun collectVoucherIds(vouchers: List<VoucherOrdering>?): ArrayList<Int> {
        val ids = ArrayList<Int>()
        vouchers?.forEach { v -> v.id?.let { ids.add(it.toInt()) } }
        return ids
    }

    private fun reportBasketTotals(basket: ValidatedBasket, currencyCode: String) {
        // Falls back to the provider's VAT label when the validated basket carries no tax string.
        val taxLabel = basket.taxString ?: stringsProvider.vatLabel()
        val isTaxInclusive = basket.isTaxInclusive

        // The tax is read from the subtotal when prices include tax, otherwise from the total.
        val taxPrice = if (isTaxInclusive) basket.subTotal else basket.total
        val subtotal = basket.subTotal.net
        val tax = taxPrice.tax

        // Example: discounts gross 2.0 and vouchers saving gross 1.5 give discountTotal 3.5; with
        // no vouchers object the voucher part counts as 0.0.
        val discountTotal = basket.discounts.gross + (basket.vouchers?.amountSaved?.gross ?: 0.0)
        val total = basket.total.gross

        onPriceBreakdownAvailable(
            currencyCode, taxLabel, isTaxInclusive, subtotal, tax, discountTotal, total
        )
    }

    private fun findItemName(menu: OrderingMenu, selectedId: Int): String {
        // The first item with the id wins, and an empty string replaces a missing item, so callers
        // never get null.
        return menu.items.find { it.id == selectedId }?.name ?: ""
    }

    // Returns the last option with the given id across all option groups of the item.
    private fun findMenuItemOption(
        menu: OrderingMenu, selectedId: Int, selectedOptionId: Int
    ): MenuItemOption? {
        val item = menu.items.find { it.id == selectedId }
        var option: MenuItemOption? = null
        // Returns null when the item or its option groups are missing, or when no option matches.
        item?.optionGroups?.forEach { group ->
            group.options.filter { it.id == selectedOptionId }.forEach { option = it }
        }
        return option
    }

    private fun showError(error: Throwable) = view.showError(error)

    private fun showBasket(
        basket: ValidatedBasket,
        currencyCode: String,
        retailerId: Long,
        originalBasket: Basket,
        orderServiceType: OrderService,
        menuType: MenuType
    ) {
        view.showOutletName(basket.basketId)

        // Price labels are set before the validated basket is shown, so the view receives the
        // breakdown first.
        reportBasketTotals(basket, currencyCode)

        view.showValidatedBasket(basket)

        // Save the basket after the price breakdown is processed
        basketDatabaseService.saveBasket(
            originalBasket, currencyCode, retailerId, menuType
        )

        // Items shown come from the service response, not from originalBasket.
        view.showSelectedItems(basket.basketItems, orderServiceType)
    }

    // Each helper below formats one figure or label and hands it to a single view method;
    // onPriceBreakdownAvailable decides which of them run.
    private fun showTaxAmount(currencyCode: String, subtotal: Double) {
        view.showAddressError(formatAmount(currencyCode, subtotal))
    }

    private fun showHeaderTitle() {
        view.showMessage(stringsProvider.totalLabel())
    }

    private fun showTotalAmount(currencyCode: String, total: Double) {
        view.showMenuName(formatAmount(currencyCode, total))
    }

    private fun showSubtotalAmount(currencyCode: String, subtotal: Double) {
        view.showCouponError(formatAmount(currencyCode, subtotal))
    }

    private fun showTaxInclusive(taxString: String, isTaxInclusive: Boolean) {
        view.showVoucherError(stringsProvider.subtotalLabel(taxString, isTaxInclusive))
    }

    private fun showDiscountAmount(currencyCode: String, discount: Double) {
        view.showNotes(formatAmount(currencyCode, discount))
    }

    private fun showInclusiveTaxAmount(currencyCode: String, taxName: String, tax: Double) {
        view.showOptionDialog(formatAmount(currencyCode, tax), taxName)
    }

    private fun showVoucherState(vouchers: VouchersOrdering?, test: AbTestVariant) {
        // If any of the three voucher lists is null, the view is left untouched and
        // showVoucherRedemption with its analytics event does not run.
        val eligibleVouchers = vouchers?.eligibleVouchers ?: return
        val vouchersApplied = vouchers.vouchersApplied ?: return
        val unableToApply = vouchers.vouchersUnableToApply ?: return
        view.showVoucherOrderings(eligibleVouchers, vouchersApplied, unableToApply)

        showVoucherRedemption(eligibleVouchers, vouchersApplied, test)
    }

    private fun updateBasketTotals(originalBasket: Basket, items: List<SelectedMenuItem>) {
        val totals = ArrayList<Double>()
        // The cast needs items to be an ArrayList at runtime; getSelectedMenuItems passes one.
        originalBasket.items = items as ArrayList<SelectedMenuItem>
        originalBasket.items?.forEach { item ->
            totals.add(item.price * item.quantity)
        }
        originalBasket.total = totals
    }

    override fun showMenuForOutlet(outlet: Outlet, menuType: MenuType) {
        val type = stringsProvider.menuTypeLabel(menuType)
        // ORDER_AT_TABLE shows a dialog and hides the menu and every loader; menu types other than
        // the two named do nothing.
        when (menuType) {
            MenuType.ORDER_AT_TABLE -> {
                view.showDialog(type, outlet.address)
                view.hideMenu()
                view.hideLoading()
                view.hideProgress()
            }

            MenuType.ORDER_AHEAD -> {
                // Nothing is shown when the outlet has no order type for this menu type.
                val orderType = outlet.orderTypes?.find { it.menuType == menuType }
                    ?: return
                view.showAddress(type, outlet.name, outlet.address)
                view.showQuantityUpdated(orderType.completionTime, orderType.completionTimeWindow)
            }

            else -> {
            }
        }
    }

    override fun getSelectedMenuItems(basket: Basket): ArrayList<SelectedMenuItem> {
        val selectedItems = ArrayList<SelectedMenuItem>()
        // Items with the same id and the same options are merged into one line
        // whose quantity is the sum of their quantities.
        val grouped = basket.items
            .orEmpty()
            .groupBy { it.id }
        // groupBy keeps first-appearance order. Example: two id-7 items with the same options and
        // quantities 1 and 2 become one line of quantity 3; with different options they stay two
        // lines.
        for ((_, sameIdItems) in grouped) {
            if (sameIdItems.size <= 1) {
                selectedItems.add(sameIdItems[0])
            } else {
                val subGrouped = sameIdItems.groupBy { it.options }
                for ((_, sameOptionItems) in subGrouped) {
                    val first = sameOptionItems[0]
                    // The first item of each group is reused and its quantity overwritten, so the
                    // basket's own item objects change.
                    first.quantity = sameOptionItems.sumOf { it.quantity }
                    selectedItems.add(first)
                }
            }
        }
        updateBasketTotals(basket, selectedItems)
        return selectedItems
    }

    override fun proceedToCheckout(
        basket: Basket,
        currency: String,
        retailerId: Long,
        menuType: MenuType,
        optionServiceType: OrderService
    ) {
        // Nothing is sent when items or total is null; basketTotal is the sum of the per-line
        // totals.
        val items = basket.items ?: return
        val basketTotal = basket.total?.let { calculateTotal(it) } ?: return

        // retailerId is narrowed with toInt, so values beyond Int range are truncated.
        // doOnSubscribe shows the ordering menu on subscription, doFinally calls
        // showNoOrderService after success, error or disposal, and any error reaches showError.
        orderingRequester.createBasket(
            items, currency, retailerId.toInt(), optionServiceType, basketTotal, null, menuType
        ).safeAsyncIo(lifecycle)
            .flatMap { validatedBasket -> experimentService.variants().map { variant -> Pair(variant, validatedBasket) } }
            .doOnSubscribe { view.showOrderingMenu() }
            .doFinally { view.showNoOrderService() }
            .subscribe({ (variant, validatedBasket) ->
                showBasket(
                    validatedBasket, currency, retailerId, basket, optionServiceType, menuType
                )

                // Runs once per value emitted by experimentService.variants(), so several
                // emissions repeat showBasket and the voucher update.
                showVoucherState(validatedBasket.vouchers, variant)
            }, ::showError)
    }

    fun showVoucherRedemption(
        eligibleVouchers: List<VoucherOrdering>,
        vouchersApplied: List<VoucherOrdering>,
        voucherRedemptionTest: AbTestVariant
    ) {
        // The variant is logged before branching, even when no voucher view changes. For
        // Variant1Group the split view appears only when vouchers are eligible but none applied,
        // e.g. 2 eligible and 0 applied; otherwise that variant and any other unnamed variant call
        // showProgress.
        analyticsService.logVoucherRedemptionTest(variantToString(voucherRedemptionTest))
        when (voucherRedemptionTest) {
            is Variant1Group -> if (eligibleVouchers.isNotEmpty() && vouchersApplied.isEmpty()) view.showVoucherOrderingsSplit(
                eligibleVouchers, vouchersApplied
            ) else view.showProgress()

            is EmptyState2 -> {
                // EmptyState2 passes whether vouchers are available and their count, then also
                // calls showProgress.
                view.setAvailable(eligibleVouchers.isNotEmpty(), eligibleVouchers.size)
                view.showProgress()
            }

            else -> view.showProgress()
        }
    }

    override fun addMenuItemToBasket(
        removedMenuItem: SelectedMenuItem, orderingMenu: OrderingMenu?,
        originalBasket: Basket?, outlet: Outlet?
    ) {
        // Only logs analytics; missing menu, basket or outlet values become empty strings or 0L
        // instead of skipping the event.
        val category = orderingMenu?.title ?: ""
        val menuName = orderingMenu?.let { getMenuItemTitle(it, removedMenuItem.id) } ?: ""
        val basketId = originalBasket?.basketId ?: ""
        val quantity = removedMenuItem.quantity
        val retailerId = outlet?.retailerId ?: 0L
        val retailerName = outlet?.name ?: ""
        val outletId = outlet?.id ?: 0L
        analyticsService.logBasketItem(
            category, menuName, basketId, quantity, retailerId, retailerName, outletId
        )
    }

    // An empty list sums to 0.0.
    override fun calculateTotal(total: List<Double>): Double = total.sum()

    override fun getMenuItemTitle(orderingMenuList: OrderingMenu, selectedId: Int): String {
        return findItemName(orderingMenuList, selectedId)
    }

    override fun placeOrder(
        basket: Basket,
        currency: String,
        retailerId: Long,
        menuType: MenuType,
        vouchers: ArrayList<VoucherOrdering>?,
        optionServiceType: OrderService
    ) {
        // Unlike proceedToCheckout, placeOrder needs a basketId and sends voucher ids for
        // validation.
        val basketId = basket.basketId ?: return
        val items = basket.items ?: return
        val originalTotal = basket.total ?: return
        val basketTotal = calculateTotal(originalTotal)
        val voucherIds = collectVoucherIds(vouchers)

        orderingRequester.validateBasket(
            basketId,
            items,
            currency,
            retailerId.toInt(),
            optionServiceType,
            basketTotal,
            voucherIds,
            menuType
        ).safeAsyncIo(lifecycle)
            .flatMap { validatedBasket -> experimentService.variants().map { variant -> Pair(variant, validatedBasket) } }
            .doOnSubscribe { view.showOrderingMenu() }
            .doFinally { view.showNoOrderService() }
            .subscribe({ (variant, validatedBasket) ->
                showBasket(validatedBasket, currency, retailerId, basket, optionServiceType, menuType)
                showVoucherState(validatedBasket.vouchers, variant)
                // Ids come from the response's applied vouchers and are empty when there are none.
                view.showUnavailableItems(collectVoucherIds(validatedBasket.vouchers?.vouchersApplied))
            }, ::showError)
    }

    override fun validateBasket(basket: Basket?, menu: OrderingMenu?, outlet: Outlet?) {
        if (basket == null) return
        val items = basket.items ?: return
        // One event per item; a null basket or item list logs nothing.
        items.forEach { item ->
            val category = menu?.title ?: ""
            val menuName = menu?.let { getMenuItemTitle(it, item.id) } ?: ""
            // True only when the basket holds exactly one item.
            val fromAddBasket = items.size == 1
            val basketId = basket.basketId ?: ""
            val quantity = item.quantity
            val retailerId = outlet?.retailerId ?: 0L
            val retailerName = outlet?.name ?: ""
            val outletId = outlet?.id ?: 0L
            analyticsService.logItemBasket(
                category, menuName, fromAddBasket, basketId,
                quantity, retailerId, retailerName, outletId
            )
        }
    }

    override fun clearBasket() {
        // Only stored baskets are cleared; no Basket object held by a caller is changed here.
        basketDatabaseService.clearBaskets()
    }

    override fun getMenuItemOption(
        orderingMenuList: OrderingMenu, selectedId: Int, selectedOptionId: Int
    ): MenuItemOption? {
        return findMenuItemOption(orderingMenuList, selectedId, selectedOptionId)
    }

    override fun onPriceBreakdownAvailable(
        currency: String, taxString: String, isTaxInclusive: Boolean,
        subtotal: Double, tax: Double, discount: Double, total: Double
    ) {
        showTaxInclusive(taxString, isTaxInclusive)
        showSubtotalAmount(currency, subtotal)
        // The inclusive tax row needs both the experiment flag and a positive tax; tax 0.0 leads
        // to showBasketTotal.
        if (experimentService.isTaxBreakdownEnabled() && tax > 0) showInclusiveTaxAmount(
            currency, taxString, tax
        ).also { view.showEmptyBasket() }
        else view.showBasketTotal()
        // isZero decides the discount case: zero calls showCheckoutSuccess, otherwise the amount
        // is formatted via showTaxAmount and showLoadingState follows.
        if (isZero(discount)) view.showCheckoutSuccess()
        else showTaxAmount(currency, discount).also { view.showLoadingState() }
        showDiscountAmount(currency, total)
        // The header label and total come last, after every optional row has been decided.
        showHeaderTitle()
        showTotalAmount(currency, total)
    }
}
