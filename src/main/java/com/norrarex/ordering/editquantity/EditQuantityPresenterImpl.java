/*
 * Holds the item being edited and drives the edit-quantity view. initialize stores the item, menu
 * title and retailer name, then refreshes the view, which also binds the controls that call back
 * into increment, decrement, confirm and cancel. Quantity changes are written straight into the
 * stored item. confirm and cancel each close the view and log one analytics event tagged with the
 * stored retailer and menu names.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class EditQuantityPresenterImpl implements EditQuantityPresenter {

    private final EditQuantityView view;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings analyticsStringValues;
    /**
     * Null until initialize. Every action dereferences it, which holds up because the view binds
     * its controls only from refreshUi.
     */
    private SelectedMenuItem selectedMenuItem;
    private String menuTitle;
    private String retailerName;

    @Inject
    public EditQuantityPresenterImpl(EditQuantityView view, Observable<LifecycleEvent> lifecycle, AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValue) {
        this.view = view;
        this.analyticsService = analyticsService;
        this.analyticsStringValues = analyticsStringValue;
    }

    @Override
    public void initialize(SelectedMenuItem selectedMenuItem, String menuTitle, String retailerName) {
        this.selectedMenuItem = selectedMenuItem;
        this.menuTitle = menuTitle;
        this.retailerName = retailerName;
        this.refreshUi();
    }

    @Override
    public void increment() {
        // Example: 2 becomes 3; no upper limit is applied.
        int quantity = this.selectedMenuItem.getQuantity() + 1;
        this.getView().setStepperQuantity(quantity);
        this.getView().showQuantity(String.valueOf(quantity));
        this.selectedMenuItem.setQuantity(quantity);
    }

    @Override
    public void decrement() {
        // Example: 3 becomes 2 and the view is updated; at 1 the view is left alone and 1 is
        // written back unchanged.
        int quantity = this.selectedMenuItem.getQuantity();
        // The quantity never goes below one
        if (quantity > 1) {
            quantity--;
            this.getView().setStepperQuantity(quantity);
            this.getView().showQuantity(String.valueOf(quantity));
        }

        this.selectedMenuItem.setQuantity(quantity);
    }

    @Override
    public void confirm() {
        // Re-shows the stored quantity, hands the item to the view, closes, and then logs the
        // quantity-edit event.
        this.getView().showQuantity(String.valueOf(this.selectedMenuItem.getQuantity()));
        this.getView().updateItem(this.selectedMenuItem);
        this.getView().close();
        this.trackEvent(this.analyticsStringValues.getAnalyticsBasketEditQuantity());
    }

    @Override
    public void cancel() {
        this.getView().navigateBack();
        this.getView().close();
        this.trackEvent(this.analyticsStringValues.getAnalyticsBasketEditItemRemoved());
    }

    private void trackEvent(String event) {
        this.analyticsService.logMenuChangeSource(this.retailerName, this.menuTitle, event, this.analyticsStringValues.getAnalyticsBasketEditSource());
    }

    private void refreshUi() {
        int itemQuantity = this.selectedMenuItem.getQuantity();
        this.getView().showQuantity(String.valueOf(itemQuantity));
        this.getView().setStepperQuantity(itemQuantity);
        // Only this call sets the basket quantity, so stepper changes after it leave the basket
        // button's number as it was. Listeners are bound last, once every widget shows the initial
        // quantity.
        this.getView().setBasketQuantity(itemQuantity);
        this.getView().bindStepperListeners();
        this.getView().bindConfirmButton();
    }

    public EditQuantityView getView() {
        return this.view;
    }
}
