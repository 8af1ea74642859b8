package com.norrarex.norrarex.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norrarex.norrarex.ActionListener;

/**
 * Passes the app's competition broadcast (ACTION) to one listener while a screen is in the
 * foreground: the competition screen registers in onResume and unregisters in onPause. A second
 * register replaces the first.
 */
public final class ActionReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.norrarex.norrarex.action.COMPETITION";

    private static ActionReceiver registered;
    private static Context registeredContext;

    private final ActionListener listener;

    private ActionReceiver(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            listener.onAction();
        }
    }

    public static void register(Context context, ActionListener listener) {
        unregister();
        registered = new ActionReceiver(listener);
        registeredContext = context;
        IntentFilter filter = new IntentFilter(ACTION);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(registered, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(registered, filter);
        }
    }

    public static void unregister() {
        if (registered != null) {
            registeredContext.unregisterReceiver(registered);
            registered = null;
            registeredContext = null;
        }
    }
}
