/*
 * Supplies a CrashLogger by calling AppModule.provideOfflineStore and throws NullPointerException
 * via Preconditions.checkNotNull if that call returns null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.logging.CrashLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class LoggerFactory implements Factory<CrashLogger> {
  public static CrashLogger provideLogger(AppModule component) {
    CrashLogger crashLogger = component.provideOfflineStore();
    Preconditions.checkNotNull(crashLogger);
    return crashLogger;
  }
}
