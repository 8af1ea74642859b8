/*
 * Actions the fragment calls on its presenter: initialize with the screen arguments, then the
 * stepper, confirm and cancel handlers.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface EditQuantityPresenter extends BasePresenter2<EditQuantityView> {
    void initialize(SelectedMenuItem selectedMenuItem, String menuTitle, String retailerName);

    void increment();

    void decrement();

    void confirm();

    void cancel();
}
