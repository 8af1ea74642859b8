/*
 * Answers per-outlet ordering questions for one MenuType by scanning the outlet's order types for
 * the first entry with that menu type. isAcceptingOrders combines that lookup with the live open
 * flag, the paused flag and isOrderingUnavailableToday. That last check builds an
 * OutletOrderWindow for today's period and asks OrderTimeUtils whether now falls in the opening or
 * closing safety window. A null order-type list means no ordering and zero prep time.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class OutletExtensions {

    public static final boolean hasOrderTypes(Outlet outlet) {
        Collection<OrderType> orderTypes = outlet.getOrderTypes();
        return orderTypes != null && !orderTypes.isEmpty();
    }

    /**
     * True only when the list is non-null, non-empty and some entry has exactly this menu type.
     */
    public static final boolean allowsOrderingFor(Outlet outlet, MenuType type) {
        boolean found;
        List<OrderType> orderTypes = outlet.getOrderTypes();
        if (orderTypes != null) {
            if (!orderTypes.isEmpty()) {
                Iterator<OrderType> iterator = orderTypes.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        found = false;
                        break;
                    } else if (iterator.next().getMenuType() == type) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Completion window of the first matching order type; 0 both when the list is null and when no
     * entry matches, so 0 alone does not tell these apart.
     */
    public static final int getPrepTimeWindow(Outlet outlet, MenuType type) {
        Iterable<OrderType> orderTypes = outlet.getOrderTypes();
        if (orderTypes == null) {
            return 0;
        }
        OrderType orderType = null;
        for (OrderType element : orderTypes) {
            if (element.getMenuType() == type) {
                orderType = element;
                break;
            }
        }
        return orderType != null ? orderType.getCompletionTimeWindow() : 0;
    }

    public static final boolean isAcceptingOrders(Outlet outlet, MenuType type) {
        Iterable<OrderType> orderTypes = outlet.getOrderTypes();
        if (orderTypes == null) {
            return false;
        }
        OrderType orderType = null;
        for (OrderType element : orderTypes) {
            if (element.getMenuType() == type) {
                orderType = element;
                break;
            }
        }
        // Short-circuit order matters: a missing order type returns before getPaused is read, and
        // a paused type still passes when the outlet accepts orders ahead.
        if (orderType == null || !isOpenNow(outlet) || isOrderingUnavailableToday(outlet, type) || (!outlet.isAcceptingOrderAhead() && orderType.getPaused()) || !allowsOrderingFor(outlet, type)) {
            return false;
        }
        return true;
    }

    public static final boolean isOpenNow(Outlet outlet) {
        return outlet.getOpeningHours().getOpenNow();
    }

    /**
     * Reads the device clock and takes the first period whose day equals today; with no such
     * period the result is true, and a period whose times do not parse makes OutletOrderWindow
     * throw.
     */
    public static final boolean isOrderingUnavailableToday(Outlet outlet, MenuType serviceType) {
        Calendar instance = Calendar.getInstance();
        int currentHour = instance.get(Calendar.HOUR_OF_DAY);
        int currentMinute = instance.get(Calendar.MINUTE);
        Period period = null;
        for (Period element : outlet.getOpeningHours().getPeriods()) {
            if (element.getDay() == DateUtilsKt.getTodayDayOfWeek()) {
                period = element;
                break;
            }
        }
        if (period != null) {
            OutletOrderWindow outletOrderWindow = new OutletOrderWindow(outlet, period, serviceType);
            if (!OrderTimeUtils.isOpeningWindow(currentHour, currentMinute, outletOrderWindow.getOpenHour(), outletOrderWindow.getOpenMinute(), outletOrderWindow.getSafetyOpeningMinutes()) && !OrderTimeUtils.isClosingWindow(currentHour, currentMinute, outletOrderWindow.getCloseHour(), outletOrderWindow.getCloseMinute(), outletOrderWindow.getSafetyClosingMinutes())) {
                return false;
            }
        }
        return true;
    }
}
