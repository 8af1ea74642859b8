/*
 * Lists the callbacks a basket screen implements so that its presenter can drive it. They cover
 * loading and progress states, outlet name, address and notes, per-item availability and quantity,
 * the validated basket and total, voucher lists split into valid and invalid, checkout success,
 * and error and option dialogs.
 */
package com.norrarex.ordering.basket;

import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;

import java.util.ArrayList;
import java.util.List;

public interface BasketView {

  void showLoadingState();

  void showSelectedItems(List<SelectedMenuItem> selectedMenuItemList, OrderService orderService);

  void showOutletName(String outletName);

  void showAddress(String street, String city, String postcode);

  void showNotes(String outletNotes);

  void showMenuName(String menuName);

  /**
   * Availability is reported per item, keyed by itemId.
   */
  void setAvailable(boolean available, int itemId);

  void hideMenu();

  void showUnavailableItems(ArrayList<Integer> unavailableItemIds);

  void showValidatedBasket(ValidatedBasket model);

  void showOrderingMenu();

  void showQuantityUpdated(int quantity, int itemId);

  void showEmptyBasket();

  void showCheckoutSuccess();

  void showAddressError(String addressId);

  void showVoucherOrderingsSplit(List<VoucherOrdering> validVoucherOrderings, List<VoucherOrdering> invalidVoucherOrderings);

  /**
   * Unlike showVoucherOrderingsSplit, this overload also receives the full voucherOrderings list
   * alongside the valid and invalid ones.
   */
  void showVoucherOrderings(List<VoucherOrdering> voucherOrderings,
    List<VoucherOrdering> validVoucherOrderings, List<VoucherOrdering> invalidVoucherOrderings);

  void showBasketTotal();

  void showProgress();

  void hideProgress();

  void hideLoading();

  void showDialog(String title, String message);

  void showMessage(String message);

  void showVoucherError(String message);

  void showCouponError(String message);

  void showError(Throwable error);

  void showOptionDialog(String title, String option);

  void showNoOrderService();

}
