package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.DataBasketPayment;
import com.norrarex.lib.io.model.yoyo.data.DataOrder;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;

import java.util.List;

public interface OrderService2 {
    io.reactivex.Single<ValidatedBasket> createBasket(List<SelectedMenuItem> items, String currency, int outletId, OrderService service, double subTotal, List<Integer> optionIds, MenuType menuType);

    io.reactivex.Observable<DataBasketPayment> createBasketPayment(BasketPrePayment preBasket, String cardId, List<Integer> optionIds, String orderLocation);

    io.reactivex.Single<DataOrder> getOrder(String orderId);

    io.reactivex.Observable<List<OrderingMenu>> getOrderingMenus(long retailerId, long outletId, MenuType menuType);

    io.reactivex.Observable<DataOrdersList> getOrders(boolean isFresh);

    /**
     * This has the same tail as createBasket plus a leading string, but it has no bridge, so
     * optionIds must always be given here.
     */
    io.reactivex.Single<ValidatedBasket> validateBasket(String basketId, List<SelectedMenuItem> items, String currency, int outletId, OrderService service, double subTotal, List<Integer> optionIds, MenuType menuType);

    io.reactivex.Observable<String> getOrderStatus(int outletId, String orderType);

    io.reactivex.Observable<List<Menu>> getMenus(long retailerId);

    io.reactivex.Observable<String> getOrderingData(String shopOnlineUrl);

    io.reactivex.Observable<String> getOrderToken(int outletId);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class BasketDefaults {
        public static io.reactivex.Single createBasket$default(OrderService2 orderService2, List items, String currency, int outletId, OrderService service, double subTotal, List optionIds, MenuType menuType, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createBasket");
            }
            // Only bit 32 (1 << 5), the sixth argument optionIds, is honoured, and it becomes null.
            // Every other argument, menuType included, always passes through, so even mask 63
            // forwards items, currency, outletId, service, subTotal and menuType.
            return orderService2.createBasket(items, currency, outletId, service, subTotal, (mask & 32) != 0 ? null : optionIds, menuType);
        }
    }
}
