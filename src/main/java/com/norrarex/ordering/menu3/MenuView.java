/*
 * Display contract that MenuPresenterImpl drives for a basket summary. It covers progress, outlet
 * details for ahead or table ordering, a completion-time range, subtotal, discount and tax rows
 * with show and hide pairs, and the continue button.
 */
package com.norrarex.ordering.menu3;

import org.jetbrains.annotations.NotNull;

public interface MenuView {
    void showProgress();

    void hideProgress();

    void showAheadInfo(String menuTypeName, @NotNull String outletName, @NotNull String outletAddress);

    void showTableInfo(String menuTypeName, @NotNull String message);

    void hideOutletAddress();

    /**
     * MenuPresenterImpl passes the completion time and the completion time plus its window.
     */
    void showCompletionTime(int completionTime, int latestCompletionTime);

    void showTableActions();

    void showSubtotal(@NotNull String subtotalLabel, @NotNull String subtotalValue);

    void showDiscounts(@NotNull String totalDiscount);

    void hideDiscounts();

    void showDiscountRow();

    void showTaxDetails();

    void showTax(@NotNull String taxValue, String taxLabel);

    void hideTax();

    void showTableMessage();

    void showContinueButton();
}
