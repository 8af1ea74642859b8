/*
 * Empty module: the fragment's subcomponent needs no bindings beyond its own instance.
 */
package com.norrarex.wallet.notification;

import dagger.Module;

@Module
public final class NotificationFragmentModule {
}
