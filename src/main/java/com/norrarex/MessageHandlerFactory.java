/*
 * A zero-argument Kotlin function that builds a new MessagingService on each invoke.
 * FCMHandlerService passes INSTANCE to LazyKt.lazy, so this runs once per service.
 */
package com.norrarex;

import com.norrarex.lib.c.notification.MessagingService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MessageHandlerFactory extends Lambda<MessagingService> implements Function0<MessagingService> {
    public static final MessageHandlerFactory INSTANCE = new MessageHandlerFactory();

    MessageHandlerFactory() {
        super(0);
    }

    @Override
    public final MessagingService invoke() {
        return new MessagingService();
    }
}
