/*
 * Derives display values for orders: a formatted collection date, a ready-by time window and its
 * printable form, and whether the outlet has collection notes. The window comes from the first
 * order type of the order's outlet. Both getReadyByPeriod overloads compute it the same way, and
 * getReadyByPeriodPrintable formats the DataOrder variant. Null is returned when the needed date
 * or order type is absent.
 */
package com.norrarex.ordering.util;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.data.DataOrder;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class OrderDatesKt {
    public static final String getPrintableCollectionDate(DataOrder $this$getPrintableCollectionDate) {
        // Returns null when the order has no collection date.
        Date collectionDate = $this$getPrintableCollectionDate.getCollectionDate();
        return collectionDate != null ? DateUtilsKt.toCollectionDateString(collectionDate) : null;
    }

    /**
     * Start is placement plus completionTime minutes; end is start plus completionTimeWindow
     * minutes. Example: placed 12:00, completion 15, window 10 gives 12:15 to 12:25. Returns null
     * when the order types list is null or empty.
     */
    public static final Pair<Date, Date> getReadyByPeriod(OrderListOrder $this$getReadyByPeriod) {
        List<OrderType> orderTypes = $this$getReadyByPeriod.getOutlet().getOrderTypes();
        if (orderTypes != null) {
            // Only the first order type is used, and any others in the list are ignored.
            OrderType orderType = CollectionsKt.firstOrNull(orderTypes);
            if (orderType != null) {
                Date completionTime = DateUtilsKt.addMinutes($this$getReadyByPeriod.getPlacementDate(), orderType.getCompletionTime());
                return TuplesKt.to(completionTime, DateUtilsKt.addMinutes(completionTime, orderType.getCompletionTimeWindow()));
            }
        }
        return null;
    }

    /**
     * Uses the same start and end computation as the OrderListOrder overload, applied to a
     * DataOrder. Returns null when the outlet lists no order types.
     */
    public static final Pair<Date, Date> getReadyByPeriod(DataOrder $this$getReadyByPeriod) {
        List<OrderType> orderTypes = $this$getReadyByPeriod.getOutlet().getOrderTypes();
        if (orderTypes != null) {
            OrderType orderType = CollectionsKt.firstOrNull(orderTypes);
            if (orderType != null) {
                Date completionTime = DateUtilsKt.addMinutes($this$getReadyByPeriod.getPlacementDate(), orderType.getCompletionTime());
                return TuplesKt.to(completionTime, DateUtilsKt.addMinutes(completionTime, orderType.getCompletionTimeWindow()));
            }
        }
        return null;
    }

    public static final Pair<String, String> getReadyByPeriodPrintable(DataOrder $this$getReadyByPeriodPrintable) {
        Pair<Date, Date> readyByPeriod = getReadyByPeriod($this$getReadyByPeriodPrintable);
        // Returns null when no window could be computed.
        if ((readyByPeriod != null ? readyByPeriod.getFirst() : null) == null) {
            return null;
        }
        // The two ends are formatted by different helpers, so the start and end strings need not
        // share a format.
        return TuplesKt.to(DateUtilsKt.toSameDayTimeWithoutMeridiem(readyByPeriod.getFirst()), DateUtilsKt.toSameDayTime(readyByPeriod.getSecond()));
    }

    public static final boolean hasCollectionNotes(DataOrder $this$hasCollectionNotes) {
        CharSequence collectionNotes = $this$hasCollectionNotes.getOutlet().getCollectionNotes();
        // Whitespace-only notes count as present, because only null and zero length are rejected.
        return !(collectionNotes == null || collectionNotes.length() == 0);
    }
}
