package com.norrarex.wallet.notification;

import dagger.Module;

/**
 * Dagger module with no bindings; it adds nothing to any graph that includes it.
 */
@Module
public interface NotificationModule {
}
