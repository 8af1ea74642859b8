/*
 * Supplies the ordering labels, icons and analytics action names used by the ordering presenter
 * and views. Icon getters return drawable resource ids directly. String getters resolve text
 * through the stored Context on every call, so their results follow that context's current
 * configuration. The partner action text is taken from the partner object rather than from
 * resources.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.norrarex.R;

public final class OrderingResources implements ResourceProvider {
    /**
     * Needed only to resolve strings; the icon getters never touch it.
     */
    private final Context context;

    public OrderingResources(final Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

    }
    @Override
    public int getOrderToTableIcon() {
        // Like the other icon getters, returns a resource id that the caller must resolve into a
        // drawable.
        return R.drawable.ic_order_to_table;
    }

    @Override
    public int getOrderAheadIcon() {
        return R.drawable.ic_order_ahead;
    }

    @Override
    public int getDeliveryIcon() {
        return R.drawable.ic_order_delivery;
    }

    @Override
    public String getOrderToTableAnalyticsAction() {
        // The non-null check makes a failed lookup throw here rather than later in the caller. The
        // other string getters that include this check follow the same pattern.
        String string = context.getString(R.string.analytics_action_bar_order_to_table);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ction_bar_order_to_table)");
        return string;
    }

    @Override
    public String getPreODayLabel() {
        String string = context.getString(R.string.retailer_space_ordering_preoday);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026r_space_ordering_preoday)");
        return string;
    }

    @Override
    public String getShopOnlineLabel() {
        String string = context.getString(R.string.retailer_space_shop_online_option);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026space_shop_online_option)");
        return string;
    }

    @Override
    public String getCollectionLabel() {
        String string = context.getString(R.string.retailer_space_ordering_option_collection);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026dering_option_collection)");
        return string;
    }

    @Override
    public int getShopOnlineIcon() {
        return R.drawable.ic_shopping_bag;
    }

    @Override
    public String getShopOnlineAnalyticsAction() {
        String string = context.getString(R.string.analytics_action_bar_shop_online);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026s_action_bar_shop_online)");
        return string;
    }

    @Override
    public String getOrderToTableLabel() {
        String string = context.getString(R.string.retailer_space_ordering_option_order_to_table);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ng_option_order_to_table)");
        return string;
    }

    @Override
    public String getRbaCollectionLabel() {
        String string = context.getString(R.string.retailer_space_ordering_option_rba_collection);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ng_option_rba_collection)");
        return string;
    }

    @Override
    public String getOrderAheadAnalyticsAction() {
        String string = context.getString(R.string.analytics_action_bar_order_ahead);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026s_action_bar_order_ahead)");
        return string;
    }

    @Override
    public String getPartnerActionText(OrderingPartner orderingPartner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingPartner, "orderingPartner");
        // The text comes from the partner object itself, so it is not looked up in this app's
        // string resources.
        return orderingPartner.getActionText();
    }

    @Override
    public String getOrderAheadLabel() {
        // Resolves the same string resource as getOrderAheadTitle, so both methods return
        // identical text.
        return context.getString(R.string.ordering_option_order_ahead);
    }

    @Override
    public String getOrderAheadDisabledLabel() {
        return context.getString(R.string.retailer_space_ordering_option_order_ahead_disabled);
    }

    @Override
    public String getOrderAheadTitle() {
        return context.getString(R.string.ordering_option_order_ahead);
    }

    @Override
    public String getOrderAtTableTitle() {
        return context.getString(R.string.ordering_option_order_to_table);
    }

    @Override
    public String getChangeCardString() {
        return context.getString(R.string.retailer_space_ordering_change_card);
    }

    /** The title of the order-at-table (QikServe) cell. */
    @Override
    public int getTitleRes() {
        // Returns a string resource id rather than resolved text, unlike the other label getters,
        // so the caller must resolve it.
        return R.string.ordering_option_order_to_table;
    }

    @Override
    public String getSubtitle() {
        return context.getString(R.string.retailer_space_ordering_qikserve_subtitle);
    }
}
