/*
 * Declares the basket presenter contract, bound to a BasketView through BasePresenter2. It covers
 * reading selected items, validating the basket against a menu and outlet, adding items, showing a
 * menu, checkout and order placement, and reporting the price breakdown. The nested helper calls
 * onPriceBreakdownAvailable with some arguments replaced by fixed defaults chosen from the bits of
 * a mask.
 */
package com.norrarex.ordering.basket;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public interface BasketPresenter extends BasePresenter2<BasketView> {

  ArrayList<SelectedMenuItem> getSelectedMenuItems(Basket basket);

  void validateBasket(Basket basket, OrderingMenu menu, Outlet outlet);

  void clearBasket();

  void showMenuForOutlet(Outlet outletId, MenuType menuType);

  void placeOrder(Basket basket, String loyaltyCard, long sessionRemaining,
    MenuType menuTypeName, ArrayList<VoucherOrdering> vouchers, OrderService useVoucherData);

  void proceedToCheckout(Basket basket, String paymentCard, long baskePriceTotal,
    MenuType outletOrderingTypeModel, OrderService orderService);

  void addMenuItemToBasket(SelectedMenuItem selectedMenuItem, OrderingMenu menu, Basket basket,
    Outlet outlet);

  MenuItemOption getMenuItemOption(OrderingMenu menu, int menuIndex, int optionIndex);

  String getMenuItemTitle(OrderingMenu menu, int menuIndex);

  double calculateTotal(List<Double> discount);

  void onPriceBreakdownAvailable(String priceTotal, String yoyoCard, boolean applyVouchers,
    double totalVoucherDiscount, double priceTotalVal, double availableBalanceVal, double price);

  // Applies the default argument values selected by the bits of defaultsMask.
  final class PriceBreakdownDefaults {

    /**
     * Bits 4, 8, 16 and 32 replace applyVouchers with false and totalVoucherDiscount,
     * priceTotalVal and availableBalanceVal with 0.0. priceTotal, yoyoCard and price always pass
     * through. Example: mask 12 (4 | 8) sends false and 0.0 for the first two, but keeps the given
     * priceTotalVal and availableBalanceVal.
     */
    public static void onPriceBreakdownAvailableWithDefaults(BasketPresenter basketPresenter,
      String priceTotal, String yoyoCard, boolean applyVouchers, double totalVoucherDiscount,
      double priceTotalVal, double availableBalanceVal, double price, int defaultsMask,
      Object defaultsMarker) {
      // A non-null marker is refused before any call reaches the presenter, so callers must pass
      // null.
      if (defaultsMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
          "in this target, function: onPriceBreakdownAvailable");
      }

      basketPresenter.onPriceBreakdownAvailable(priceTotal, yoyoCard,
        (defaultsMask & 4) != 0 ? false : applyVouchers, (defaultsMask & 8) != 0 ? 0.0d :
          totalVoucherDiscount, (defaultsMask & 16) != 0 ? 0.0d : priceTotalVal,
        (defaultsMask & 32) != 0 ? 0.0d : availableBalanceVal, price);
    }
  }

}
