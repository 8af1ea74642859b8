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
    io.reactivex.Single<ValidatedBasket> createBasket(List<SelectedMenuItem> list, String str, int i, OrderService orderService, double d, List<Integer> list2, MenuType menuType);

    io.reactivex.Observable<DataBasketPayment> createBasketPayment(BasketPrePayment basketPrePayment, String str, List<Integer> list, String str2);

    io.reactivex.Single<DataOrder> getOrder(String str);

    io.reactivex.Observable<List<OrderingMenu>> getOrderingMenus(long j, long j2, MenuType menuType);

    io.reactivex.Observable<DataOrdersList> getOrders(boolean z);

    /**
     * This has the same tail as createBasket plus a leading string, but it has no bridge, so list2
     * must always be given here.
     */
    io.reactivex.Single<ValidatedBasket> validateBasket(String str, List<SelectedMenuItem> list, String str2, int i, OrderService orderService, double d, List<Integer> list2, MenuType menuType);

    io.reactivex.Observable<String> getOrderStatus(int i, String str);

    io.reactivex.Observable<List<Menu>> getMenus(long j);

    io.reactivex.Observable<String> getOrderingData(String str);

    io.reactivex.Observable<String> getOrderToken(int i);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class BasketDefaults {
        public static io.reactivex.Single createBasket$default(OrderService2 orderService2, List list, String str, int i, OrderService orderService, double d, List list2, MenuType menuType, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createBasket");
            }
            // Only bit 32 (1 << 5), the sixth argument list2, is honoured, and it becomes null.
            // Every other argument, menuType included, always passes through, so even mask 63
            // forwards list, str, i, orderService, d and menuType.
            return orderService2.createBasket(list, str, i, orderService, d, (i2 & 32) != 0 ? null : list2, menuType);
        }
    }
}
