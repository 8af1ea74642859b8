/*
 * Fills a MenuView with a basket summary and logs basket analytics. updateBasketView is the entry
 * point for display: it runs outlet info, completion times, subtotal, tax and discounts in that
 * order, each only when its inputs are non-null, and always ends by toggling progress. Labels come
 * from the OrderLabelProvider, the tax row is gated by the ExperimentService, and amounts are
 * formatted with PriceFormatter in the given currency code. The two track methods send names from
 * AnalyticsStringService to the AnalyticsTracker, and the class keeps no state beyond its injected
 * collaborators.
 */
package com.norrarex.ordering.menu3;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.data.Amount;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.model.yoyo.data.VouchersOrdering;
import com.norrarex.ordering.OrderLabelProvider;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.context.DoubleUtilsKt;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MenuPresenterImpl extends BasePresenter implements MenuPresenter {

    @NotNull
    private final MenuView view;
    @NotNull
    private final AnalyticsTracker analyticsService;
    @NotNull
    private final AnalyticsStringService analyticsStringService;
    @NotNull
    private final ExperimentService experimentService;
    @NotNull
    private final OrderLabelProvider stringsProvider;

    public MenuPresenterImpl(@NotNull MenuView view,
                             @NotNull Observable<LifecycleEvent> lifecycle,
                             @NotNull AnalyticsTracker analyticsService,
                             @NotNull AnalyticsStringService analyticsStringService,
                             @NotNull ExperimentService experimentService,
                             @NotNull OrderLabelProvider stringsProvider) {
        super();
        this.view = view;
        this.analyticsService = analyticsService;
        this.analyticsStringService = analyticsStringService;
        this.experimentService = experimentService;
        this.stringsProvider = stringsProvider;
    }

    /**
     * Every view update in this class goes through this accessor rather than reading the field
     * directly.
     */
    @NotNull
    public MenuView getView() {
        return view;
    }

    @Override
    public void trackScreenView() {
        analyticsService.logScreenView(analyticsStringService.basketScreenName());
    }

    /**
     * Logs the continue event first, then asks the view to show the continue button.
     */
    @Override
    public void trackContinueClick() {
        analyticsService.logMessageEvent(analyticsStringService.basketContinueEvent());
        getView().showContinueButton();
    }

    /**
     * Sums the voucher saving with the basket's own discount gross, and a missing voucher block or
     * saving counts as 0. For example, a voucher saving of 2.50 plus basket discounts of 1.00
     * gives 3.50, which is shown through showDiscounts followed by showDiscountRow. A sum that
     * isZero accepts hides the discounts instead.
     */
    private void updateDiscounts(@NotNull ValidatedBasket validatedBasket, @NotNull String currencyCode) {
        VouchersOrdering voucherOrdering = validatedBasket.getVouchers();
        Amount amountSaved = voucherOrdering != null ? voucherOrdering.getAmountSaved() : null;
        double totalDiscount = (amountSaved != null ? amountSaved.getGross() : 0.0)
                + validatedBasket.getDiscounts().getGross();
        if (DoubleUtilsKt.isZero(totalDiscount))
            getView().hideDiscounts();
        else {
            getView().showDiscounts(PriceFormatter.formatCurrency$default(totalDiscount, currencyCode, null, false, 6, null));
            getView().showDiscountRow();
        }
    }

    private void updateProgress(boolean inProgress) {
        if (inProgress) getView().showProgress();
        else getView().hideProgress();
    }

    /**
     * Only ORDER_AHEAD and ORDER_AT_TABLE change the view; other menu types still look up a label
     * but show nothing. Ahead ordering shows the outlet name and address, while table ordering
     * passes the address in the message slot and adds the table message.
     */
    private void updateOutletInfo(MenuType menuType, Outlet outlet) {
        String menuTypeName = stringsProvider.menuTypeLabel(menuType);

        switch (menuType) {
            case ORDER_AHEAD:
                getView().showAheadInfo(menuTypeName, outlet.getName(), outlet.getAddress());
                break;
            case ORDER_AT_TABLE:
                getView().showTableInfo(menuTypeName, outlet.getAddress());
                getView().showTableMessage();
                break;
            default:
                break;
        }
    }

    /**
     * For ORDER_AHEAD, this finds the first outlet order type whose menu type equals the basket's,
     * not the menuType argument. It shows that type's completion time and the time plus its
     * window, so a time of 15 with a window of 10 gives 15 and 25. If the outlet has no order
     * types or none match, nothing is shown. For ORDER_AT_TABLE, it hides the outlet address and
     * shows table actions instead.
     */
    private void updateOrderTimes(MenuType menuType, Outlet outlet, ValidatedBasket basket) {
        switch (menuType) {
            case ORDER_AHEAD:
                Iterable<OrderType> orderTypes = outlet.getOrderTypes();
                if (orderTypes != null) {
                    // first order type matching the basket's menu type
                    OrderType orderType = null;
                    for (OrderType candidate : orderTypes) {
                        if (candidate.getMenuType() == basket.getMenuType()) {
                            orderType = candidate;
                            break;
                        }
                    }
                    if (orderType != null) {
                        getView().showCompletionTime(orderType.getCompletionTime(),
                                orderType.getCompletionTime() + orderType.getCompletionTimeWindow());
                    }
                }
                break;
            case ORDER_AT_TABLE:
                getView().hideOutletAddress();
                getView().showTableActions();
                break;
            default:
                break;
        }
    }

    /**
     * The label combines the basket's tax string, or the provider's VAT label when that is null,
     * with whether tax is inclusive. The value shown is the subtotal's net amount.
     */
    private void updateSubtotal(@NotNull ValidatedBasket basket, @NotNull String currency) {
        @NotNull String taxLabel = stringsProvider.subtotalLabel(basket.getTaxString() != null ? basket.getTaxString() : stringsProvider.vatLabel(), basket.isTaxInclusive());
        @NotNull String subtotal = PriceFormatter.formatCurrency$default(basket.getSubTotal().getNet(), currency, null, false, 6, null);
        getView().showSubtotal(taxLabel, subtotal);
    }

    /**
     * Reads tax from the subtotal when prices include tax and from the total otherwise. For
     * example, an inclusive basket whose subtotal carries 1.20 tax, with the experiment flag on,
     * shows 1.20 and then the tax details. A tax of zero or less, or the flag off, calls hideTax.
     */
    private void updateTax(@NotNull ValidatedBasket basket, @NotNull String currency) {
        Amount baseAmount = basket.isTaxInclusive() ? basket.getSubTotal() : basket.getTotal();
        double tax = baseAmount.getTax();
        final String taxLabel = basket.getTaxString() != null ? basket.getTaxString() : stringsProvider.vatLabel();
        if (experimentService.isTaxBreakdownEnabled() && tax > 0) {
            getView().showTax(PriceFormatter.formatAmount$default(currency, tax, null, false, 12, null), taxLabel);
            getView().showTaxDetails();
        } else getView().hideTax();
    }

    /**
     * Outlet info needs only the outlet, completion times need both outlet and basket, and
     * subtotal, tax and discounts need both basket and currency. A call with every nullable
     * argument null still updates progress, so a loading-only call just toggles the progress
     * indicator.
     */
    @Override
    public void updateBasketView(@Nullable Outlet outlet, @Nullable ValidatedBasket basket, @Nullable String currency, @NotNull MenuType menuType, boolean inProgress) {
        //Outlet Info
        if (outlet != null) updateOutletInfo(menuType, outlet);
        //Completion Time
        if (outlet != null && basket != null) updateOrderTimes(menuType, outlet, basket);
        if(basket != null && currency != null) {
            //Basket: Subtotal, Tax, VAT
            updateSubtotal(basket, currency);
            updateTax(basket, currency);

            //Discounts
            updateDiscounts(basket, currency);
        }
        //Progress
        updateProgress(inProgress);
    }
}
