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

/**
 * Contract the ordering activity offers its screens: progress, dialogs, basket changes and
 * navigation between ordering steps. The fragments here get it by field injection rather than by
 * casting their host activity.
 */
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

    void displayErrorMessage(String str);

    void displayDialogWithButton(String title, String body, String firstButtonText, String secondaryButtonText,
                                 SupportContact supportContact, boolean linkExpired, String termsAndConditionsLink);

    String getTableNumber();

    void displayDialogWithCallback(String title, String body, SupportContact supportContact);

    void navigateToHome();

    void removeMenuItem(SelectedMenuItem selectedMenuItem);

    void setLoading(boolean isLoading);

    void navigateToMenuItemFragment(MenuItem menuItem, double currencySymbol, SelectedMenuItem selectedMenuItem);

    void navigateToTransactionDetail(String transactionId, String previousFragment);

    void showErrorDialog(String errorTitle);

    void setTitle(int title);

    void navigateToCheckout();

    void finishOrdering();

    void submitTableNumber(String tableNumber);

    void clearBasket();

    void navigateToBasket();
    void refreshFragment(String fragmentTag);
    void showVoucherSelection();
    void showVoucherCount(int index);

    void onBackPressed();

    void navigateToVoucherDetails(long id);

    void onTableNumberConfirmed();

    void displayDialogWithBackButton(String title, String body, String backButtonText);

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
         * Bit 1 marks the callback as omitted, and it is then passed on as null.
         */
        public static void navigateToPayment(OrderingActivityInterface orderingActivityInterface, BasketValidationCallback basketValidationCallback, int i, Object obj) {
            // obj only marks the call; any non-null value stops it with
            // UnsupportedOperationException before the mask is read.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToPayment");
            }
            if ((i & 1) != 0) {
                basketValidationCallback = null;
            }
            orderingActivityInterface.navigateToPayment(basketValidationCallback);
        }

        /**
         * Bits count parameter positions from zero (1, 2, 4, ...), so 4 is the third one. Only
         * selectedMenuItem can default, to null; menuItem and the double always pass through.
         */
        public static void navigateToMenuItemFragment(OrderingActivityInterface orderingActivityInterface, MenuItem menuItem, double d, SelectedMenuItem selectedMenuItem, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToMenuItemFragment");
            }
            if ((i & 4) != 0) {
                selectedMenuItem = null;
            }
            orderingActivityInterface.navigateToMenuItemFragment(menuItem, d, selectedMenuItem);
        }

        /**
         * Bit 2 sets previousFragment to null; transactionId is always passed as given.
         */
        public static void navigateToTransactionDetail(OrderingActivityInterface orderingActivityInterface, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToTransactionDetail");
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            orderingActivityInterface.navigateToTransactionDetail(str, str2);
        }

        /**
         * Bit 4 leaves the button text null; title and body are always kept.
         */
        public static void displayInformationDialog(OrderingActivityInterface orderingActivityInterface, String str, String str2, String str3, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayInformationDialog");
            }
            if ((i & 4) != 0) {
                str3 = null;
            }
            orderingActivityInterface.displayInformationDialog(str, str2, str3);
        }

        /**
         * Mask bits map to positions: 8 is secondaryButtonText, 16 is supportContact and 64 is
         * termsAndConditionsLink, each defaulting to null. Bits 1, 2, 4 and 32 are ignored, so
         * title, body, first button text and linkExpired are always as given. For i = 72 (64 + 8),
         * the second button text and the link become null and the contact is kept.
         */
        public static void displayDialogWithButton$default(OrderingActivityInterface orderingActivityInterface, String str, String str2, String str3, String str4, SupportContact supportContact, boolean z, String str5, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayDialogWithButton");
            }
            String str6 = (i & 8) != 0 ? null : str4;
            SupportContact supportContact2 = (i & 16) != 0 ? null : supportContact;
            String str7 = (i & 64) != 0 ? null : str5;
            String str8 = str6;
            orderingActivityInterface.displayDialogWithButton(str, str2, str3, str8, supportContact2, z, str7);
        }

        /**
         * Unlike the other defaults, an omitted back-button text (bit 4) becomes the literal "OK",
         * not null.
         */
        public static void displayDialogWithBackButton(OrderingActivityInterface orderingActivityInterface, String str, String str2, String str3, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayDialogWithBackButton");
            }
            if ((i & 4) != 0) {
                str3 = "OK";
            }
            orderingActivityInterface.displayDialogWithBackButton(str, str2, str3);
        }
    }
}
