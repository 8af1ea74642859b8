/*
 * Holds three process-wide static slots (an IntentFactory, an AppView and a
 * NotificationCompat.Builder) that other code sets and later reads back. Nothing is created here,
 * so each getter returns null until its setter has run, and a later set replaces the earlier
 * value.
 */
package com.norrarex.lib.c.push;

import androidx.core.app.NotificationCompat;

import com.norrarex.lib.messaging.AppView;
import com.norrarex.lib.messaging.IntentFactory;

public final class PushComponents {

    private static IntentFactory listener;
    private static AppView handler;
    private static NotificationCompat.Builder channel;

    /**
     * Returns the IntentFactory stored by setListener.
     */
    public static final IntentFactory getHandler() {
        return listener;
    }

    /**
     * Returns the AppView stored by setHandler.
     */
    public static final AppView getListener() {
        return handler;
    }

    public static final NotificationCompat.Builder getChannel() {
        return channel;
    }

    public static final void setListener(IntentFactory listener) {
        PushComponents.listener = listener;
    }

    public static final void setHandler(AppView handler) {
        PushComponents.handler = handler;
    }

    public static final void setChannel(NotificationCompat.Builder channel) {
        PushComponents.channel = channel;
    }
}
