/*
 * Screen operations the presenter calls: show the quantity, wire the controls back to it, hand
 * over the edited item, and close.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;

public interface EditQuantityView {
    void showQuantity(String quantity);

    void setStepperQuantity(int quantity);

    void setBasketQuantity(int quantity);

    void navigateBack();

    void updateItem(SelectedMenuItem selectedMenuItem);

    void close();

    void bindStepperListeners();

    void bindConfirmButton();
}
