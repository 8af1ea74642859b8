/*
 * Receives Firebase pushes and token refreshes. Each message goes first to
 * AppboyFirebaseMessagingService.handleBrazeRemoteMessage, and only a message it does not claim
 * reaches the app's MessagingService. Every new token goes to that handler.
 */
package com.norrarex;

import com.appboy.AppboyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.lib.c.notification.MessagingService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FCMHandlerService extends FirebaseMessagingService {
    /**
     * MessageHandlerFactory builds the handler on its first getValue call, and the same instance
     * serves later calls.
     */
    private final Lazy lazyHandler = LazyKt.lazy(MessageHandlerFactory.INSTANCE);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        super.onMessageReceived(remoteMessage);
        if (!AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            getHandler().onMessageReceived(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        getHandler().onNewToken(token);
    }

    private final MessagingService getHandler() {
        return (MessagingService) lazyHandler.getValue();
    }
}
