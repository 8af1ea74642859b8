/*
 * Supplies the live-orders screen's error, empty-state and section-header texts by reading Android
 * string resources through the held Context, so the presenter can build its messages without
 * touching resources itself. Each getter does a fresh lookup on every call and nothing is cached.
 */
package com.norrarex.ordering.liveorders;

import android.content.Context;

import com.norrarex.ordering.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContextOrderStrings implements OrderStringsProvider {
    private final Context context;

    public ContextOrderStrings(Context context) {
        // Rejects a null Context when the object is built, so every getter can use it without
        // checking.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getErrorMessage() {
        String string = this.context.getString(R.string.live_orders_error_message);
        // Asserts that the lookup returned non-null; the string argument is only the text of the
        // failure message, and the same pattern repeats in each getter.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ive_orders_error_message)");
        return string;
    }

    @Override
    public String getErrorTitle() {
        String string = this.context.getString(R.string.live_orders_error_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….live_orders_error_title)");
        return string;
    }

    @Override
    public String getNoOrdersMessage() {
        String string = this.context.getString(R.string.live_orders_no_orders_message);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…orders_no_orders_message)");
        return string;
    }

    @Override
    public String getNoOrdersTitle() {
        String string = this.context.getString(R.string.live_orders_no_orders_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…e_orders_no_orders_title)");
        return string;
    }

    @Override
    public String getRecentTitle() {
        String string = this.context.getString(R.string.live_orders_recent_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…live_orders_recent_title)");
        return string;
    }
}
