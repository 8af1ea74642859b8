package com.norrarex.ordering.detail;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderStatus;
import com.norrarex.norrarex.nav.destination.OrderReturnSource;

/**
 * Maps enum ordinals to the case numbers of OrderDetailPresenter's switches. Ordinals left unset
 * stay 0, which matches no case.
 */
public final class StatusSwitchMap {
    public static final int[] orderStatusMap = new int[OrderStatus.values().length];
    public static final int[] orderStatusLabelMap = new int[OrderStatus.values().length];
    public static final int[] returnSourceMap = new int[OrderReturnSource.values().length];
    public static final int[] activeMenuTypeMap = menuTypeMap();
    public static final int[] readyMenuTypeMap = menuTypeMap();
    public static final int[] completedMenuTypeMap = menuTypeMap();
    public static final int[] collectionOrderMenuTypeMap = menuTypeMap();
    public static final int[] completedWithReviewMenuTypeMap = menuTypeMap();
    public static final int[] preparingMenuTypeMap = menuTypeMap();
    /**
     * Only ORDER_AHEAD outlets show collection notes.
     */
    public static final int[] orderCollectionInfoMenuTypeMap = new int[MenuType.values().length];

    static {
        // handleOrderStatus: 1 pending, 2 accepted, 3 declined, 4 cancelled, 5 ready,
        // 6 and 7 completed or collected.
        orderStatusMap[OrderStatus.PENDING.ordinal()] = 1;
        orderStatusMap[OrderStatus.ACCEPTED.ordinal()] = 2;
        orderStatusMap[OrderStatus.DECLINED.ordinal()] = 3;
        orderStatusMap[OrderStatus.CANCELLED.ordinal()] = 4;
        orderStatusMap[OrderStatus.READY.ordinal()] = 5;
        orderStatusMap[OrderStatus.COMPLETED.ordinal()] = 6;
        orderStatusMap[OrderStatus.COLLECTED.ordinal()] = 7;

        // getOrderStatusLabel: the order of its analytics values.
        orderStatusLabelMap[OrderStatus.ACCEPTED.ordinal()] = 1;
        orderStatusLabelMap[OrderStatus.PENDING.ordinal()] = 2;
        orderStatusLabelMap[OrderStatus.DECLINED.ordinal()] = 3;
        orderStatusLabelMap[OrderStatus.CANCELLED.ordinal()] = 4;
        orderStatusLabelMap[OrderStatus.READY.ordinal()] = 5;
        orderStatusLabelMap[OrderStatus.COMPLETED.ordinal()] = 6;
        orderStatusLabelMap[OrderStatus.COLLECTED.ordinal()] = 7;
        // Any further status logs an empty label.
        int emptyLabelCase = 8;
        for (OrderStatus status : OrderStatus.values()) {
            if (orderStatusLabelMap[status.ordinal()] == 0 && emptyLabelCase <= 9) {
                orderStatusLabelMap[status.ordinal()] = emptyLabelCase++;
            }
        }

        returnSourceMap[OrderReturnSource.COMPLETED_ORDER.ordinal()] = 1;
        returnSourceMap[OrderReturnSource.ORDER_BANNER.ordinal()] = 2;
        returnSourceMap[OrderReturnSource.ORDER_LIST.ordinal()] = 3;
        returnSourceMap[OrderReturnSource.RECEIPT.ordinal()] = 4;
        returnSourceMap[OrderReturnSource.DEEP_LINK.ordinal()] = 5;

        orderCollectionInfoMenuTypeMap[MenuType.ORDER_AHEAD.ordinal()] = 1;
    }

    /**
     * The render switches: case 1 is order ahead (collection), case 2 order at table.
     */
    private static int[] menuTypeMap() {
        int[] map = new int[MenuType.values().length];
        map[MenuType.ORDER_AHEAD.ordinal()] = 1;
        map[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
        return map;
    }

    private StatusSwitchMap() {
    }
}
