/*
 * Push handling contract that joins the messaging library's intent factory and app view. It adds
 * setters for a view and two callback sinks, plus a builder for notifications.
 */
package com.norrarex.norrarex.app.receivers;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.norrarex.lib.messaging.AppView;
import com.norrarex.lib.messaging.IntentFactory;

public interface PushHandler extends IntentFactory, AppView {

    void setView(PushView view);

    void setVoucherCallbacks(VoucherCallbacks voucher);

    void setOrderCallbacks(OrderCallbacks orderCallbacks);

    NotificationCompat.Builder buildNotification(Context context);
}
