/*
 * Broadcast receiver that logs a LOUD notification view with the injected tracker when the
 * intent's action equals the app's package name followed by ".intent.APPBOY_PUSH_RECEIVED". Any
 * other action is ignored.
 */
package com.norrarex.norrarex.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrarex.lib.messaging.NotificationMode;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;

public final class BrazeMessagingReceiver extends BroadcastReceiver {

    @Inject
    public AnalyticsTracker analytics;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must run first, because analytics stays null until it does.
        AndroidInjection.inject(this, context);
        String brazeMessagingAction = Intrinsics.stringPlus(context != null ? context.getPackageName() : null, ".intent.APPBOY_PUSH_RECEIVED");
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, brazeMessagingAction)) {
            analytics.logTypeViewed(NotificationMode.LOUD);
        }
    }
}
