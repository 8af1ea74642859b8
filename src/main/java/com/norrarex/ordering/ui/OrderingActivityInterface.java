/*
 * Contract that the ordering screens use to reach their host, covering navigation, basket and
 * table-number state, dialogs and voucher selection. Fragments such as ApplyVouchersFragment and
 * TableNumberFragment call it instead of the activity directly. The nested defaults class lets
 * callers leave out trailing arguments. Each helper takes a bit mask marking the omitted
 * parameters, replaces those with defaults and forwards everything to the real interface method.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.bottomsheetoffers.BasketValidationCallback;
import com.norrarex.norrarex.nav.destination.OrderReturnSource;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.database.BasketRecord;

import java.util.ArrayList;
import java.util.List;

public interface OrderingActivityInterface {
    void showProgress();

    void checkOrderingAvailability();

    void setCheckoutOption(BasketRecord selectedRecord);

    void addSelectedMenuItem(SelectedMenuItem selectedItem, int position, String nextFragment);

    void addMenuItemWithService(SelectedMenuItem selectedMenuItem, OrderService orderService);

    void showOrderingMenus(List<OrderingMenu> orderingMenus, int position);

    void setTableNumber(String collectionInstructions);

    void displayValidatedBasket(ValidatedBasket validatedBasket);

    void displayInformationDialog(String title, String body, String buttonText);

    void displayErrorMessage(String error);

    void displayDialogWithButton(String title, String body, String firstButtonText, String secondaryButtonText,
                                 SupportContact supportContact, boolean linkExpired, String termsAndConditionsLink);

    String getTableNumber();

    void displayDialogWithCallback(String title, String body, SupportContact supportContact);

    void navigateToHome();

    void removeMenuItem(SelectedMenuItem selectedMenuItem);

    void setLoading(boolean isLoading);

    void navigateToMenuItemFragment(MenuItem menuItem, double itemPrice, SelectedMenuItem selectedMenuItem);

    void navigateToTransactionDetail(String transactionId, String previousFragment);

    void showErrorDialog(String errorTitle);

    void setTitle(int title);

    void navigateToCheckout();

    void finishOrdering();

    /**
     * TableNumberFragment calls this with its last non-empty text, then calls
     * onTableNumberConfirmed, in that order, from both the button and the keyboard done action.
     */
    void submitTableNumber(String tableNumber);

    void clearBasket();

    void navigateToBasket();
    void refreshFragment(String fragmentTag);
    void showVoucherSelection();
    void showVoucherCount(int index);

    /**
     * Called by TableNumberFragment's toolbar navigation icon; ApplyVouchersFragment calls the
     * activity's own onBackPressed instead.
     */
    void onBackPressed();

    /**
     * ApplyVouchersFragment forwards the id from applyVoucherById here as is.
     */
    void navigateToVoucherDetails(long id);

    void onTableNumberConfirmed();

    void displayDialogWithBackButton(String title, String body, String backButtonText);

    /**
     * From the apply-vouchers button this receives element 0 of the applied list, and only when
     * that element is non-null.
     */
    void onVoucherOrderingSelected(VoucherOrdering selectedVoucherOrdering);

    void showSelectedVouchers(ArrayList<VoucherOrdering> appliedVouchers);

    void navigateToOrderingMenu(OrderingMenu menuOption);

    Basket getBasket();

    void showAllergenInfo(String slot);

    void navigateToApplyVouchers(ValidatedBasket basketShowing, OrderReturnSource previousFragment, ArrayList<Integer> selectedVoucherIds);

    void navigateToPayment(BasketValidationCallback basketValidationCallback);

    void showVoucherLists(List<VoucherOrdering> eligibleVouchers, List<VoucherOrdering> selectedVouchers);

    // Fills in default argument values for the parameters flagged in the bit mask.
    final class OrderingActivityInterfaceDefaults {
        /**
         * Bit 1 marks the first parameter after the interface, basketValidationCallback, which
         * then defaults to null; no other bit matters. For example, mask = 1 calls
         * navigateToPayment(null).
         */
        public static void navigateToPayment(OrderingActivityInterface orderingActivityInterface, BasketValidationCallback basketValidationCallback, int mask, Object marker) {
            // marker only marks the call; any non-null value stops it with
            // UnsupportedOperationException before the mask is read.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToPayment");
            }
            if ((mask & 1) != 0) {
                basketValidationCallback = null;
            }
            orderingActivityInterface.navigateToPayment(basketValidationCallback);
        }

        /**
         * Bits count parameter positions from zero (1, 2, 4, ...), so 4 is the third one. Only
         * selectedMenuItem can default, to null; menuItem and itemPrice always pass through.
         */
        public static void navigateToMenuItemFragment(OrderingActivityInterface orderingActivityInterface, MenuItem menuItem, double itemPrice, SelectedMenuItem selectedMenuItem, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToMenuItemFragment");
            }
            if ((mask & 4) != 0) {
                selectedMenuItem = null;
            }
            orderingActivityInterface.navigateToMenuItemFragment(menuItem, itemPrice, selectedMenuItem);
        }

        /**
         * Bit 2 marks the second parameter, previousFragment, which then becomes null;
         * transactionId always passes through. mask = 2 gives (id, null), while mask = 1 changes
         * nothing.
         */
        public static void navigateToTransactionDetail(OrderingActivityInterface orderingActivityInterface, String transactionId, String previousFragment, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToTransactionDetail");
            }
            if ((mask & 2) != 0) {
                previousFragment = null;
            }
            orderingActivityInterface.navigateToTransactionDetail(transactionId, previousFragment);
        }

        /**
         * Bit 4 marks buttonText, which defaults to null; title and body are never replaced, so
         * mask = 3 forwards all three values unchanged.
         */
        public static void displayInformationDialog(OrderingActivityInterface orderingActivityInterface, String title, String body, String buttonText, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayInformationDialog");
            }
            if ((mask & 4) != 0) {
                buttonText = null;
            }
            orderingActivityInterface.displayInformationDialog(title, body, buttonText);
        }

        /**
         * Mask bits map to positions: 8 is secondaryButtonText, 16 is supportContact and 64 is
         * termsAndConditionsLink, each defaulting to null. Bits 1, 2, 4 and 32 are ignored, so
         * title, body, first button text and linkExpired are always as given. For mask = 72 (64 + 8),
         * the second button text and the link become null and the contact is kept.
         */
        public static void displayDialogWithButton$default(OrderingActivityInterface orderingActivityInterface, String title, String body, String firstButtonText, String secondaryButtonText, SupportContact supportContact, boolean linkExpired, String termsAndConditionsLink, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayDialogWithButton");
            }
            // Each bit is tested on its own, so any mix of the three defaults can apply in one
            // call.
            String secondaryText = (mask & 8) != 0 ? null : secondaryButtonText;
            SupportContact contact = (mask & 16) != 0 ? null : supportContact;
            String termsLink = (mask & 64) != 0 ? null : termsAndConditionsLink;
            orderingActivityInterface.displayDialogWithButton(title, body, firstButtonText, secondaryText, contact, linkExpired, termsLink);
        }

        /**
         * This is the only helper whose default is not null: bit 4 sets backButtonText to the
         * literal "OK". For example, mask = 4 forwards (title, body, "OK").
         */
        public static void displayDialogWithBackButton(OrderingActivityInterface orderingActivityInterface, String title, String body, String backButtonText, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayDialogWithBackButton");
            }
            if ((mask & 4) != 0) {
                backButtonText = "OK";
            }
            orderingActivityInterface.displayDialogWithBackButton(title, body, backButtonText);
        }
    }
}
