/*
 * Supplies SecurePreferences by handing the Context from its provider to
 * AppProvidersModule.provideLibManager. The Context is fetched only when get runs, and every get
 * calls the module again rather than reusing an earlier instance.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.lib.storage.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<SecurePreferences> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AppProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A null from provideLibManager throws NullPointerException.
   */
  public static SecurePreferences provideDatabase(AppProvidersModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideLibManager(context));
  }

  @Override
  public SecurePreferences get() {
    return provideDatabase(module, contextProvider.get());
  }
}
