/*
 * Supplies a KeyValueStore by passing the Context from its provider into the module's
 * provideSharedPreference; nothing is cached, so each get calls the module again.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.norrarex.location.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationInfoFactory implements Factory<KeyValueStore> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public ApplicationInfoFactory(AppProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Static creation path equivalent to the constructor; it only keeps the references and does not
   * resolve any Context yet.
   */
  public static ApplicationInfoFactory create(
      AppProvidersModule module, Provider<Context> contextProvider) {
    return new ApplicationInfoFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException when provideSharedPreference returns null.
   */
  public static KeyValueStore provideApplicationInfo(AppProvidersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference(context));
  }

  @Override
  public KeyValueStore get() {
    return provideApplicationInfo(module, contextProvider.get());
  }
}
