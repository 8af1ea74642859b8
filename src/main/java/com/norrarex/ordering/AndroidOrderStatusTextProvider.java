/*
 * Supplies the texts of an order status screen from Android string resources. Most methods are
 * fixed lookups through the held Context, and some are formatted with an order number, a table
 * number or a pair of time strings. orderStatusText is the only method with logic. It reads the
 * order's status and ready-by period, and statusTextFor maps the status to one of the title
 * methods. For a READY order, readyOrCompletedText decides between the ready and completed titles.
 */
package com.norrarex.ordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.lib.io.model.yoyo.OrderStatus;
import com.norrarex.ordering.util.OrderDatesKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Date;

import kotlin.Pair;

public final class AndroidOrderStatusTextProvider implements OrderStatusTextProvider {
    private final Context context;

    public AndroidOrderStatusTextProvider(Context context) {
        this.context = context;
    }

    @Override
    public String orderStatusLabel() {
        return context.getString(R.string.order_status_order_status_label);
    }

    @Override
    public String completedTitle() {
        return context.getString(R.string.order_status_completed_title);
    }

    @Override
    public String orderNumberText(String orderNumber) {
        return context.getString(R.string.order_status_order_number_template, orderNumber);
    }

    @Override
    public String collectionToTableLabel() {
        return context.getString(R.string.order_status_collection_location_order_to_table_label);
    }

    @Override
    public String declinedTitle() {
        return context.getString(R.string.order_status_declined_title);
    }

    @Override
    public String pendingTitle() {
        return context.getString(R.string.order_status_pending_title);
    }

    @Override
    public String collectionLocationLabel() {
        return context.getString(R.string.order_status_collection_location_label);
    }

    @Override
    public String collectionTableNumber(String tableNumber) {
        return context.getString(R.string.order_status_collection_table_number, tableNumber);
    }

    @Override
    public String inPrepTitle() {
        return context.getString(R.string.order_status_in_prep_title);
    }

    @Override
    public String orderStatusText(OrderListOrder order) {
        // A null period from getReadyByPeriod is handled in statusTextFor, where a READY order
        // then shows the plain ready title.
        return statusTextFor(order.getStatus(), OrderDatesKt.getReadyByPeriod(order));
    }

    @Override
    public String cancelledTitle() {
        return context.getString(R.string.order_status_cancelled_title);
    }

    @Override
    public String readyTitle() {
        return context.getString(R.string.order_status_ready_title);
    }

    @Override
    public String declinedDescription() {
        return context.getString(R.string.order_status_declined_description);
    }

    @Override
    public String pendingDescription() {
        return context.getString(R.string.order_status_pending_description);
    }

    @Override
    public String cancellationDescription() {
        return context.getString(R.string.order_status_cancellation_description);
    }

    @Override
    public String collectionTimeText(Pair<String, String> timeBounds) {
        // The pair's first element fills the template's first argument and the second element
        // fills the second.
        return context.getString(R.string.order_status_collection_time_template, timeBounds.getFirst(), timeBounds.getSecond());
    }

    @Override
    public String collectionTimeLabel() {
        return context.getString(R.string.order_status_collection_time_label);
    }

    @Override
    public String orderNumberLabel() {
        return context.getString(R.string.order_status_order_number_label);
    }

    @Override
    public String atTablePendingDescription() {
        return context.getString(R.string.order_status_order_at_table_pending_description);
    }

    // A ready order counts as completed once more than 20 days have passed since its end time.
    private final String readyOrCompletedText(Pair<? extends Date, ? extends Date> timeBounds) {
        Date today = new Date();
        // Only the end of the period is used; its start plays no part in the choice.
        Date endDate = timeBounds.getSecond();
        long daysAfter = DateUtilsKt.daysBetweenDates(today, endDate);
        // Example: an end 25 days in the past makes today.after(endDate) true and 25 > 20, so the
        // completed title is returned. An end 20 days back still gives ready. Because of the after
        // check, a future end always gives the ready title, whatever daysBetweenDates returns for
        // it.
        if (!today.after(endDate) || daysAfter <= ((long) 20)) {
            return readyTitle();
        }
        return completedTitle();
    }

    private final String statusTextFor(OrderStatus status, Pair<? extends Date, ? extends Date> timeBounds) {
        // A null status throws NullPointerException from the switch. ACCEPTED is shown with the
        // in-preparation title, COMPLETED and COLLECTED share the completed title, and any other
        // constant gives an empty string.
        switch (status) {
            case PENDING:
                return pendingTitle();
            case ACCEPTED:
                return inPrepTitle();
            case DECLINED:
                return declinedTitle();
            case CANCELLED:
                return cancelledTitle();
            case READY:
                // Only READY depends on the period; without one the order stays ready however old
                // it is.
                return timeBounds != null ? readyOrCompletedText(timeBounds) : readyTitle();
            case COMPLETED:
            case COLLECTED:
                return completedTitle();
            default:
                return "";
        }
    }
}
