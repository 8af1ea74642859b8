package com.norrarex.norrarex.app.receivers;

import dagger.Module;

/**
 * Declares no bindings of its own.
 */
@Module
public interface MessagingBindingsModule {
}
